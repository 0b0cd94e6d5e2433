// Bukkit API stand-in.
package org.bukkit.event.player;

/**
 * No kick reason or cancelling, unlike Bukkit.
 */
public class PlayerKickEvent extends PlayerEvent {
	public void setLeaveMessage(String m) { message = m; }
}
