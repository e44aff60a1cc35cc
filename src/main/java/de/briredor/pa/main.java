/*
 * Bukkit plugin whose commands report on other plugins' declared commands, read from each plugin's
 * description. /pinfo shows one plugin's version and command list, /psearch finds command names
 * declared by more than one plugin, and /pcmd lists which plugins declare a given name. Every
 * reply starts with the shared prefix and passes its ampersand colour codes through c.
 */
package de.briredor.pa;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	String prefix = ChatColor.AQUA + "| ANALYZER > " + ChatColor.GRAY;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {	
		
		
		
	
			// Only players need pa.use; the console and other non-player senders skip this check.
			if((sender instanceof Player) && (!sender.hasPermission("pa.use"))){
				sender.sendMessage(prefix + c("&cYou don't have the Permission to use this Command."));
				return true;
			}
	
			if(cmd.getName().equalsIgnoreCase("pinfo")){
				if(args.length != 1){
					sender.sendMessage(prefix + "USAGE: /pinfo <Plugin>");
					return true;
				}
				// A plugin that is installed but disabled is also reported as not loaded.
				if(!Bukkit.getServer().getPluginManager().isPluginEnabled(args[0])){
					sender.sendMessage(prefix + c("&c" + args[0] + " &7is not loaded!"));
					return true;
				}
				
				Plugin p = Bukkit.getServer().getPluginManager().getPlugin(args[0]);
				// getCommands may be null for a plugin declaring no commands, so that case counts
				// as zero and the listing below is skipped.
				int commandCount = p.getDescription().getCommands() == null ? 0 : p.getDescription().getCommands().size();
				sender.sendMessage(prefix + c("&c" + args[0]));
				sender.sendMessage(prefix + c("Version: &c" + p.getDescription().getVersion()));
				sender.sendMessage(prefix + c("Commands: &c" + commandCount));
				sender.sendMessage(prefix + c("The Plugin registered following Commands:"));
				
				if(p.getDescription().getCommands() != null){
				for(String s : p.getDescription().getCommands().keySet()){
					sender.sendMessage(prefix + c("&c/ &7" + s));
				}
				}
				
				return true;
			}

			if(cmd.getName().equalsIgnoreCase("psearch")){
				int count = 0;
				HashMap<String,Integer> commands = new HashMap<>();
				sender.sendMessage(prefix + "Searching for double registred Commands...");
				
				for(Plugin p : Bukkit.getServer().getPluginManager().getPlugins()){
					if(p.getDescription().getCommands() != null){
					for(String s : p.getDescription().getCommands().keySet()){
						
						// Keys are compared case-sensitively, so "Spawn" and "spawn" are tallied
						// apart; two plugins declaring "spawn" give it a count of 2.
						if(commands.containsKey(s)){
							commands.put(s,commands.get(s) + 1);
						}else{
						commands.put(s, 1);}
					}
					}
				}
		
				for(String s : commands.keySet()){
					if(commands.get(s) > 1){
						sender.sendMessage(prefix + c("&c" + commands.get(s) + "x &7| &c/ &7" + s));
						count++;
					}
				}
					
				sender.sendMessage(prefix + c("&c" + count + " double registered Command(s) found."));
				return true;
			}
			
		if(cmd.getName().equalsIgnoreCase("pcmd")){
		
			if(args.length < 1){
				sender.sendMessage(prefix + "USAGE: /pcmd <Command> [-s]");
				return true;
			}
			int count = 0;
			for(Plugin p : Bukkit.getServer().getPluginManager().getPlugins()){
				if(p.getDescription().getCommands() != null){
				for(String s : p.getDescription().getCommands().keySet()){
					
					String command = args[0];
					if(command.startsWith("/")){
						// Every slash is removed, not only the leading one, so "/a/b" becomes
						// "ab".
						command = command.replaceAll("/", "");
					}
							
					// With one argument only exact, case-insensitive name matches are counted.
					if(args.length == 1){
						if(s.equalsIgnoreCase(command)){
		
							String pname = p.getName();
							PluginCommand pc = Bukkit.getPluginCommand(s);
							// highlight the plugin that actually owns the command
							if(pc != null && pc.getPlugin().equals(p)){ pname = "&a" + p.getName(); }
							
							sender.sendMessage(prefix + c("&c" + pname + " &7| &c/ &7"+ s));
							count++;
						}
					}else{
						// Any second argument other than -s prints usage and returns at the first
						// declared command, skipping the total line.
						if(args[1].equals("-s")){
							// Because contains covers startsWith, this matches names containing
							// the query case-sensitively, or equal to it ignoring case.
							if(s.startsWith(command) || s.contains(command) || s.equalsIgnoreCase(command)){
								sender.sendMessage(prefix + c("&c" + p.getName() + " &7| &c/ &7"+ s));
								count++;
							}
						}else{
							sender.sendMessage(prefix + "USAGE: /pcmd <Command> [-s]");
						return true;
						}
					}
				}
				}
			}
			sender.sendMessage(prefix + c("&7This Command has been registered &c" + count + " &7times."));
			
			
			return true;
		}
		
		// Returning true means Bukkit never prints its own usage text.
		return true;
	}

	
	
	public String c(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	
}
