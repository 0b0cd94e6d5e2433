/*
 * Blocks chat while the /mutechat flag is on: messages from players without Chat.Chat are
 * cancelled and the sender is told, while permitted players keep chatting.
 */
package Dev.Sylevik.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	@EventHandler
	public void onPlayerChat(final AsyncPlayerChatEvent event){
	Player p = event.getPlayer();
	if(ChatCommand.muteToggled) {
		if(!p.hasPermission("Chat.Chat"))
		{
		   event.setCancelled(true);
		   p.sendMessage(ChatColor.RED + "The chat is muted!");	
		   p.sendMessage("The Chat Has Been Muted");
		}
		else if (p.hasPermission("Chat.Chat"))
		{
			event.setCancelled(false);
		}
		
	}
	}
	}
