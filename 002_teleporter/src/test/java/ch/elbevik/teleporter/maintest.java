package ch.elbevik.teleporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.session.say;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.session;

/** Drives 002's main in the stand-in server, as a player at its console would. */
class maintest {

	@TempDir
	File folder;

	/**
	 * This is reassigned by restart(), and later assertions must use the returned session.
	 */
	session s;

	@BeforeEach
	void start() throws Exception {
		s = new session(folder);
	}

	@Test
	void firstStartWritesConfigAndAnswersHelp() throws Exception {
		assertEquals(3, s.saved().getInt("Config.teleportcooldown"));
		assertEquals("[player] ======TELEPORTER======\n[player] Type /tphelp player for Player-help\n[player] Type /tphelp admin for Admin-help\n", s.run(0, "/tphelp"));
	}

	@Test
	void laterStartReadsSavedLists() throws Exception {
		s.run(0, "/tplocation spawn", "/tprandomname mine");
		s = s.restart();
		// The disable message is printed on stop, and both lists are still listed afterwards, so
		// they were read back from config.yml.
		assertTrue(s.printed.contains("[teleporter]Disabled successfully"));
		assertEquals(say("[spawn]", "[mine]"), s.run(0, "/tplist", "/tprandomlist"));
	}

	@Test
	void tplocationStoresWhereThePlayerStands() throws Exception {
		s.run(0, "tp 10.5 70 -3 90 30 world_nether");
		assertEquals(say("Location saved."), s.run(0, "/tplocation shop"));
		FileConfiguration c = s.saved();
		assertEquals("world_nether", c.getString("Config.Locations.shop.world"));
		// Yaw 90 and pitch 30 are given in that order, so 30 under pi and 90 under yaw shows the
		// two were not swapped.
		assertEquals(List.of(10.5, 70.0, -3.0, 30.0, 90.0), List.of(c.getDouble("Config.Locations.shop.x"), c.getDouble("Config.Locations.shop.y"),
				c.getDouble("Config.Locations.shop.z"), c.getDouble("Config.Locations.shop.pi"), c.getDouble("Config.Locations.shop.yaw")));
		assertEquals(List.of("shop"), c.getStringList("Config.Locationlist"));
		// Both a missing name and an extra name are rejected before anything is stored.
		assertEquals(say("Too few arguments.", "Too many arguments."), s.run(0, "/tplocation", "/tplocation a b"));
		// After deop the player gets the usage line instead of a refusal message.
		assertEquals("[player] /tplocation <name>\n", s.run(0, "deop", "/tplocation other"));
	}

	@Test
	void tptoTeleportsAfterTheCooldown() {
		s.run(0, "tp 5 80 7 45 -20", "/tplocation home", "tp 0 64 0");
		// A cooldown of 3 at 20 ticks a second needs 60 ticks, so after 59 only the notice is
		// printed.
		assertEquals(say("You will be teleported in a moment..."), s.run(59, "/tpto home"));
		// The single remaining tick moves the player with the stored yaw and pitch, then plays the
		// sound, then confirms.
		assertEquals("[player] teleported to world 5.0 80.0 7.0 yaw 45.0 pitch -20.0\n[player] hears ITEM_PICKUP\n" + say("You have been teleported."), s.run(1));
		// Without operator status /tpto answers with its usage line and does not teleport.
		assertEquals(say("There is no location of that name.", "Too few arguments.") + "[player] /tpto <name>\n", s.run(60, "/tpto nowhere", "/tpto", "deop", "/tpto home"));
	}

	@Test
	void tplistShowsTheNames() {
		s.run(0, "/tplocation spawn", "/tplocation shop");
		assertEquals(say("[spawn, shop]", "Too many arguments."), s.run(0, "/tplist", "/tplist x"));
	}

	@Test
	void tpremoveForgetsTheLocationForGood() throws Exception {
		// spawn is saved twice here, yet a single removal is enough for the next /tpremove to find
		// nothing.
		s.run(0, "/tplocation spawn", "/tplocation shop", "/tplocation spawn");
		assertEquals(say("Location removed.", "[shop]", "There is no location of that name."), s.run(0, "/tpremove spawn", "/tplist", "/tpremove spawn"));
		s = s.restart();
		// Only shop remains after the restart, so the removal was written to the file.
		assertEquals(say("[shop]"), s.run(0, "/tplist"));
	}

	@Test
	void tprandomnameCreatesAList() throws Exception {
		assertEquals(say("Random list created.", "That random list exists already."), s.run(0, "/tprandomname mine", "/tprandomname mine"));
		// The new list's name is stored under Randomlocationlist.
		assertEquals(List.of("mine"), s.saved().getStringList("Config.Randomlocationlist"));
	}

	@Test
	void tprandomAddsNumberedPoints() throws Exception {
		s.run(0, "/tprandomname mine", "/tprandom mine", "tp 3 50 3");
		assertEquals(say("Random point added.", "Create that random list first."), s.run(0, "/tprandom mine", "/tprandom cave"));
		FileConfiguration c = s.saved();
		// Points are numbered from 1 in the order added: 1.x is 0 from the start position, 2.x is
		// 3, and the count is 2.
		assertEquals(List.of(2, 0.0, 3.0), List.of(c.getInt("Config.RandomLocationsAmount.mine"), c.getDouble("Config.RandomLocations.mine.1.x"), c.getDouble("Config.RandomLocations.mine.2.x")));
	}

	@Test
	void tprandomlistShowsTheLists() {
		s.run(0, "/tprandomname mine", "/tprandomname cave");
		assertEquals(say("[mine, cave]"), s.run(0, "/tprandomlist"));
	}

	@Test
	void tptorandomReachesEachPoint() {
		s.run(0, "/tprandomname mine", "tp 1 60 1", "/tprandom mine", "tp 2 60 2", "/tprandom mine");
		// The set must equal both points, so the random choice may skip neither.
		assertEquals(Set.of("world 1.0 60.0 1.0 yaw 0.0 pitch 0.0", "world 2.0 60.0 2.0 yaw 0.0 pitch 0.0"), s.reached("/tptorandom mine"));
		assertEquals(say("There is no random list of that name."), s.run(0, "/tptorandom cave"));
		// An empty list waits the full 60 ticks, and the teleport is then cancelled.
		assertEquals(say("Random list created.", "You will be teleported in a moment...", "Teleport cancelled."), s.run(60, "/tprandomname cave", "/tptorandom cave"));
	}

	@Test
	void tprandomamountCountsThePoints() {
		s.run(0, "/tprandomname mine", "/tprandom mine", "/tprandom mine");
		assertEquals(say("There are 2 Randomlocations.", "There is no random list of that name."), s.run(0, "/tprandomamount mine", "/tprandomamount cave"));
	}

	@Test
	void tprandomremoveDropsTheListForGood() throws Exception {
		s.run(0, "/tprandomname mine", "/tprandom mine");
		s = s.restart();
		assertEquals(say("Random list removed.", "[]", "There is no random list of that name."), s.run(0, "/tprandomremove mine", "/tprandomlist", "/tprandomremove mine"));
		// The points are removed from the file along with the list name.
		assertNull(s.saved().getString("Config.RandomLocations.mine"));
		s = s.restart();
		// The list stays empty after a second restart.
		assertEquals(say("[]"), s.run(0, "/tprandomlist"));
	}

	@Test
	void tpinfoShowsTheInfoPage() {
		assertTrue(s.run(0, "/tpinfo").startsWith("[player] ======TELEPORTER======\n[player] Author: ExampleAuthor\n"));
	}

	@Test
	void tphelpShowsEachPage() {
		assertTrue(s.run(0, "/tphelp player").contains("[player] /tpto <name> Teleports you to the desired Teleport-Point\n"));
		assertTrue(s.run(0, "/tphelp admin").contains("[player] /tprandomremove <name> Removes a Random-List.\n"));
		assertEquals(say("Type /tphelp player, or /tphelp admin"), s.run(0, "/tphelp other"));
	}

	@Test
	void consoleGetsTheUsageAndChangesNothing() throws Exception {
		// The console is sent the usage line for each command.
		assertEquals("[console] /tplocation <name>\n[console] /tprandomname <list>\n", s.run(0, "tplocation spawn", "tprandomname mine"));
		// Neither list gains a name, so the console lines stored nothing.
		assertEquals(List.of(List.of(), List.of()), List.of(s.saved().getStringList("Config.Locationlist"), s.saved().getStringList("Config.Randomlocationlist")));
	}
}
