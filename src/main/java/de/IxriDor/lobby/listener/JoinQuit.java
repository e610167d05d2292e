/*
 * Sets the configurable join and leave broadcasts and prepares each joining player. The player
 * gets the hotbar items and a teleport to the stored spawn, and every online player is sent a new
 * Score.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.lobby.Main;
import de.IxriDor.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/*
 * 
 * Ein Join/Quit systen
 * 
 */
public class JoinQuit implements Listener {

	/**
	 * Built once when the class loads, so Main.cfg must already be loaded by then, and later
	 * changes to Prefix are not picked up.
	 */
	public static String prefix = Main.cfg.get("Prefix").toString().replaceAll("&", "§");

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (Main.cfg.getBoolean("Joinmessage.enabled")) {
			String message = Main.cfg.get("Joinmessage.message").toString();
			message = message.replaceAll("&", "§");
			message = message.replaceAll("%p%", e.getPlayer().getName());
			e.setJoinMessage(message);
		} else {
			// A null message suppresses the default join broadcast.
			e.setJoinMessage(null);
		}
		Methods.giveItems(e.getPlayer());
		try {
			// If the teleport throws, the player gets the setup steps /set spawn and then /rl.
			e.getPlayer().teleport(Main.spawn);
		} catch (Exception e2) {
			e.getPlayer().sendMessage("§8§m----------------------");
			e.getPlayer().sendMessage("§a1. §9/set spawn");
			e.getPlayer().sendMessage("§a2. §9/rl");
			e.getPlayer().sendMessage("§8§m----------------------");
			e2.printStackTrace();
		}
		if (Main.cfg.getBoolean("DeveloperMessage") && e.getPlayer().isOp()) {
			e.getPlayer().sendMessage(prefix + " §aLobbySystem by ExampleAuthor");
		}
		// Every online player, not just the newcomer, is sent a new Score.
		for (Player all : Bukkit.getOnlinePlayers()) {
			new Score().sendToPlayer(all);
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (Main.cfg.getBoolean("Leavemessage.enabled")) {
			String message = Main.cfg.get("Leavemessage.message").toString();
			message = message.replaceAll("&", "§");
			message = message.replaceAll("%p%", e.getPlayer().getName());
			e.setQuitMessage(message);
		} else {
			// A null message suppresses the default leave broadcast.
			e.setQuitMessage(null);
		}
	}

}
