// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	final String name;
	final List<String> perms;
	public CommandSender(String name, List<String> perms) { this.name = name; this.perms = perms; }
	public String getName() { return name; }
	public boolean isOp() { return perms.contains("op"); }
	public boolean hasPermission(String node) { return isOp() || perms.contains(node); }
	/**
	 * Only prints the message to standard output.
	 */
	public void sendMessage(String m) { System.out.println("[" + name + "] " + m); }
}
