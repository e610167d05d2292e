/*
 * Lets lobby players pick cosmetic boots from a chest menu and shows particles while they wear
 * them. Using the configured menu item leads onInt to openInv, which builds a fresh 36-slot menu
 * on every call. onClick spots clicks in that menu by its title, checks a per-boot permission from
 * Main.cfg and puts a new pair into the boots slot. onBootsClick then blocks any click on an item
 * carrying one of the nine boot names, and onMove reads the worn boots' name on each move to pick
 * an effect. The listener holds no fields, so the boots slot and the item display names carry all
 * the state.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Lobby listener for cosmetic boots. A configured item opens a menu, a click in the menu puts on
 * leather boots, and each pair leaves particles as its wearer moves. Every boot is recognised only
 * by its display name, so the names in the menu, in the equip handler, in onBootsClick and in onMove
 * must match character for character.
 */
public class Boots implements Listener {

	/**
	 * Opens the boots menu when a player uses an item whose type id equals Boots.ItemID and whose
	 * display name equals Boots.Name after each & becomes §. For example, a config value of
	 * &aBoots matches an item named §aBoots.
	 */
	@EventHandler
	public void onInt(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			// If the hand is empty, getItem gives null and the chained call throws. The empty
			// catch below turns that, an item without a display name, or a missing config key into
			// a silent no-op.
			if (e.getItem().getTypeId() == Main.cfg.getInt("Boots.ItemID") && e.getItem().getItemMeta().getDisplayName().equals(Main.cfg.get("Boots.Name").toString().replaceAll("&", "§"))) {
				// The event is cancelled before the click type is checked. So a left click with
				// the item is cancelled too, even when OnlyRightClick keeps the menu closed.
				e.setCancelled(true);
				// With Boots.OnlyRightClick true, only RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK open
				// the menu; with it false or absent, any interaction with the item does.
				if (Main.cfg.getBoolean("Boots.OnlyRightClick")) {
					if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
						this.openInv(p);
					}
				} else {
					this.openInv(p);
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Builds the menu as four rows of nine. The boots sit on slots 1, 3, 5, 7, then 11, 13, 15,
	 * then 21 and 23, and the remove barrier sits on slot 31. Slot 31 is row 3 times 9 plus column
	 * 4, which is the middle of the bottom row. All remaining slots hold the filler pane.
	 */
	private void openInv(Player p) {
		// onClick recognises this menu only by the title §aBoots, so the title must change
		// together with the string there. A null holder means the inventory belongs to no block or
		// entity.
		Inventory inv = Bukkit.createInventory(null, 36, "§aBoots");
		// The pane uses data value 11 of STAINED_GLASS_PANE. The same stack is placed in all the
		// filler slots, and its name is only a colour code, so it shows no visible label.
		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
		ItemMeta fillerMeta = filler.getItemMeta();
		fillerMeta.setDisplayName("§a");
		filler.setItemMeta(fillerMeta);
		// Each menu boot is only a display copy. Its name must equal the one in the matching
		// branch of onClick, because onClick matches by name and then builds the worn pair anew
		// with its own colour.
		ItemStack heartBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta heartMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		heartMeta.setDisplayName("§4Herz-Boots");
		heartMeta.setColor(Color.RED);
		heartBoots.setItemMeta(heartMeta);
		ItemStack villagerBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta villagerMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		villagerMeta.setDisplayName("§aVillager-Boots");
		villagerMeta.setColor(Color.GREEN);
		villagerBoots.setItemMeta(villagerMeta);
		ItemStack musicBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta musicMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		musicMeta.setDisplayName("§dMusik-Boots");
		musicMeta.setColor(Color.TEAL);
		musicBoots.setItemMeta(musicMeta);
		ItemStack potionBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta potionMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		potionMeta.setDisplayName("§9Potion-Boots");
		potionMeta.setColor(Color.BLUE);
		potionBoots.setItemMeta(potionMeta);
		ItemStack flameBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta flameMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		flameMeta.setDisplayName("§eFlammen-Boots");
		flameMeta.setColor(Color.YELLOW);
		flameBoots.setItemMeta(flameMeta);
		ItemStack cloudBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta cloudMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		cloudMeta.setDisplayName("§fCloud-Boots");
		cloudMeta.setColor(Color.WHITE);
		cloudBoots.setItemMeta(cloudMeta);
		ItemStack angryVillagerBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta angryVillagerMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		angryVillagerMeta.setDisplayName("§cBöserVillager-Boots");
		angryVillagerMeta.setColor(Color.ORANGE);
		angryVillagerBoots.setItemMeta(angryVillagerMeta);
		ItemStack enderBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta enderMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		enderMeta.setDisplayName("§5Ender-Boots");
		enderMeta.setColor(Color.PURPLE);
		enderBoots.setItemMeta(enderMeta);
		ItemStack colorBoots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta colorMeta = (LeatherArmorMeta) heartBoots.getItemMeta();
		colorMeta.setDisplayName("§aC§6o§9l§5o§3r§e-Boots");
		colorMeta.setColor(Color.FUCHSIA);
		colorBoots.setItemMeta(colorMeta);
		// The barrier's name §cBoots entfernen is the key that onClick uses for the remove action.
		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta barrierm = barrier.getItemMeta();
		barrierm.setDisplayName("§cBoots entfernen");
		barrier.setItemMeta(barrierm);
		// Slots are filled one at a time, and every index from 0 to 35 must stay below the size 36
		// passed to createInventory.
		inv.setItem(0, filler);
		inv.setItem(1, heartBoots);
		inv.setItem(2, filler);
		inv.setItem(3, villagerBoots);
		inv.setItem(4, filler);
		inv.setItem(5, musicBoots);
		inv.setItem(6, filler);
		inv.setItem(7, potionBoots);
		inv.setItem(8, filler);
		inv.setItem(9, filler);
		inv.setItem(10, filler);
		inv.setItem(11, flameBoots);
		inv.setItem(12, filler);
		inv.setItem(13, cloudBoots);
		inv.setItem(14, filler);
		inv.setItem(15, angryVillagerBoots);
		inv.setItem(16, filler);
		inv.setItem(17, filler);
		inv.setItem(18, filler);
		inv.setItem(19, filler);
		inv.setItem(20, filler);
		inv.setItem(21, enderBoots);
		inv.setItem(22, filler);
		inv.setItem(23, colorBoots);
		inv.setItem(24, filler);
		inv.setItem(25, filler);
		inv.setItem(26, filler);
		inv.setItem(27, filler);
		inv.setItem(28, filler);
		inv.setItem(29, filler);
		inv.setItem(30, filler);
		inv.setItem(31, barrier);
		inv.setItem(32, filler);
		inv.setItem(33, filler);
		inv.setItem(34, filler);
		inv.setItem(35, filler);
		// Opening this menu replaces whatever inventory view the player had open, and the pling
		// sound confirms it.
		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		try {
			// The menu is recognised only by its title, so any other inventory titled §aBoots is
			// handled the same way. Every click inside it is cancelled, so no item can be taken
			// out.
			if (e.getInventory().getName().equals("§aBoots")) {
				e.setCancelled(true);
				// A click on an empty slot or outside the menu gives a null item or one without
				// meta, so this chain throws and the catch ends the handler. The filler pane's
				// name §a matches no branch, so clicking it does nothing.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4Herz-Boots")) {
					// Each boot has its own permission node under Boots.BootsPerms, here Heart.
					// The nine branches differ only in that key, the name and the colour, and
					// since the names differ at most one branch runs per click.
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Heart").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§4Herz-Boots");
						meta.setColor(Color.RED);
						boots.setItemMeta(meta);
						// A new stack is worn rather than the clicked display copy. Whatever was
						// in the boots slot before is overwritten, not returned to the inventory.
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						// The denial text comes from Boots.NoPermission, with & turned into § and
						// %prefix% replaced by JoinQuit.prefix. replaceAll treats that prefix as a
						// regex replacement, so a $ or backslash in it is read as a group
						// reference or an escape.
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§aVillager-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Villager").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§aVillager-Boots");
						meta.setColor(Color.GREEN);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§dMusik-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Music").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§dMusik-Boots");
						meta.setColor(Color.TEAL);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Potion-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Potion").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§9Potion-Boots");
						meta.setColor(Color.BLUE);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eFlammen-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Flame").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§eFlammen-Boots");
						meta.setColor(Color.YELLOW);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§fCloud-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Cloud").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§fCloud-Boots");
						meta.setColor(Color.WHITE);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBöserVillager-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.AngryVillager").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§cBöserVillager-Boots");
						meta.setColor(Color.ORANGE);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Ender-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Ender").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§5Ender-Boots");
						meta.setColor(Color.PURPLE);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				// The name puts a colour code before each letter of Color and one before -Boots,
				// six codes in all, so every comparison must repeat the string exactly.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§aC§6o§9l§5o§3r§e-Boots")) {
					if (p.hasPermission(Main.cfg.get("Boots.BootsPerms.Color").toString())) {
						ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
						LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
						meta.setDisplayName("§aC§6o§9l§5o§3r§e-Boots");
						meta.setColor(Color.FUCHSIA);
						boots.setItemMeta(meta);
						p.getInventory().setBoots(boots);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
					} else {
						p.sendMessage(Main.cfg.get("Boots.NoPermission").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix));
					}
				}
				// The barrier removes boots only when the worn pair carries one of the nine
				// cosmetic names, so ordinary boots stay on. With the boots slot empty, the chain
				// throws and the handler ends before closeInventory, so the menu stays open.
				if ((e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBoots entfernen")) && ((p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§4Herz-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§aVillager-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§dMusik-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§9Potion-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§eFlammen-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§fCloud-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§cBöserVillager-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§5Ender-Boots")) || (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§aC§6o§9l§5o§3r§e-Boots")))) {
					// Putting air into the slot clears it.
					p.getInventory().setBoots(new ItemStack(Material.AIR));
					p.closeInventory();
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Runs for every inventory click, not only in the menu, and cancels any click on an item that
	 * bears one of the nine boot names. This keeps worn cosmetic boots fixed in the armour slot
	 * and stops copies being moved anywhere. Inside the menu, onClick also cancels the same event.
	 */
	@EventHandler
	public void onBootsClick(InventoryClickEvent e) {
		try {
			// Empty slots and items without a display name throw here and are ignored, so clicks
			// on them are never cancelled.
			if ((e.getCurrentItem().getItemMeta().getDisplayName().equals("§4Herz-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§aVillager-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§dMusik-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Potion-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eFlammen-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§fCloud-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBöserVillager-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Ender-Boots")) || (e.getCurrentItem().getItemMeta().getDisplayName().equals("§aC§6o§9l§5o§3r§e-Boots"))) {
				e.setCancelled(true);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * PlayerMoveEvent also fires when the player only turns the head, so particles appear while
	 * looking around as well as while walking. Every online player is sent the effect at the
	 * wearer's location, which makes one playEffect call per online player for each event.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			// With nothing in the boots slot, the first lookup throws and the catch skips all nine
			// checks. The name is looked up again for each check, and at most one check can match
			// because the names differ.
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§4Herz-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					// The last argument is the effect's data value, which is 1 for every kind of
					// boot.
					all.playEffect(p.getLocation(), Effect.HEART, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§aVillager-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.HAPPY_VILLAGER, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§dMusik-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.NOTE, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§9Potion-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.POTION_SWIRL, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§eFlammen-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§fCloud-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.CLOUD, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§cBöserVillager-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.VILLAGER_THUNDERCLOUD, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§5Ender-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
				}
			}
			if (p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§aC§6o§9l§5o§3r§e-Boots")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playEffect(p.getLocation(), Effect.COLOURED_DUST, 1);
				}
				return;
			}
		} catch (Exception ignored) {
		}
	}
}
