// Stand-in for the Bukkit server API (stubs/): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	BURP, NOTE_PLING, ENDERMAN_TELEPORT
}
