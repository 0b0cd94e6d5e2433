// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two colours, unlike Bukkit's full set.
	 */
	AQUA('b'), RED('c');
	final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
}
