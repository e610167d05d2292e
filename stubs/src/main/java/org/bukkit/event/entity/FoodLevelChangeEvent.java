// Stand-in for the Bukkit server API (stubs/): a player's food level changes.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

	public FoodLevelChangeEvent(Player player) {
		super(player);
	}
}
