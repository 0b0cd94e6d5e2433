// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration(Map<String, Object> map) { super(map); }
	/**
	 * No dotted paths; non-strings throw here.
	 */
	public String getString(String key) { return (String) get(key); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
}
