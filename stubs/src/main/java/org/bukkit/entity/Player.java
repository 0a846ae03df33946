// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/** The one player of the stand-in server; what it receives is printed. */
public class Player implements CommandSender {

	private final PrintStream out;
	private Location location;
	private boolean op = true;

	public Player(Location location, PrintStream out) {
		this.location = location;
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[player] " + ChatColor.stripColor(message));
	}

	/** No permission has a default here, so an operator has them all and anyone else none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
	}

	public boolean teleport(Location to) {
		location = to;
		out.println("[player] teleported to " + to);
		return true;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		out.println("[player] hears " + sound);
	}
}
