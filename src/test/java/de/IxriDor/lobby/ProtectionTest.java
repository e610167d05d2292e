/*
 * Checks that a fresh config cancels hunger, block breaking and placing, damage and inventory
 * clicks for a player outside build mode. It also checks that setting each General key in the
 * loaded Main.cfg lets its event through at once, with no reload.
 */
package de.IxriDor.lobby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.junit.Test;

/** Lobby protection, each part by its General.* switch. */
public class ProtectionTest extends ServerTest {

	@Test
	public void protectedByDefault() {
		Player bob = server.join("Bob", false);
		assertTrue(server.fire(new FoodLevelChangeEvent(bob)));
		assertTrue(server.fire(new BlockBreakEvent(bob)));
		assertTrue(server.fire(new BlockPlaceEvent(bob)));
		assertTrue(server.fire(new EntityDamageEvent(bob)));
		assertTrue(server.click(bob, 0));
	}

	@Test
	public void eachSwitchLetsItsEventThrough() {
		Player bob = server.join("Bob", false);
		Main.cfg.set("General.FoodChange", true);
		assertFalse(server.fire(new FoodLevelChangeEvent(bob)));
		// The single NoBuild switch covers both breaking and placing.
		Main.cfg.set("General.NoBuild", false);
		assertFalse(server.fire(new BlockBreakEvent(bob)));
		assertFalse(server.fire(new BlockPlaceEvent(bob)));
		Main.cfg.set("General.Damage", true);
		assertFalse(server.fire(new EntityDamageEvent(bob)));
		Main.cfg.set("General.InventoryClickCancel", false);
		assertFalse(server.click(bob, 0));
	}
}
