// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/** Fired before the lines are written on a sign; when cancelled, they are not. */
public class SignChangeEvent {

	private final Player player;
	private final String[] lines;
	private boolean cancelled;

	public SignChangeEvent(Player player, String[] lines) {
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
