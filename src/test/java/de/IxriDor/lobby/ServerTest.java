package de.IxriDor.lobby;

import de.IxriDor.commands.Build;
import de.IxriDor.commands.Globalmute;
import de.IxriDor.commands.Setspawn;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;

/**
 * Starts a stand-in server that loads the plug-in as a server does (plugin.yml, Main, onEnable),
 * after clearing the data folder and the static state a test before may have left.
 */
public abstract class ServerTest {

	protected static final String PREFIX = "§8[§bLobby§8] ";

	protected Server server;

	@Before
	public void startServer() throws Exception {
		delete(new File("plugins"));
		Globalmute.on = false;
		Build.inbuild.clear();
		restart();
	}

	/** A new server over the same data folder, with spawns.yml read anew, as a reload gives. */
	protected void restart() throws Exception {
		Setspawn.cfg = YamlConfiguration.loadConfiguration(Setspawn.file);
		server = new Server();
		server.loadPlugin(getClass().getClassLoader());
	}

	protected static String last(Player p) {
		List<String> received = p.getReceived();
		return received.get(received.size() - 1);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
