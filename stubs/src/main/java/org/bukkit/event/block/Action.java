// Stand-in for the Bukkit server API (stubs/): how a player used the item in hand.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR
}
