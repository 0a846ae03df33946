// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

	/** Each @EventHandler method of the listener, private ones too, gets the events of its parameter type. */
	void registerEvents(Listener listener, JavaPlugin plugin);
}
