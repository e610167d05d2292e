// Stand-in for the Bukkit server API (stubs/): an objective: a title, a display slot and a score for each entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private String displayName;
	private DisplaySlot displaySlot;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** The entries that have a score, highest score first, as the sidebar shows them. */
	public List<String> getLines() {
		List<String> lines = new ArrayList<String>(scores.keySet());
		Collections.sort(lines, (a, b) -> scores.get(b) - scores.get(a));
		return lines;
	}
}
