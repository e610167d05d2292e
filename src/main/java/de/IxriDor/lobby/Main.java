package de.IxriDor.lobby;

import de.IxriDor.commands.Build;
import de.IxriDor.commands.Globalmute;
import de.IxriDor.commands.Setspawn;
import de.IxriDor.lobby.listener.All;
import de.IxriDor.lobby.listener.Boots;
import de.IxriDor.lobby.listener.Chat;
import de.IxriDor.lobby.listener.Hider;
import de.IxriDor.lobby.listener.JoinQuit;
import de.IxriDor.lobby.listener.Nav;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Start class of the lobby plug-in: loads config.yml and the spawn points, then registers the
 * listeners and the commands build and globalmute.
 */
public class Main extends JavaPlugin {

	public static FileConfiguration cfg;
	/** The lobby spawn and the navigator's game spawns 1 to 4; null until set with /set. */
	public static Location spawn, spawn1, spawn2, spawn3, spawn4;

	@Override
	public void onEnable() {
		// cfg must be loaded before JoinQuit is touched, because its static prefix reads it.
		saveDefaultConfig();
		cfg = getConfig();
		spawn = loadSpawn("Spawn");
		spawn1 = loadSpawn("1");
		spawn2 = loadSpawn("2");
		spawn3 = loadSpawn("3");
		spawn4 = loadSpawn("4");
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new All(), this);
		// Nav before Boots, so that the boots menu's own cancels stand after Nav's build-mode lift.
		pm.registerEvents(new Nav(), this);
		pm.registerEvents(new Boots(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Hider(), this);
		pm.registerEvents(new JoinQuit(), this);
		pm.registerEvents(new Setspawn(), this);
		getCommand("build").setExecutor(new Build());
		getCommand("globalmute").setExecutor(new Globalmute());
	}

	/**
	 * Reads a spawn point from the section Setspawn writes to spawns.yml, or null when that section
	 * is absent.
	 */
	private Location loadSpawn(String name) {
		if (Setspawn.cfg.get(name) == null) {
			return null;
		}
		return new Location(Bukkit.getWorld(Setspawn.cfg.get(name + ".WeltName").toString()), Setspawn.cfg.getDouble(name + ".X"), Setspawn.cfg.getDouble(name + ".Y"), Setspawn.cfg.getDouble(name + ".Z"), (float) Setspawn.cfg.getDouble(name + ".Yaw"), (float) Setspawn.cfg.getDouble(name + ".Pitch"));
	}
}
