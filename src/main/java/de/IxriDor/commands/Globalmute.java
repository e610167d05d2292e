/*
 * Turns a static global mute flag on or off through "on" or "off" and announces each change to the
 * whole server. Messages are config templates, with & turned into § and %prefix% replaced by
 * JoinQuit.prefix.
 */
package de.IxriDor.commands;

import de.IxriDor.lobby.Main;
import de.IxriDor.lobby.listener.JoinQuit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Globalmute implements CommandExecutor {

	/**
	 * Static, so other classes can read it; it starts false when the class loads.
	 */
	public static boolean on;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The permission is checked before the arguments, so a sender without it gets NoPermission
		// whatever they type.
		if(sender.hasPermission(Main.cfg.get("Chat.Globalmute.Permission").toString())) {
			if(args.length==1) {
				// equalsIgnoreCase, so "ON" and "On" also match.
				if(args[0].equalsIgnoreCase("on")) {
					// Turning on an already active mute sends AlreadyOn and broadcasts nothing;
					// "off" works the same way with NotOn.
					if(!on) {
						on=true;
						sender.sendMessage(Main.cfg.get("Chat.Globalmute.Activated").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
						Bukkit.broadcastMessage(Main.cfg.get("Chat.Globalmute.BroadcastTurnOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}else {
						sender.sendMessage(Main.cfg.get("Chat.Globalmute.AlreadyOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}else if(args[0].equalsIgnoreCase("off")) {
					if(on) {
						on=false;
						sender.sendMessage(Main.cfg.get("Chat.Globalmute.Deactivated").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
						Bukkit.broadcastMessage(Main.cfg.get("Chat.Globalmute.BroadcastTurnOff").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}else {
						sender.sendMessage(Main.cfg.get("Chat.Globalmute.NotOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}else {
					// One argument that is neither "on" nor "off" gets the help text.
					sender.sendMessage(Main.cfg.get("Chat.Globalmute.Help").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
				}
			}else {
				// Zero arguments, or two or more, also get the help text.
				sender.sendMessage(Main.cfg.get("Chat.Globalmute.Help").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
			}
		}else {
			sender.sendMessage(Main.cfg.get("Chat.Globalmute.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
		}
		return true;
	}

}
