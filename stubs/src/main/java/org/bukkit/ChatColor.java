// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit;

/** A colour prints as the section sign and its code, as chat colours are written. */
public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	/** The text without any section sign and the code after it. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("§.?", "");
	}
}
