// Stand-in for the Bukkit server API (stubs/): static access to the running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;

	/** The online player of that name, any case, or null. */
	public static Player getPlayer(String name) {
		for (Player player : server.players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players);
	}

	/** Every online player receives the message. */
	public static int broadcastMessage(String message) {
		for (Player player : server.players) {
			player.sendMessage(message);
		}
		return server.players.size();
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.scoreboardManager;
	}

	/** The world of that name, or null. */
	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
