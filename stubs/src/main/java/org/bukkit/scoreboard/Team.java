// Stand-in for the Bukkit server API (stubs/): a team on one board; an entry is in at most one team of a board, and a
// prefix over 16 characters is refused, as the 1.8 API does.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {

	private final Scoreboard board;
	private final String name;
	private final Set<String> entries = new HashSet<String>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		if (prefix.length() > 16) {
			throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
		}
		this.prefix = prefix;
	}

	public void addEntry(String entry) {
		for (Team team : board.teams.values()) {
			team.entries.remove(entry);
		}
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
