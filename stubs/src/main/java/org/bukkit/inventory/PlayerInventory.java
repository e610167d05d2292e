// Stand-in for the Bukkit server API (stubs/): a player's own inventory: slots 0-35, then the boots in slot 36.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(37, "container.inventory");
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}
}
