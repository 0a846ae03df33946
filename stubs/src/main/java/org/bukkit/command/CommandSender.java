// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
