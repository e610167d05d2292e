// Stand-in for the Bukkit server API (stubs/): the leather armour colours the plug-in names.
package org.bukkit;

public enum Color {
	RED, GREEN, TEAL, BLUE, YELLOW, WHITE, ORANGE, PURPLE, FUCHSIA
}
