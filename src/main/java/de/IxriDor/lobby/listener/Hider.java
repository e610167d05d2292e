/*
 * Gives each player a toggle item that cycles what other players they see: everyone, only holders
 * of the VIP permission, or nobody. A click compares the held item's display name with the three
 * names from the config, puts the next item in the same slot and hides or shows players for the
 * clicker alone. The two lists remember who is in the VIP-only and the hide-all mode, so players
 * who join later are hidden from them too. Quitting drops a player from both lists.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.lobby.Main;
import de.IxriDor.utils.Methods;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/*
 * 
 * Das Hidersystem
 * 
 */
public class Hider implements Listener {

	/**
	 * Players currently seeing only holders of the VIP permission.
	 */
	ArrayList<Player> invip = new ArrayList<Player>();
	/**
	 * Players currently seeing nobody.
	 */
	ArrayList<Player> inall = new ArrayList<Player>();

	/**
	 * Cycles shown, then only VIPs, then all hidden, then shown again. With Hider.OnlyRightClick
	 * set, only right clicks in the air or on a block count; otherwise every interact action does.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInt(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (Main.cfg.getBoolean("Hider.OnlyRightClick")) {
			if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				// An empty hand, or an item without meta or a display name, makes these
				// comparisons throw, and the empty catch ignores that click.
				try {
					if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllShown").toString()))) {
						invip.add(p);
						p.playSound(p.getLocation(), Sound.BURP, 3, 3);
						// Hider.Slot counts from 1 while setItem counts from 0, so a slot of 1
						// puts the new item in the first hotbar place.
						p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 5, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameOnlyVIPs").toString())));
						for (Player all : Bukkit.getOnlinePlayers()) {
							// The permission is checked on the other player, so the clicker keeps
							// seeing exactly those who hold the VIP permission.
							if (!all.hasPermission(Main.cfg.get("Hider.PermissionOnlyVIP").toString())) {
								p.hidePlayer(all);
							}
						}
					}
					if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameOnlyVIPs").toString()))) {
						invip.remove(p);
						inall.add(p);
						p.playSound(p.getLocation(), Sound.BURP, 3, 3);
						p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 1, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllHidden").toString())));
						for (Player all : Bukkit.getOnlinePlayers()) {
							p.hidePlayer(all);
						}
					}
					if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllHidden").toString()))) {
						inall.remove(p);
						p.playSound(p.getLocation(), Sound.BURP, 3, 3);
						p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 10, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllShown").toString())));
						for (Player all : Bukkit.getOnlinePlayers()) {
							// Showing everyone online undoes both the VIP-only and the hide-all
							// state in one pass.
							p.showPlayer(all);
						}
						return;
					}
				} catch (Exception e1) {
				}
			}
		} else {
			// Same cycle without the action filter, so left clicks and physical interactions also
			// trigger it.
			try {
				if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllShown").toString()))) {
					invip.add(p);
					p.playSound(p.getLocation(), Sound.BURP, 3, 3);
					p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 5, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameOnlyVIPs").toString())));
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (!all.hasPermission(Main.cfg.get("Hider.PermissionOnlyVIP").toString())) {
							p.hidePlayer(all);
						}
					}
				}
				if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameOnlyVIPs").toString()))) {
					invip.remove(p);
					inall.add(p);
					p.playSound(p.getLocation(), Sound.BURP, 3, 3);
					p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 1, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllHidden").toString())));
					for (Player all : Bukkit.getOnlinePlayers()) {
						p.hidePlayer(all);
					}
				}
				if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllHidden").toString()))) {
					inall.remove(p);
					p.playSound(p.getLocation(), Sound.BURP, 3, 3);
					p.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, Methods.createItem(Material.INK_SACK, 1, 10, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllShown").toString())));
					for (Player all : Bukkit.getOnlinePlayers()) {
						p.showPlayer(all);
					}
					return;
				}
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * Applies each existing hider mode to the newcomer. A viewer in VIP-only mode stops seeing
	 * them unless they hold the VIP permission, and a viewer in hide-all mode always stops seeing
	 * them.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (invip.contains(all)) {
				if (!e.getPlayer().hasPermission(Main.cfg.get("Hider.PermissionOnlyVIP").toString())) {
					all.hidePlayer(e.getPlayer());
				}
			}
			if (inall.contains(all)) {
				all.hidePlayer(e.getPlayer());
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Removing on quit keeps old Player objects out of the lists, so a rejoining player is no
		// longer treated as hiding anyone.
		invip.remove(e.getPlayer());
		inall.remove(e.getPlayer());
	}

}
