// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * Public here, unlike Bukkit's protected constructor.
 */
public class PluginCommand extends Command {
	private final Plugin plugin;

	public PluginCommand(String name, Plugin plugin) { super(name); this.plugin = plugin; }

	public Plugin getPlugin() { return plugin; }
}
