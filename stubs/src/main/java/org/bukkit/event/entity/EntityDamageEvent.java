// Stand-in for the Bukkit server API (stubs/): a player takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class EntityDamageEvent extends PlayerEvent {

	public EntityDamageEvent(Player player) {
		super(player);
	}
}
