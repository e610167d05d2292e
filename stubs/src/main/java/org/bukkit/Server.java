// Stand-in for the Bukkit server API (stubs/): the server behind it. It loads plug-ins, lets players join, act and
// leave, fires the events for what they do and acts on the state the listeners leave. The tests and
// the console call these same methods.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	/** Where what players receive is printed as it happens; null prints nothing. */
	public static PrintStream echo;

	final List<Player> players = new ArrayList<Player>();
	final World world = new World("world");
	final PluginManager pluginManager = new PluginManager();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	/** The new server is the one Bukkit answers for. */
	public Server() {
		Bukkit.server = this;
	}

	/** Loads each jar in plugins/ under the working directory. */
	public void loadPlugins() throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
		}
	}

	/** Loads and enables the plug-in whose plugin.yml the loader finds. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader);
		plugins.add(plugin);
		return plugin;
	}

	/** A new player joins, standing in world at 0.5, 64, 0.5. */
	public Player join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0.5, 64, 0.5, 0, 0));
		players.add(player);
		PlayerJoinEvent event = pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game"));
		if (event.getJoinMessage() != null) {
			Bukkit.broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
		players.remove(player);
		if (event.getQuitMessage() != null) {
			Bukkit.broadcastMessage(event.getQuitMessage());
		}
	}

	/** A line starting with / is a command, any other line chat. */
	public void chat(Player player, String line) {
		if (line.startsWith("/")) {
			if (pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line)).isCancelled()) {
				return;
			}
			String[] words = line.substring(1).split(" ");
			PluginCommand command = null;
			for (JavaPlugin plugin : plugins) {
				if (command == null) {
					command = plugin.getCommand(words[0]);
				}
			}
			if (command == null || command.getExecutor() == null) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} else {
			PlayerChatEvent event = pluginManager.callEvent(new PlayerChatEvent(player, line));
			if (!event.isCancelled()) {
				Bukkit.broadcastMessage(String.format(event.getFormat(), player.getName(), line));
			}
		}
	}

	/** Uses the item in hotbar slot 1-9; true when the event ended cancelled. */
	public boolean use(Player player, int slot, boolean right) {
		Action action = right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
		return fire(new PlayerInteractEvent(player, action, player.getInventory().getItem(slot - 1)));
	}

	/**
	 * Clicks a raw slot of the open inventory, or of the player's own one when none is open (-999:
	 * outside); true when the event ended cancelled.
	 */
	public boolean click(Player player, int slot) {
		Inventory view = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
		return fire(new InventoryClickEvent(player, view, slot >= 0 && slot < view.getSize() ? view.getItem(slot) : null));
	}

	/** The player walks there unless the move ends cancelled; true when it did. */
	public boolean move(Player player, Location to) {
		boolean cancelled = fire(new PlayerMoveEvent(player));
		if (!cancelled) {
			player.setLocation(to);
		}
		return cancelled;
	}

	/** Fires the event; true when it ended cancelled. */
	public boolean fire(Event event) {
		return pluginManager.callEvent(event).isCancelled();
	}

	public World getWorld() {
		return world;
	}
}
