// Stand-in for the Bukkit server API (stubs/): an item: its type, data value and meta. getItemMeta gives a fresh
// copy each call and setItemMeta stores a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {

	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/** The amount is not kept: nothing here reads it. */
	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public int getTypeId() {
		return type.getId();
	}

	/** Null for AIR; LeatherArmorMeta for leather armour. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public String toString() {
		String name = meta == null ? null : meta.getDisplayName();
		return type + ":" + durability + (name == null ? "" : " '" + name + "'");
	}
}
