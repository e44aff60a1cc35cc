// Stand-in for Bukkit's JavaPlugin; the server sets its description.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	/**
	 * Public here; Bukkit keeps it private, set during loading.
	 */
	public PluginDescriptionFile description;

	public PluginDescriptionFile getDescription() { return description; }

	public String getName() { return description.getName(); }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
