/*
 * Checks what join and quit send and give, how chat is formatted by rank and under the global
 * mute, and the sidebar and rank teams each player's scoreboard holds. Players get ranks by
 * permission before they act, and the tests read each player's received list.
 */
package de.IxriDor.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Test;

/** Join, quit, chat, sidebar and tab list. */
public class LobbyTest extends ServerTest {

	/**
	 * Gives type number, damage value and display name, e.g. 345:0 §eNavigator for the compass.
	 */
	private static String item(ItemStack item) {
		return item.getTypeId() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName();
	}

	@Test
	public void joinGivesItemsAndSendsToSpawn() {
		Player alex = server.join("Alex", true);
		server.move(alex, new Location(server.getWorld(), 7, 80, 7, 0, 0));
		server.chat(alex, "/set spawn");
		Player bob = server.join("Bob", false);
		assertEquals("§aBob §7hat die Lobby betreten.", last(alex));
		assertEquals("345:0 §eNavigator", item(bob.getInventory().getItem(0)));
		// Dye number 351 with damage 10 is the hider in its all-visible mode.
		assertEquals("351:10 §aAlle Spieler sichtbar", item(bob.getInventory().getItem(4)));
		assertEquals("313:0 §bBoots", item(bob.getInventory().getItem(8)));
		assertEquals(2018, bob.getLevel());
		// With a spawn set, Bob's list holds only the teleport and the join message, with no setup
		// help.
		assertEquals(Arrays.asList("teleport to world 7.0 80.0 7.0 0.0 0.0", "§aBob §7hat die Lobby betreten."), bob.getReceived());
		assertTrue(alex.getReceived().contains(PREFIX + "§aLobbySystem by ExampleAuthor"));
	}

	@Test
	public void joinWithoutSpawnGivesSetupHelp() {
		Player bob = server.join("Bob", false);
		// Without a spawn, the first four lines a joiner gets are the setup steps, and he stays at
		// the join point.
		assertEquals(Arrays.asList("§8§m----------------------", "§a1. §9/set spawn", "§a2. §9/rl", "§8§m----------------------"),
				bob.getReceived().subList(0, 4));
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", bob.getLocation().toString());
	}

	@Test
	public void quitSendsLeaveMessage() {
		Player alex = server.join("Alex", false);
		server.quit(server.join("Bob", false));
		assertEquals("§cBob §7hat die Lobby verlassen.", last(alex));
	}

	@Test
	public void messagesSwitchedOff() {
		// The message switches are read from Main.cfg when the event comes, so setting them in
		// memory works without a reload.
		Main.cfg.set("Joinmessage.enabled", false);
		Main.cfg.set("Leavemessage.enabled", false);
		Player alex = server.join("Alex", true);
		int before = alex.getReceived().size();
		server.quit(server.join("Bob", false));
		// Alex receives nothing at all from Bob's join and quit.
		assertEquals(before, alex.getReceived().size());
	}

	@Test
	public void chatFormatByRank() {
		Player alex = server.join("Alex", false);
		Player bob = server.join("Bob", false);
		bob.addPermission("lobby.premium");
		server.chat(bob, "hallo");
		assertEquals("§6Premium §8| §6Bob §8> §7hallo", last(alex));
		server.chat(alex, "hi");
		assertEquals("§7Alex §8> §7hi", last(bob));
		// %, $ and \ must arrive unchanged, since Server.chat passes the listener's format through
		// String.format together with the text.
		server.chat(bob, "50% für 5$ \\o/");
		assertEquals("§6Premium §8| §6Bob §8> §750% für 5$ \\o/", last(alex));
	}

	@Test
	public void chatUnderGlobalmute() {
		Player alex = server.join("Alex", true);
		Player bob = server.join("Bob", false);
		Player carl = server.join("Carl", false);
		carl.addPermission("lobby.globalmute.bypass");
		server.chat(alex, "/globalmute on");
		server.chat(bob, "hallo");
		assertEquals(PREFIX + "§cDer Chat ist gerade stummgeschaltet.", last(bob));
		// A muted message is not broadcast to anyone.
		assertFalse(alex.getReceived().contains("§7Bob §8> §7hallo"));
		server.chat(carl, "ich darf");
		// lobby.globalmute.bypass lets Carl chat despite the mute.
		assertEquals("§7Carl §8> §7ich darf", last(alex));
	}

	@Test
	public void sidebarAndTeamsForEveryPlayer() {
		Player alex = server.join("Alex", true);
		Player bob = server.join("Bob", false);
		Scoreboard board = alex.getScoreboard();
		assertEquals("§b§lLobby", board.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		assertEquals(Arrays.asList("§1", "§7Willkommen in der", "§bLobby", "§2", "§7Dein Rang:", "§eSpieler"),
				board.getObjective(DisplaySlot.SIDEBAR).getLines());
		// Team names carry a number before the rank: 00 for Alex as owner and 10 for Bob as
		// Spieler.
		assertEquals("00owner", board.getEntryTeam("Alex").getName());
		assertEquals("§4Owner §8| §4", board.getEntryTeam("Alex").getPrefix());
		assertEquals("10spieler", bob.getScoreboard().getEntryTeam("Bob").getName());
	}

	@Test
	public void firstOfTwoRanksDecides() {
		Player bob = server.join("Bob", false);
		bob.addPermission("lobby.premium");
		bob.addPermission("lobby.admin");
		Player carl = server.join("Carl", false);
		// With premium and admin both granted, admin's team and chat format apply.
		assertEquals("01admin", carl.getScoreboard().getEntryTeam("Bob").getName());
		server.chat(bob, "hallo");
		assertEquals("§cAdmin §8| §cBob §8> §7hallo", last(carl));
	}
}
