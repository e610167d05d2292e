// Stand-in for the Bukkit server API (stubs/): where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
