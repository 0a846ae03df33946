package ch.elbevik.teleporter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.session;

/** Drives this part in the stand-in server, as a player at its console would. */
class maintest {

	@TempDir
	File folder;

	@Test
	void firstStartWritesConfigAndAnswersHelp() throws Exception {
		session s = new session(folder);
		assertEquals(3, s.saved().getInt("Config.teleportcooldown"));
		assertEquals("[player] ======TELEPORTER======\n[player] Type /tphelp player for Player-help\n[player] Type /tphelp admin for Admin-help\n", s.run(0, "/tphelp"));
	}
}
