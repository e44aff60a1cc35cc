// Stand-in for Bukkit's Bukkit: the running stand-in server.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static PluginCommand getPluginCommand(String name) { return server.commands.get(name.toLowerCase()); }
}
