// Stand-in for the Bukkit server API (stubs/): an inventory with a title and numbered slots; AIR empties a slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The title, then each filled slot. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("'" + name + "'");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(" ").append(slot).append("=").append(items[slot]);
			}
		}
		return text.toString();
	}
}
