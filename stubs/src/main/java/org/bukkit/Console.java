// Stand-in for the Bukkit server API (stubs/): the stand-in server's console start. It loads the
// plug-ins in plugins/, then reads one action a line from standard input until stop or the end of
// input, and calls the same Server methods the tests call.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Console {

	private static final String NUMBER = " -?\\d+(\\.\\d+)?";
	private static final Pattern ACTION = Pattern.compile("join \\S+( op)?|perm \\S+ \\S+|say \\S+ .+|(right|left) \\S+ [1-9]|click \\S+ -?\\d+"
			+ "|move \\S+(" + NUMBER + "){3}((" + NUMBER + "){2})?|(break|place|damage|food|show|quit) \\S+");
	private static final String USAGE = "usage: join <name> [op] | perm <name> <node> | say <name> <text...> | right|left <name> <1-9>"
			+ " | click <name> <slot> | move <name> <x> <y> <z> [yaw pitch] | break|place|damage|food|show|quit <name> | stop";

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server.echo = System.out;
		Server server = new Server();
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			line = line.trim();
			if (!ACTION.matcher(line).matches()) {
				System.out.println(USAGE);
				continue;
			}
			try {
				run(server, line.split(" ", 3));
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	private static void run(Server server, String[] words) {
		Player player = Bukkit.getPlayer(words[1]);
		if (words[0].equals("join")) {
			if (player != null) {
				System.out.println(player.getName() + " is already online");
			} else {
				server.join(words[1], words.length == 3);
			}
			return;
		}
		if (player == null) {
			System.out.println("no player " + words[1] + " is online");
			return;
		}
		switch (words[0]) {
		case "perm":
			player.addPermission(words[2]);
			break;
		case "say":
			server.chat(player, words[2]);
			break;
		case "right":
		case "left":
			print(player, words[0], server.use(player, Integer.parseInt(words[2]), words[0].equals("right")));
			break;
		case "click":
			print(player, words[0], server.click(player, Integer.parseInt(words[2])));
			break;
		case "move":
			String[] n = words[2].split(" ");
			Location at = player.getLocation();
			server.move(player, new Location(server.getWorld(), Double.parseDouble(n[0]), Double.parseDouble(n[1]), Double.parseDouble(n[2]),
					n.length > 3 ? Float.parseFloat(n[3]) : at.getYaw(), n.length > 3 ? Float.parseFloat(n[4]) : at.getPitch()));
			break;
		case "break":
			print(player, words[0], server.fire(new BlockBreakEvent(player)));
			break;
		case "place":
			print(player, words[0], server.fire(new BlockPlaceEvent(player)));
			break;
		case "damage":
			print(player, words[0], server.fire(new EntityDamageEvent(player)));
			break;
		case "food":
			print(player, words[0], server.fire(new FoodLevelChangeEvent(player)));
			break;
		case "show":
			show(player);
			break;
		default:
			server.quit(player);
		}
	}

	private static void print(Player player, String action, boolean cancelled) {
		System.out.println(player.getName() + ": " + action + (cancelled ? " cancelled" : " not cancelled"));
	}

	private static void show(Player player) {
		String name = player.getName() + ": ";
		System.out.println(name + "inventory " + player.getInventory());
		System.out.println(name + "boots " + player.getInventory().getBoots());
		System.out.println(name + "level " + player.getLevel());
		System.out.println(name + "location " + player.getLocation());
		System.out.println(name + "open inventory " + player.getOpenInventory());
		List<String> hidden = new ArrayList<String>();
		for (Player other : Bukkit.getOnlinePlayers()) {
			if (!player.canSee(other)) {
				hidden.add(other.getName());
			}
		}
		System.out.println(name + "can't see " + hidden);
		Scoreboard board = player.getScoreboard();
		Objective sidebar = board == null ? null : board.getObjective(DisplaySlot.SIDEBAR);
		System.out.println(name + "sidebar " + (sidebar == null ? "none" : "'" + sidebar.getDisplayName() + "' " + sidebar.getLines()));
		Team team = board == null ? null : board.getEntryTeam(player.getName());
		System.out.println(name + "team " + (team == null ? "none" : team.getName() + " prefix '" + team.getPrefix() + "'"));
	}
}
