// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * A class here, while Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
	public Player(String name, List<String> perms) { super(name, perms); }
}
