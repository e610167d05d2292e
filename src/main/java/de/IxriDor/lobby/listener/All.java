/*
 * Applies the config's General switches to hunger, block breaking, block placing and damage. Build
 * mode from Build.inbuild overrides the no-build rule for its players.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.commands.Build;
import de.IxriDor.lobby.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class All implements Listener {

	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		// A missing key with no default reads as false, which cancels hunger changes; true clears
		// any cancellation set by earlier listeners.
		if(!Main.cfg.getBoolean("General.FoodChange")) {
			e.setCancelled(true);
		}else {
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// The no-build cancel comes first so that the build-mode check below can undo it for
		// listed players.
		if(Main.cfg.getBoolean("General.NoBuild")==true) {
			e.setCancelled(true);
		}
		// Build mode clears the cancellation even when NoBuild is false.
		if(Build.inbuild.contains(e.getPlayer())) {
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		if(Main.cfg.getBoolean("General.NoBuild")==true) {
			e.setCancelled(true);
		}
		if(Build.inbuild.contains(e.getPlayer())) {
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// When Damage is false, damage to any entity is cancelled, not only to players; when true,
		// the event is left unchanged.
		if(Main.cfg.getBoolean("General.Damage")==false) {
			e.setCancelled(true);
		}
	}
	
}
