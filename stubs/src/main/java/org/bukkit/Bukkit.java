// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
