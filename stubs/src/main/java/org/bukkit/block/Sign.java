// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.block;

public interface Sign {

	/** Line 0 to 3 of the sign's text. */
	String getLine(int index);
}
