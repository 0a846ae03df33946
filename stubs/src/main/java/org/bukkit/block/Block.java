// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.block;

import org.bukkit.Material;

/** A placed sign block; its state reads the lines that were written on it. */
public class Block {

	private final Material type;
	private final String[] lines;

	public Block(Material type, String[] lines) {
		this.type = type;
		this.lines = lines;
	}

	public Material getType() {
		return type;
	}

	public Sign getState() {
		return index -> lines[index];
	}
}
