/*
 * Watches raw command text before commands run and handles "/set spawn" and "/set 1" to "/set 4".
 * Each one records the player's current location in spawns.yml and in the matching static field on
 * Main. It then cancels the command and confirms. The YAML file is loaded once into a static
 * config and rewritten in full on every set.
 */
package de.IxriDor.commands;

import de.IxriDor.lobby.Main;
import de.IxriDor.lobby.listener.JoinQuit;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Setspawn implements Listener {

	/**
	 * A relative path, so it resolves against the server's working directory.
	 */
	public static File file = new File("plugins//LobbySystem//spawns.yml");
	/**
	 * Loaded once when the class initialises; if the file does not exist yet, this gives an empty
	 * config that the first save creates.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onPlayer(PlayerCommandPreprocessEvent e) {
		Player p  = e.getPlayer();
		if(p.hasPermission(Main.cfg.get("Setspawn.Permission").toString())) {
			// The whole message must match, ignoring case, so "/SET SPAWN" matches but "/set spawn
			// extra" or a trailing space does not.
			if(e.getMessage().equalsIgnoreCase("/set spawn")) {
				Location loc = p.getLocation();
				// Each point is stored as its own section with X, Y and Z as doubles, Yaw and
				// Pitch as floats, and the world name in WeltName.
				cfg.set("Spawn.X", loc.getX());
				cfg.set("Spawn.Y", loc.getY());
				cfg.set("Spawn.Z", loc.getZ());
				cfg.set("Spawn.Yaw", loc.getYaw());
				cfg.set("Spawn.Pitch", loc.getPitch());
				cfg.set("Spawn.WeltName", loc.getWorld().getName());
				try {
					// If saving fails, the stack trace is printed and the method goes on, so Main
					// still gets the new location and the player is still told it was set.
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Main.spawn=loc;
				// Cancelling stops the text from reaching normal command handling.
				e.setCancelled(true);
				p.sendMessage(Main.cfg.get("Setspawn.SpawnSet").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
			// These are separate ifs rather than else-ifs, but the exact match means at most one
			// block runs. A permitted "/set 5" matches none of them, so it is neither cancelled
			// nor answered.
			if(e.getMessage().equalsIgnoreCase("/set 1")) {
				Location loc = p.getLocation();
				cfg.set("1.X", loc.getX());
				cfg.set("1.Y", loc.getY());
				cfg.set("1.Z", loc.getZ());
				cfg.set("1.Yaw", loc.getYaw());
				cfg.set("1.Pitch", loc.getPitch());
				cfg.set("1.WeltName", loc.getWorld().getName());
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Main.spawn1=loc;
				e.setCancelled(true);
				p.sendMessage(Main.cfg.get("Setspawn.SpawnSet").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
			if(e.getMessage().equalsIgnoreCase("/set 2")) {
				Location loc = p.getLocation();
				cfg.set("2.X", loc.getX());
				cfg.set("2.Y", loc.getY());
				cfg.set("2.Z", loc.getZ());
				cfg.set("2.Yaw", loc.getYaw());
				cfg.set("2.Pitch", loc.getPitch());
				cfg.set("2.WeltName", loc.getWorld().getName());
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Main.spawn2=loc;
				e.setCancelled(true);
				p.sendMessage(Main.cfg.get("Setspawn.SpawnSet").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
			if(e.getMessage().equalsIgnoreCase("/set 3")) {
				Location loc = p.getLocation();
				cfg.set("3.X", loc.getX());
				cfg.set("3.Y", loc.getY());
				cfg.set("3.Z", loc.getZ());
				cfg.set("3.Yaw", loc.getYaw());
				cfg.set("3.Pitch", loc.getPitch());
				cfg.set("3.WeltName", loc.getWorld().getName());
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Main.spawn3=loc;
				e.setCancelled(true);
				p.sendMessage(Main.cfg.get("Setspawn.SpawnSet").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
			if(e.getMessage().equalsIgnoreCase("/set 4")) {
				Location loc = p.getLocation();
				cfg.set("4.X", loc.getX());
				cfg.set("4.Y", loc.getY());
				cfg.set("4.Z", loc.getZ());
				cfg.set("4.Yaw", loc.getYaw());
				cfg.set("4.Pitch", loc.getPitch());
				cfg.set("4.WeltName", loc.getWorld().getName());
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Main.spawn4=loc;
				e.setCancelled(true);
				p.sendMessage(Main.cfg.get("Setspawn.SpawnSet").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
		}else if(e.getMessage().toLowerCase().startsWith("/set ")) {
			p.sendMessage(Main.cfg.get("Setspawn.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
		}
	}
	
}
