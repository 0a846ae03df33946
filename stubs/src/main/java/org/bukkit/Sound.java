// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit;

public enum Sound {
	ITEM_PICKUP
}
