/*
 * Plugin entry point: on enable it saves the default config if absent, wires the mutechat executor
 * and chat listener, and registers itself for join, quit, kick, death and command-preprocess
 * events. Message texts come from config keys, with {name} or {PLAYER} substituted and & turned
 * into § colour codes. It also handles /clearchat itself, as the plugin's default command
 * executor.
 */
package Dev.Sylevik.Chat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	List<Player> staffList = new ArrayList<Player>();
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;

	
    public void onEnable(){
        Bukkit.getConsoleSender().sendMessage("§7[§bCustomChat§7]§b CustomChat has been Enabled!");
        // Only writes the bundled config.yml when none exists, so edits made on the server survive
        // restarts.
        File file = new File(this.getDataFolder(), "config.yml");    
        if (!file.exists())
        {
            saveDefaultConfig();
        }
        getCommand("mutechat").setExecutor(new ChatCommand());
		getServer().getPluginManager().registerEvents(new ChatListener(), this);
		
		// Registers this class too, so both join handlers (onJoin and onPlayerJoin) and both quit
		// handlers run for every such event.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Repeating task every second; currently does nothing
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
		    public void run() {
		    }
		}, 20, 20);
    }

    public void onDisable(){
        Bukkit.getConsoleSender().sendMessage("§7[§bCustomChat§7]§4 CustomChat has been Disabled!");
        this.reloadConfig();
    }
    @EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		p.sendMessage(this.getConfig().getString("QuitMessage"));
		saveConfig();	
    }
    
    @EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		p.sendMessage(this.getConfig().getString("JoinMessage"));
		saveConfig();	
    }
    @EventHandler
   public void Reload(PlayerCommandPreprocessEvent event) {
    	Player p = event.getPlayer();
    	String command = event.getMessage();
    	// Matches the whole message exactly, so "/reload confirm" or "/rl now" pass through
    	// untouched, as do commands from non-ops.
    	if ((command.equalsIgnoreCase("/rl") || command.equalsIgnoreCase("/reload")) && p.isOp()) {
    	// Cancelled so the server does not also run its own reload command.
    	event.setCancelled(true);
    	Bukkit.broadcastMessage("§bServer Reloading!");
    	Bukkit.reload();

    	Bukkit.broadcastMessage("§bServer Has been Reloaded ");
    	
    }
    }
    @EventHandler
    public void onPlayerKick(PlayerKickEvent e){
        e.setLeaveMessage(this.getConfig().getString("kick/ban").replace("{name}", e.getPlayer().getName()).replace("&", "§"));
    }
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        // getBoolean gives false for a missing key, so death messages are hidden unless on-death
        // is set to true.
        if(!this.getConfig().getBoolean("on-death")){
        e.setDeathMessage("");
        }
        
        
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
	Player p = e.getPlayer();
    	if(p.isOp()){
    		
    		  e.setJoinMessage(this.getConfig().getString("OpJoin").replace("{name}", e.getPlayer().getName()).replace("&", "§"));
    	}
    
    }
    @EventHandler
   public void onQuitEvent(PlayerQuitEvent e){
	Player p = e.getPlayer();
    	if(p.isOp()){
    		  e.setQuitMessage(this.getConfig().getString("OpLeave").replace("{name}", e.getPlayer().getName()).replace("&", "§"));
    	}
    
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	if(cmd.getName().equalsIgnoreCase("clearchat")){
	if(sender.hasPermission(this.getConfig().getString("clearChatPermission")) || sender.isOp()){
	        // Ninety-nine blank broadcast lines push earlier messages out of each client's visible
	        // chat before the notice is sent.
	        for(int i = 0; i < 99; i++) {
	        	Bukkit.broadcastMessage(" ");
	        }
	        Bukkit.broadcastMessage(this.getConfig().getString("ClearChatMessage").replace("&", "§").replace("{PLAYER}", sender.getName()));
	        return true;
	    }
	}
	// Returning false makes Bukkit show the command's usage, which happens when the sender lacks
	// the configured permission and is not op.
	return false;
}
}
