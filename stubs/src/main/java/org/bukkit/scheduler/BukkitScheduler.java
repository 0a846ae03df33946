// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {

	/** Runs the task on the server's main thread once that many ticks have passed. */
	void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay);
}
