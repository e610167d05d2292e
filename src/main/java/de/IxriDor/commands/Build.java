/*
 * Toggles build mode, either for the sender with no arguments or for a named online player with
 * one argument, by adding or removing the player in a shared static list that the block listeners
 * in All read. Every reply comes from Main.cfg, with & turned into § and %prefix% replaced by
 * JoinQuit.prefix.
 */
package de.IxriDor.commands;

import de.IxriDor.lobby.Main;
import de.IxriDor.lobby.listener.JoinQuit;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor {
	
	/**
	 * Static, so it is shared by every caller; membership is checked with contains, which compares
	 * the Player objects.
	 */
	public static ArrayList<Player> inbuild = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments the sender toggles itself, guarded by Build.Permission.
		if(args.length==0) {
			if(sender.hasPermission(Main.cfg.get("Build.Permission").toString())) {
				if(inbuild.contains(sender)) {
					inbuild.remove(sender);
					String message = Main.cfg.get("Build.MessageOff").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
					sender.sendMessage(message);
				}else {
					// The sender is cast to Player because the list holds players.
					inbuild.add((Player) sender);
					String message = Main.cfg.get("Build.MessageOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
					sender.sendMessage(message);
				}
			}else {
				String message = Main.cfg.get("Build.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
				sender.sendMessage(message);
			}
		}
		// With one argument the named player is toggled and both sides are told; two or more
		// arguments match neither branch, so nothing is sent.
		if(args.length==1) {
			if(sender.hasPermission(Main.cfg.get("Build.PermissionOthers").toString())) {
				// Bukkit.getPlayer returns null when no online player matches the name.
				Player t = Bukkit.getPlayer(args[0]);
				if(t!=null) {
					if(inbuild.contains(t)) {
						inbuild.remove(t);
						String message = Main.cfg.get("Build.MessageOthersOff").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
						t.sendMessage(message);
						// %t% in the sender's message becomes the target's name.
						String message2 = Main.cfg.get("Build.MessageOthersOffSender").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix).replaceAll("%t%", t.getName());
						sender.sendMessage(message2);
					}else {
						inbuild.add(t);
						String message = Main.cfg.get("Build.MessageOthersOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
						t.sendMessage(message);
						String message2 = Main.cfg.get("Build.MessageOthersOnSender").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix).replaceAll("%t%", t.getName());
						sender.sendMessage(message2);
					}
				}else {
					String message = Main.cfg.get("Build.PlayerNotOnline").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
					sender.sendMessage(message);
				}
			}else {
				String message = Main.cfg.get("Build.NoPermissionOthers").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
				sender.sendMessage(message);
			}
		}
		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;
	}

}
