// Stand-in for the Bukkit server API (stubs/): a player. Everything the player receives (messages, teleports, sounds,
// effects, inventories opened and closed, hide and show) is kept in order and, when the server
// echoes, printed as one line naming the player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private final List<String> received = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private int level;
	private Inventory openInventory;
	private Scoreboard scoreboard;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	private void receive(String line) {
		received.add(line);
		if (Server.echo != null) {
			Server.echo.println(name + ": " + line);
		}
	}

	/** What the player has received so far, one entry a line. */
	public List<String> getReceived() {
		return received;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/** Grants a permission node. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	/** Operators have every permission. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	public Location getLocation() {
		return location;
	}

	/** Moves the player without a teleport, as walking does. */
	public void setLocation(Location location) {
		this.location = location;
	}

	public boolean teleport(Location to) {
		if (to == null) {
			throw new IllegalArgumentException("location");
		}
		location = to;
		receive("teleport to " + to);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public void playEffect(Location at, Effect effect, int data) {
		receive("effect " + effect + " at " + at);
	}

	/** Hiding oneself does nothing. */
	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) {
			receive("hide " + other.getName());
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			receive("show " + other.getName());
		}
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		receive("open " + inventory);
	}

	/** The inventory the player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			receive("close");
		}
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
