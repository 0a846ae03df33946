// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
