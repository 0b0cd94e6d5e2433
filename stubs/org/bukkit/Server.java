// Minecraft server stand-in: loads the plug-in from plugin.yml and plays what players do, a line each from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> online = new LinkedHashMap<>();
	final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	static File folder;
	JavaPlugin plugin;
	ScheduledExecutorService tasks;

	public static void main(String[] args) throws Exception {
		folder = new File(args.length > 0 ? args[0] : "plugins");
		Server server = Bukkit.server = new Server();
		server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.play(in.nextLine());
		server.disable();
	}

	void enable() {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		try {
			plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		plugin.dataFolder = new File(folder, (String) yml.get("name"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(name, c.get("usage"), plugin)));
		tasks = Executors.newSingleThreadScheduledExecutor();
		plugin.onEnable();
	}

	void disable() {
		plugin.onDisable();
		handlers.clear();
		commands.clear();
		tasks.shutdownNow();
	}

	public Server getPluginManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, m));
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Runs tasks on its own thread, not on the main thread where Bukkit runs sync tasks.
		tasks.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}

	<E extends PlayerEvent> E fire(E event, Player p, String message) throws Exception {
		event.player = p;
		event.message = message;
		// Handlers run in registration order, unlike Bukkit, which orders them by EventPriority.
		for (Map.Entry<Listener, Method> h : new ArrayList<>(handlers)) if (h.getValue().getParameterTypes()[0].isInstance(event)) h.getValue().invoke(h.getKey(), event);
		return event;
	}

	void announce(String m) { if (m != null && !m.isEmpty()) Bukkit.broadcastMessage(m); }

	void quit(Player p, String message) throws Exception {
		online.remove(p.getName());
		announce(fire(new PlayerQuitEvent(), p, message).message);
	}

	void play(String line) throws Exception {
		String[] w = line.split(" ");
		Player p = online.get(w[1]);
		switch (w[0]) {
		case "join":
			p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			online.put(w[1], p);
			announce(fire(new PlayerJoinEvent(), p, w[1] + " joined the game").message);
			break;
		case "chat":
			String text = line.split(" ", 3)[2];
			if (!text.startsWith("/")) {
				if (!fire(new AsyncPlayerChatEvent(), p, text).cancelled) Bukkit.broadcastMessage("<" + w[1] + "> " + text);
			} else if (p == null || !fire(new PlayerCommandPreprocessEvent(), p, text).cancelled) {
				// Console commands fire no event here, while Bukkit fires ServerCommandEvent for
				// them.
				CommandSender s = p == null ? Bukkit.getConsoleSender() : p;
				String[] a = text.substring(1).split(" ");
				// Lookup uses the exact name only, and aliases from plugin.yml are ignored.
				Command c = commands.get(a[0].toLowerCase());
				if (c == null) s.sendMessage("Unknown command.");
				else c.execute(s, a[0], Arrays.copyOfRange(a, 1, a.length));
			}
			break;
		case "kick":
			quit(p, fire(new PlayerKickEvent(), p, w[1] + " left the game").message);
			break;
		case "die":
			announce(fire(new PlayerDeathEvent(), p, w[1] + " died").message);
			break;
		case "quit":
			quit(p, w[1] + " left the game");
		}
	}
}
