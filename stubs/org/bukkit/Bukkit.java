// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;
	static final CommandSender console = new CommandSender("CONSOLE", List.of("op"));
	public static Server getServer() { return server; }
	public static Server getScheduler() { return server; }
	public static CommandSender getConsoleSender() { return console; }
	/**
	 * Only disables and re-enables the single loaded plugin.
	 */
	public static void reload() { server.disable(); server.enable(); }
	public static void broadcastMessage(String m) {
		for (Player p : server.online.values()) p.sendMessage(m);
		console.sendMessage(m);
	}
}
