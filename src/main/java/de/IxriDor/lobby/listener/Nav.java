/*
 * Opens a three-row navigator menu when a player uses the configured navigator item, and turns
 * clicks in that menu into a message, a sound and a teleport to one of five stored locations.
 * onInt recognises the item by both its numeric type id and its colour-translated display name
 * from Main.cfg, then calls openInv. openInv builds the menu from the same NavigatorInventory keys
 * that onClick later compares against, so the ids and names in the config have to agree for both
 * methods. onClick also applies the general click-cancel setting and exempts players in
 * Build.inbuild, except inside the navigator menu itself.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.commands.Build;
import de.IxriDor.lobby.Main;
import de.IxriDor.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Nav
implements Listener
{
    /**
     * Any exception in the check is swallowed by the empty catch, so an empty hand (getItem()
     * returns null), an item with no display name or a missing config key just does nothing.
     */
    @EventHandler
    public void onInt(PlayerInteractEvent e)
    {
        try
        {
            // Both conditions must hold. The name is compared after '&' codes are translated, so a
            // config value written with '&' matches the coloured name the player sees.
            if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Navigator.Name").toString())) && e.getItem().getTypeId() == Main.cfg.getInt("Navigator.ItemID")) {
                // With OnlyRightClick false, every action reaching this listener opens the menu,
                // including left clicks.
                if (Main.cfg.getBoolean("Navigator.OnlyRightClick"))
                {
                    if ((e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (e.getAction().equals(Action.RIGHT_CLICK_AIR)))
                    {
                        openInv(e.getPlayer());
                        e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
                    }
                }
                else
                {
                    openInv(e.getPlayer());
                    e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
                }
            }
        }
        catch (Exception ignored) {}
    }

    @EventHandler
    public void onClick(InventoryClickEvent e)
    {
        // The cast assumes the clicker is a Player.
        Player p = (Player)e.getWhoClicked();
        // Order matters here: the global cancel comes first, build-mode players are then let
        // through, and the navigator check below cancels again, so even builders cannot take items
        // out of the menu.
        if (Main.cfg.getBoolean("General.InventoryClickCancel")) {
            e.setCancelled(true);
        }
        if (Build.inbuild.contains(p)) {
            e.setCancelled(false);
        }
        // The menu is recognised only by its title, so any other inventory with the same
        // translated title is handled as the navigator.
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.InvName").toString()))) {
            e.setCancelled(true);
            // clicks outside the inventory window have no current item
            if (e.getCurrentItem() == null) {
                return;
            }
            // The five checks are separate ifs, not else-ifs. If two entries shared both id and
            // name, every matching block would run and the last teleport would win. Filler panes
            // carry a name that is only a colour code, so they match no entry unless the config
            // uses that exact id and name.
            if ((e.getCurrentItem().getTypeId() == Main.cfg.getInt("NavigatorInventory.Game1.ID")) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game1.Name").toString())))) {
                // replaceAll turns every '&' into '§', not only those before a colour code, and
                // then puts JoinQuit.prefix in place of %prefix%.
                String message = Main.cfg.get("NavigatorInventory.Game1.Message").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
                p.sendMessage(message);
                // The menu is closed before the teleport, so the player does not arrive with it
                // still open.
                p.closeInventory();
                p.teleport(Main.spawn1);
                p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
            }
            if ((e.getCurrentItem().getTypeId() == Main.cfg.getInt("NavigatorInventory.Game2.ID")) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game2.Name").toString())))) {
                String message = Main.cfg.get("NavigatorInventory.Game2.Message").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
                p.sendMessage(message);
                p.closeInventory();
                p.teleport(Main.spawn2);
                p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
            }
            if ((e.getCurrentItem().getTypeId() == Main.cfg.getInt("NavigatorInventory.Game3.ID")) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game3.Name").toString())))) {
                String message = Main.cfg.get("NavigatorInventory.Game3.Message").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
                p.sendMessage(message);
                p.closeInventory();
                p.teleport(Main.spawn3);
                p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
            }
            if ((e.getCurrentItem().getTypeId() == Main.cfg.getInt("NavigatorInventory.Game4.ID")) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game4.Name").toString())))) {
                String message = Main.cfg.get("NavigatorInventory.Game4.Message").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
                p.sendMessage(message);
                p.closeInventory();
                p.teleport(Main.spawn4);
                p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
            }
            if ((e.getCurrentItem().getTypeId() == Main.cfg.getInt("NavigatorInventory.Spawn.ID")) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Spawn.Name").toString())))) {
                String message = Main.cfg.get("NavigatorInventory.Spawn.Message").toString().replaceAll("&", "§").replaceAll("%prefix%", JoinQuit.prefix);
                p.sendMessage(message);
                p.closeInventory();
                // The Spawn entry uses Main.spawn, while Game1 to Game4 use spawn1 to spawn4.
                p.teleport(Main.spawn);
                p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Builds a fresh inventory on every call. Its title comes from the same key that onClick uses
     * to recognise the menu.
     */
    public void openInv(Player p)
    {
        // 27 slots give three rows of nine, slots 0–26. A null holder leaves the title as the only
        // way to identify the menu.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.InvName").toString()));
        // One filler stack is reused for every empty slot. Its display name is only a colour code,
        // so it shows no visible text.
        ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta fillerMeta = filler.getItemMeta();
        fillerMeta.setDisplayName("§a");
        filler.setItemMeta(fillerMeta);

        // Layout: row 0 (slots 0–8) and row 2 (slots 18–26) are all filler. In row 1, slots 10,
        // 11, 15 and 16 hold the games, with Spawn in between.
        inv.setItem(0, filler);
        inv.setItem(1, filler);
        inv.setItem(2, filler);
        inv.setItem(3, filler);
        inv.setItem(4, filler);
        inv.setItem(5, filler);
        inv.setItem(6, filler);
        inv.setItem(7, filler);
        inv.setItem(8, filler);
        inv.setItem(9, filler);
        // Each entry is built from the same ID and Name keys that onClick compares against, so a
        // click on it matches its branch there.
        inv.setItem(10, Methods.createItem(Material.getMaterial(Main.cfg.getInt("NavigatorInventory.Game1.ID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game1.Name").toString())));
        inv.setItem(11, Methods.createItem(Material.getMaterial(Main.cfg.getInt("NavigatorInventory.Game2.ID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game2.Name").toString())));
        inv.setItem(12, filler);
        // Slot 13 is row 13/9 = 1 and column 13%9 = 4, the centre of the middle row.
        inv.setItem(13, Methods.createItem(Material.getMaterial(Main.cfg.getInt("NavigatorInventory.Spawn.ID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Spawn.Name").toString())));
        inv.setItem(14, filler);
        inv.setItem(15, Methods.createItem(Material.getMaterial(Main.cfg.getInt("NavigatorInventory.Game3.ID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game3.Name").toString())));
        inv.setItem(16, Methods.createItem(Material.getMaterial(Main.cfg.getInt("NavigatorInventory.Game4.ID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("NavigatorInventory.Game4.Name").toString())));
        inv.setItem(17, filler);
        inv.setItem(18, filler);
        inv.setItem(19, filler);
        inv.setItem(20, filler);
        inv.setItem(21, filler);
        inv.setItem(22, filler);
        inv.setItem(23, filler);
        inv.setItem(24, filler);
        inv.setItem(25, filler);
        inv.setItem(26, filler);

        p.openInventory(inv);
    }
}
