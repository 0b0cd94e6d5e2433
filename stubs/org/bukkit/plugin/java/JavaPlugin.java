// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements CommandExecutor {
	public File dataFolder;
	FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().commands.get(name); }
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	File file() { return new File(dataFolder, "config.yml"); }
	public void saveDefaultConfig() {
		try {
			dataFolder.mkdirs();
			if (!file().exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	/**
	 * A missing config.yml throws here, while Bukkit loads an empty config and adds the jar's
	 * config.yml as defaults.
	 */
	public void reloadConfig() {
		try (InputStream in = new FileInputStream(file())) { config = new FileConfiguration(new Yaml().load(in)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public void saveConfig() {
		try (Writer out = new FileWriter(file(), StandardCharsets.UTF_8)) { new Yaml().dump(getConfig(), out); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
