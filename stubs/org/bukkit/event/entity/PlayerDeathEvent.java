// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.player.PlayerEvent;

/**
 * Bukkit's extends EntityDeathEvent.
 */
public class PlayerDeathEvent extends PlayerEvent {
	public void setDeathMessage(String m) { message = m; }
}
