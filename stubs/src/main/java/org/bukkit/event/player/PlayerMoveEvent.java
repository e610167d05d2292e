// Stand-in for the Bukkit server API (stubs/): a player moves; the server applies the move unless cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
