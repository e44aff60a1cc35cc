// Stand-in for Bukkit's server and plug-in manager: loads plug-ins, runs console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();

	public Server() { Bukkit.server = this; }

	public Server getPluginManager() { return this; }

	/**
	 * Any loaded plugin counts as enabled here; Bukkit also checks that it has been enabled.
	 */
	public boolean isPluginEnabled(String name) { return plugins.containsKey(name); }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

	public void load(InputStream yml, ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugins.put(description.getName(), plugin);
		if (description.getCommands() != null) for (String name : description.getCommands().keySet())
			commands.putIfAbsent(name.toLowerCase(), new PluginCommand(name, plugin));
	}

	public void run(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = Bukkit.getPluginCommand(words[0]);
		// A false return from onCommand is ignored here; Bukkit would then send the command's
		// usage message.
		if (command != null) command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File(args.length > 0 ? args[0] : "plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			server.load(loader.findResource("plugin.yml").openStream(), loader);
		}
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) { System.out.println(message.replaceAll("\u00A7.", "")); }

			public boolean hasPermission(String name) { return true; }
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) server.run(console, line);
	}
}
