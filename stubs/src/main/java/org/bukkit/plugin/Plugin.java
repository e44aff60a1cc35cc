// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
	PluginDescriptionFile getDescription();

	String getName();

	/**
	 * Bukkit's Plugin inherits this from CommandExecutor instead.
	 */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
