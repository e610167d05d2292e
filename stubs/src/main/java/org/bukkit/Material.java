// Stand-in for the Bukkit server API (stubs/): the item types the plug-in and its default config.yml name, with their 1.8 numbers.
package org.bukkit;

public enum Material {
	AIR(0), TNT(46), STAINED_GLASS_PANE(160), BARRIER(166), BOW(261), DIAMOND_SWORD(276), LEATHER_BOOTS(301),
	DIAMOND_BOOTS(313), COMPASS(345), INK_SACK(351), BED(355), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The type with that legacy number, or null for an unknown number. */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
