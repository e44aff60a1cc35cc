// Stand-in for Bukkit's ChatColor: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GRAY('7');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00A7" + code; }

	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll("(?i)\\Q" + altChar + "\\E(?=[0-9a-fk-or])", "\u00A7");
	}
}
