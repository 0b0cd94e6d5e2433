// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	final String name, usage;
	CommandExecutor executor;
	public Command(String name, String usage, CommandExecutor executor) { this.name = name; this.usage = usage; this.executor = executor; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void execute(CommandSender sender, String label, String[] args) {
		// Skips the permission check that Bukkit's PluginCommand makes.
		if (!executor.onCommand(sender, this, label, args) && usage != null) sender.sendMessage(usage.replace("<command>", label));
	}
}
