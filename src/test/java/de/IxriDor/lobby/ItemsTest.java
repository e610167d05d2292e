/*
 * Uses the hotbar items a player gets on joining and clicks into the menus they open. It checks
 * the resulting teleports, visibility between players and worn boots. Messages, menu closes,
 * teleports, sounds and effects all land in each player's received list, so a test compares slices
 * of that list.
 */
package de.IxriDor.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Navigator, player hider, cosmetic boots. */
public class ItemsTest extends ServerTest {

	/**
	 * Reads inventory slot 4, the one server.use(p, 5) acts on. Its damage value and display name
	 * together show the hider's mode.
	 */
	private static String hider(Player p) {
		ItemStack item = p.getInventory().getItem(4);
		return item.getDurability() + " " + item.getItemMeta().getDisplayName();
	}

	@Test
	public void navigatorTeleportsToGameSpawn() {
		Player alex = server.join("Alex", true);
		server.move(alex, new Location(server.getWorld(), 100, 64, 0, 0, 0));
		server.chat(alex, "/set 1");
		Player bob = server.join("Bob", false);
		// use counts hotbar slots from 1, so slot 1 is inventory slot 0, the navigator.
		server.use(bob, 1, true);
		assertEquals("§eNavigator", bob.getOpenInventory().getName());
		assertEquals(27, bob.getOpenInventory().getSize());
		int before = bob.getReceived().size();
		// Raw slot 10 of the 27-slot menu holds the Game1 entry, and the click ends cancelled.
		assertTrue(server.click(bob, 10));
		// The order is fixed: message, close, teleport to the saved spawn 1, then the sound.
		assertEquals(Arrays.asList(PREFIX + "§7Du bist jetzt bei §bGame1§7.", "close", "teleport to world 100.0 64.0 0.0 0.0 0.0", "sound ENDERMAN_TELEPORT"),
				bob.getReceived().subList(before, bob.getReceived().size()));
	}

	@Test
	public void navigatorClickOutsideOrInBuildModeDoesNothing() {
		Player bob = server.join("Bob", true);
		server.chat(bob, "/build");
		server.use(bob, 1, true);
		int before = bob.getReceived().size();
		// Neither a click outside (-999) nor one on slot 0 sends anything or closes the menu, even
		// in build mode, yet both still end cancelled.
		assertTrue(server.click(bob, -999));
		assertTrue(server.click(bob, 0));
		assertEquals(before, bob.getReceived().size());
		assertEquals("§eNavigator", bob.getOpenInventory().getName());
	}

	@Test
	public void hiderCyclesThroughItsModes() {
		Player alex = server.join("Alex", false);
		alex.addPermission("lobby.vip");
		Player bob = server.join("Bob", false);
		Player carl = server.join("Carl", false);
		// Right clicks cycle the modes: visible (10), then VIPs only (5), then all hidden (1),
		// then back to 10.
		server.use(bob, 5, true);
		assertEquals("5 §5Nur VIPs sichtbar", hider(bob));
		assertTrue(bob.canSee(alex));
		assertFalse(bob.canSee(carl));
		server.use(bob, 5, true);
		assertEquals("1 §cAlle Spieler versteckt", hider(bob));
		assertFalse(bob.canSee(alex));
		server.use(bob, 5, true);
		assertEquals("10 §aAlle Spieler sichtbar", hider(bob));
		assertTrue(bob.canSee(alex));
		assertTrue(bob.canSee(carl));
		// A left click leaves the mode unchanged.
		server.use(bob, 5, false);
		assertEquals("10 §aAlle Spieler sichtbar", hider(bob));
	}

	@Test
	public void laterJoinersStayHidden() {
		Player bob = server.join("Bob", false);
		Player carl = server.join("Carl", false);
		server.use(bob, 5, true);
		// Carl steps twice, to all hidden, while Bob stays at VIPs only.
		server.use(carl, 5, true);
		server.use(carl, 5, true);
		Player dave = server.join("Dave", false);
		// Hiding is applied to players who join later, not only to those online when the mode was
		// chosen.
		assertFalse(bob.canSee(dave));
		assertFalse(carl.canSee(dave));
		// A player joined as op shows to Bob's VIP-only mode but not to Carl, who hides everyone.
		Player vip = server.join("Vip", true);
		assertTrue(bob.canSee(vip));
		assertFalse(carl.canSee(vip));
	}

	@Test
	public void bootsPutOnAndPlayTheirEffect() {
		Player alex = server.join("Alex", false);
		Player bob = server.join("Bob", true);
		// Even in build mode, using the boots item opens its menu and the use ends cancelled.
		server.chat(bob, "/build");
		assertTrue(server.use(bob, 9, true));
		assertEquals("§aBoots", bob.getOpenInventory().getName());
		// Raw slot 1 holds the heart boots: clicking it puts them on and closes the menu.
		assertTrue(server.click(bob, 1));
		assertEquals("§4Herz-Boots", bob.getInventory().getBoots().getItemMeta().getDisplayName());
		assertNull(bob.getOpenInventory());
		server.move(bob, new Location(server.getWorld(), 2, 64, 2, 0, 0));
		// The effect shows at 0.5 64 0.5, the join point, because Server.move fires the move event
		// before setLocation, and both players receive it.
		assertEquals("effect HEART at world 0.5 64.0 0.5 0.0 0.0", last(alex));
		assertEquals("effect HEART at world 0.5 64.0 0.5 0.0 0.0", last(bob));
	}

	@Test
	public void bootsRefusedRemovedAndHeldOn() {
		Player bob = server.join("Bob", false);
		server.use(bob, 9, true);
		// Slot 3, the villager boots, is refused without lobby.boots.villager.
		server.click(bob, 3);
		assertEquals(PREFIX + "§cDiese Boots darfst du nicht tragen.", last(bob));
		assertNull(bob.getInventory().getBoots());
		bob.addPermission("lobby.boots.villager");
		server.click(bob, 3);
		Main.cfg.set("General.InventoryClickCancel", false);
		// With the general click cancel off, a click on raw slot 36 of Bob's own inventory still
		// ends cancelled, while slot 0 does not.
		assertTrue(server.click(bob, 36));
		assertFalse(server.click(bob, 0));
		server.use(bob, 9, true);
		// Raw slot 31 of the boots menu takes the boots off and closes the menu.
		assertTrue(server.click(bob, 31));
		assertNull(bob.getInventory().getBoots());
		assertNull(bob.getOpenInventory());
	}
}
