// Stand-in for the Bukkit server API (stubs/): the effects the cosmetic boots play.
package org.bukkit;

public enum Effect {
	HEART, HAPPY_VILLAGER, NOTE, POTION_SWIRL, MOBSPAWNER_FLAMES, CLOUD, VILLAGER_THUNDERCLOUD, ENDER_SIGNAL, COLOURED_DUST
}
