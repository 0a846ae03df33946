// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	BukkitScheduler getScheduler();

	/** The world of that name, or null. */
	World getWorld(String name);

	PluginManager getPluginManager();
}
