/*
 * Handles /mutechat: with no arguments it shows usage, and with "toggle" it flips a shared static
 * mute flag and broadcasts who changed it. The chat listener reads that flag on every message;
 * senders without Chat.Chat only get a refusal.
 */
package Dev.Sylevik.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatCommand implements CommandExecutor{
	
	/**
	 * Volatile because the chat listener reads it on the asynchronous chat thread while this
	 * command writes it on the server thread.
	 */
	public static volatile boolean muteToggled = false; // muteToggled defaults to false, so it's not muted when the plugin enables 
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args){
		 if (cmd.getName().equalsIgnoreCase("mutechat") && args.length == 0){
			 if (!p.hasPermission("Chat.Chat")) {
				 p.sendMessage(ChatColor.RED + "You don't have permission!");
			 }
			 else if(p.hasPermission("Chat.Chat"))
			 {
				 p.sendMessage(ChatColor.RED + "/mutechat toggle");
				 
			 }
		}
		
		if (cmd.getName().equalsIgnoreCase("mutechat") && args.length == 1 && args[0].equalsIgnoreCase("toggle")){
				if(!p.hasPermission("Chat.Chat"))
				{
					p.sendMessage(ChatColor.RED + "You don't have permission!");
				}
				if((!muteToggled) && (p.hasPermission("Chat.Chat")))
				{
					muteToggled = true;
					Bukkit.broadcastMessage("§7[§bClearChat§7]" + ChatColor.AQUA + " The Chat Has Been Muted By {PLAYER}".replace("{PLAYER}", p.getName()));
					
				}
				else if((muteToggled == true) && (p.hasPermission("Chat.Chat")))
				{
					muteToggled = false;
					Bukkit.broadcastMessage("§7[§bClearChat§7]" + ChatColor.AQUA + " The Chat Has Been UnMuted By {PLAYER}".replace("{PLAYER}", p.getName()));
					
				}
			
		}
		
	
	           // Always returns true, so Bukkit never prints the command's usage, even for other
	           // arguments such as /mutechat foo.
	           return true;
	    }
	}
