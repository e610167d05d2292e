/*
 * Gives a player the lobby hotbar. giveItems sets the level display, clears the inventory, and
 * then places the navigator, hider and boots items at slots read from the config. Each item is
 * built by createItem with a display name whose '&' colour codes are translated.
 */
package de.IxriDor.utils;

import de.IxriDor.lobby.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Methods {

    public static void giveItems(Player player) {
        // With General.XpYear on, the level bar shows 2018; otherwise any positive level is reset
        // to 0.
        if (Main.cfg.getBoolean("General.XpYear")) {
            player.setLevel(2018);
        } else {
            if (player.getLevel() > 0) {
                player.setLevel(0);
            }
        }
        // Clearing first means only these three items remain afterwards.
        player.getInventory().clear();
        // Config slots count from 1, so a Slot of 1 becomes hotbar index 0.
        player.getInventory().setItem(Main.cfg.getInt("Navigator.Slot") - 1, createItem(Material.getMaterial(Main.cfg.getInt("Navigator.ItemID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Navigator.Name").toString())));
        // Hider item: dye with data value 10
        player.getInventory().setItem(Main.cfg.getInt("Hider.Slot") - 1, createItem(Material.INK_SACK, 1, 10, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Hider.NameAllShown").toString())));
        player.getInventory().setItem(Main.cfg.getInt("Boots.Slot") - 1, createItem(Material.getMaterial(Main.cfg.getInt("Boots.ItemID")), 1, 0, ChatColor.translateAlternateColorCodes('&', Main.cfg.get("Boots.Name").toString())));
    }

    /**
     * anzahl is the stack size; data selects the item variant.
     */
    public static ItemStack createItem(Material mat, int anzahl, int data, String name) {
        // ItemStack takes the data value as a short.
        ItemStack item = new ItemStack(mat, anzahl, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
