/*
 * Starts the plug-in through ServerTest and checks that config.yml is written and its defaults
 * load into Main.cfg. It also checks that a joiner gets the navigator and that both commands
 * answer.
 */
package de.IxriDor.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.Test;

/** The plug-in starts as a server starts it. */
public class StartTest extends ServerTest {

	@Test
	public void writesConfigAndJoinsListenersAndCommands() {
		assertTrue(new File("plugins/LobbySystem/config.yml").isFile());
		assertEquals("lobby.build", Main.cfg.get("Build.Permission"));
		Player alex = server.join("Alex", true);
		assertEquals("§eNavigator", alex.getInventory().getItem(0).getItemMeta().getDisplayName());
		server.chat(alex, "/build");
		// The prefix is spelled out here.
		assertEquals("§8[§bLobby§8] §aDu bist jetzt im Baumodus.", last(alex));
		server.chat(alex, "/globalmute");
		assertEquals("§8[§bLobby§8] §7Benutze /globalmute <on|off>", last(alex));
	}
}
