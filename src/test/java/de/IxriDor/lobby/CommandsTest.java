package de.IxriDor.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.Test;

/** Build mode, global mute, spawn points. */
public class CommandsTest extends ServerTest {

	@Test
	public void buildTogglesAndLetsBlocksThrough() {
		Player bob = server.join("Bob", false);
		bob.addPermission("lobby.build");
		// Before /build, the default protection cancels the break; fire returns true when the
		// event ended cancelled.
		assertTrue(server.fire(new BlockBreakEvent(bob)));
		server.chat(bob, "/build");
		assertEquals(PREFIX + "§aDu bist jetzt im Baumodus.", last(bob));
		// In build mode, break and place events both pass.
		assertFalse(server.fire(new BlockBreakEvent(bob)));
		assertFalse(server.fire(new BlockPlaceEvent(bob)));
		server.chat(bob, "/build");
		assertEquals(PREFIX + "§cDu bist nicht mehr im Baumodus.", last(bob));
		// A second /build toggles the mode off, so placing is cancelled again.
		assertTrue(server.fire(new BlockPlaceEvent(bob)));
	}

	@Test
	public void buildForAnotherPlayer() {
		Player alex = server.join("Alex", true);
		Player bob = server.join("Bob", false);
		// The lowercase target still finds Bob, since the stub's Bukkit.getPlayer compares names
		// with equalsIgnoreCase.
		server.chat(alex, "/build bob");
		assertEquals(PREFIX + "§aDu wurdest in den Baumodus gesetzt.", last(bob));
		assertEquals(PREFIX + "§aBob ist jetzt im Baumodus.", last(alex));
		assertFalse(server.fire(new BlockBreakEvent(bob)));
		server.chat(alex, "/build Bob");
		assertEquals(PREFIX + "§cDu wurdest aus dem Baumodus genommen.", last(bob));
		assertEquals(PREFIX + "§cBob ist nicht mehr im Baumodus.", last(alex));
		// A name with no online player gets the not-online reply.
		server.chat(alex, "/build Nobody");
		assertEquals(PREFIX + "§cDieser Spieler ist nicht online.", last(alex));
	}

	@Test
	public void buildRefusedWithoutPermissions() {
		Player bob = server.join("Bob", false);
		// Carl joins only so that /build Carl names an online player, so the refusal checked next
		// is about rights and not about a missing target.
		server.join("Carl", false);
		server.chat(bob, "/build");
		assertEquals(PREFIX + "§cDazu hast du keine Rechte.", last(bob));
		bob.addPermission("lobby.build");
		server.chat(bob, "/build Carl");
		// lobby.build covers only the player's own build mode, not setting it for someone else.
		assertEquals(PREFIX + "§cDu darfst andere nicht in den Baumodus setzen.", last(bob));
		// After both refusals Bob is still not in build mode.
		assertTrue(server.fire(new BlockBreakEvent(bob)));
	}

	@Test
	public void globalmuteOnAndOffIsBroadcast() {
		Player alex = server.join("Alex", true);
		Player bob = server.join("Bob", false);
		server.chat(alex, "/globalmute on");
		// contains is used rather than last because the broadcast also reaches Alex, so his own
		// reply need not be the latest line.
		assertTrue(alex.getReceived().contains(PREFIX + "§aDu hast den Globalmute aktiviert."));
		assertEquals(PREFIX + "§cDer Chat ist jetzt stummgeschaltet.", last(bob));
		// The argument is taken without regard to case.
		server.chat(alex, "/globalmute OFF");
		assertTrue(alex.getReceived().contains(PREFIX + "§aDu hast den Globalmute deaktiviert."));
		assertEquals(PREFIX + "§aDer Chat ist wieder frei.", last(bob));
	}

	@Test
	public void globalmuteAnswers() {
		Player alex = server.join("Alex", true);
		Player bob = server.join("Bob", false);
		server.chat(alex, "/globalmute on");
		server.chat(alex, "/globalmute on");
		assertEquals(PREFIX + "§cDer Globalmute ist schon an.", last(alex));
		// A second /globalmute on broadcasts nothing new, so Bob holds the mute notice exactly
		// once.
		assertEquals(1, Collections.frequency(bob.getReceived(), PREFIX + "§cDer Chat ist jetzt stummgeschaltet."));
		server.chat(alex, "/globalmute off");
		server.chat(alex, "/globalmute off");
		assertEquals(PREFIX + "§cDer Globalmute ist nicht an.", last(alex));
		server.chat(alex, "/globalmute maybe");
		assertEquals(PREFIX + "§7Benutze /globalmute <on|off>", last(alex));
		// Both an unknown argument and no argument give the same usage line.
		server.chat(alex, "/globalmute");
		assertEquals(PREFIX + "§7Benutze /globalmute <on|off>", last(alex));
		server.chat(bob, "/globalmute on");
		assertEquals(PREFIX + "§cDazu hast du keine Rechte.", last(bob));
	}

	@Test
	public void setSavesSpawnsThatLastAReload() throws Exception {
		Player alex = server.join("Alex", true);
		// /set stores the sender's current location, so he is moved there first.
		server.move(alex, new Location(server.getWorld(), 10, 70, -5, 90, 15));
		server.chat(alex, "/set spawn");
		assertTrue(alex.getReceived().contains(PREFIX + "§aDer Spawn wurde gesetzt."));
		server.move(alex, new Location(server.getWorld(), 3, 65, 4, 0, 0));
		// The upper-case command is still taken as set. Setspawn is registered as a listener and
		// not as a command, so it acts on the command-preprocess event that Server.chat fires
		// first.
		server.chat(alex, "/SET 4");
		// spawns.yml is written at once, so 4.X already reads 3.0 before any restart.
		assertEquals(3.0, YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/spawns.yml")).getDouble("4.X"), 0);
		// restart rereads spawns.yml and runs onEnable again, so Main's spawn fields now come from
		// the file.
		restart();
		assertEquals("world 10.0 70.0 -5.0 90.0 15.0", Main.spawn.toString());
		assertEquals("world 3.0 65.0 4.0 0.0 0.0", Main.spawn4.toString());
		// Spawn 1 was never set, so loadSpawn finds no section and returns null.
		assertNull(Main.spawn1);
		// A player who joins after the reload is sent to the loaded spawn.
		assertEquals("world 10.0 70.0 -5.0 90.0 15.0", server.join("Bob", false).getLocation().toString());
	}

	@Test
	public void setRefusedWithoutPermission() {
		Player bob = server.join("Bob", false);
		server.chat(bob, "/set spawn");
		assertTrue(bob.getReceived().contains(PREFIX + "§cDazu hast du keine Rechte."));
		assertNull(Main.spawn);
		// A refused /set leaves no spawn in memory and writes no file.
		assertFalse(new File("plugins/LobbySystem/spawns.yml").exists());
	}
}
