/*
 * Formats each chat message from a rank template in the plugin config, or blocks it while the
 * global mute is on. The Globalmute.on flag is read on every message. When the mute is off, the
 * first rank permission the sender holds, checked in a fixed order from Owner down to Premium,
 * picks the format, and anyone without one gets the Spieler format. While the mute is on, only
 * holders of the bypass permission go through the same rank chain; everyone else has the event
 * cancelled and gets the mute notice with the JoinQuit prefix.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.commands.Globalmute;
import de.IxriDor.lobby.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

/*
 * Das Chatsystem
 */
public class Chat implements Listener {

	/**
	 * Every config path read here must hold a value, because get returns null for a path without
	 * one and the toString call would then throw out of the handler.
	 */
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		// The mute state is read on each message, so changing Globalmute.on takes effect from the
		// next chat line.
		if (!Globalmute.on) {
			// Order matters: a player holding several rank permissions gets the format of the
			// first match, so someone with both the Owner and Admin permissions chats with the
			// Owner format.
			if (p.hasPermission(Main.cfg.get("Chat.Owner.Permission").toString())) {
				// The name and message are written straight into the format string, and percent
				// signs in the message are doubled because Bukkit runs the format through
				// String.format. With the template "&7%p% &8» &f%msg%", player Steve and message
				// "50% off", the format becomes "§7Steve §8» §f50%% off" and prints as "50% off".
				// The & to § step runs after the message is inserted, so an & typed by the player
				// also becomes a colour code.
				e.setFormat(Main.cfg.get("Chat.Owner.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Admin.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Admin.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.SrMod.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.SrMod.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Dev.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Dev.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Mod.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Mod.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Sup.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Sup.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.YouTuber.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.YouTuber.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.PremiumPlus.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.PremiumPlus.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Ultra.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Ultra.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Premium.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Premium.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else {
				// Fallback for players who hold none of the listed rank permissions.
				e.setFormat(Main.cfg.get("Chat.Spieler.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			}
		} else if (p.hasPermission(Main.cfg.get("Chat.Globalmute.PermissionToChatWhileMute").toString())) {
			// Bypass holders get the same rank lookup as when the mute is off.
			if (p.hasPermission(Main.cfg.get("Chat.Owner.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Owner.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Admin.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Admin.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.SrMod.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.SrMod.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Dev.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Dev.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Mod.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Mod.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Sup.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Sup.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.YouTuber.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.YouTuber.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.PremiumPlus.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.PremiumPlus.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Ultra.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Ultra.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else if (p.hasPermission(Main.cfg.get("Chat.Premium.Permission").toString())) {
				e.setFormat(Main.cfg.get("Chat.Premium.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			} else {
				e.setFormat(Main.cfg.get("Chat.Spieler.Format").toString().replaceAll("%p%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")).replaceAll("&", "§"));
			}
		} else {
			// Cancelling keeps the message from reaching anyone, including the sender.
			e.setCancelled(true);
			// %prefix% is filled with the prefix JoinQuit built when its class loaded, not re-read
			// from the config here.
			p.sendMessage(Main.cfg.get("Chat.Globalmute.MessageIfOn").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
		}
	}
}
