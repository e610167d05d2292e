// Stand-in for the Bukkit server API (stubs/): whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String node);
}
