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

/** Drives main and teleporterevent in the stand-in server, as a player at its console would. */
class maintest {

	/**
	 * This is expected ahead of any teleport, custom message or cancellation that follows the
	 * delay.
	 */
	static final String COOLDOWN = "You will be teleported in a moment...";

	static final String NOPERM = "You have no permission for that.";

	/**
	 * JUnit gives each test its own empty directory, so no config.yml carries over from one test
	 * to the next.
	 */
	@TempDir
	File folder;

	/**
	 * This is reassigned by restart(), and later assertions must go through the returned session.
	 */
	session s;

	@BeforeEach
	void start() throws Exception {
		s = new session(folder);
	}

	String where() {
		return s.server.player.getLocation().toString();
	}

	@Test
	void firstStartWritesConfigAndAnswersHelp() throws Exception {
		assertEquals(3, s.saved().getInt("Config.teleportcooldown"));
		assertEquals("[player] ======TELEPORTER======\n[player] Type /tphelp player for Player-help\n[player] Type /tphelp admin for Admin-help\n", s.run(0, "/tphelp"));
	}

	@Test
	void laterStartReadsSavedListsAndSignsWork() throws Exception {
		s.run(0, "/tplocation spawn", "/tprandomname mine");
		s = s.restart();
		// The lists must still be there after the disable message, so they are read back from
		// config.yml and are not only held in memory.
		assertTrue(s.printed.contains("[teleporter]Disabled successfully"));
		assertEquals(say("[spawn]", "[mine]"), s.run(0, "/tplist", "/tprandomlist"));
		// Only the tail is checked, since creating the sign prints its own messages first.
		assertTrue(s.run(0, "sign [Teleporter]|Location|spawn||", "click").endsWith(say(COOLDOWN)));
	}

	@Test
	void tplocationStoresWhereThePlayerStands() throws Exception {
		// Yaw 90 and pitch 30 are given in that order, so the stored pi and yaw can be told apart.
		s.run(0, "tp 10.5 70 -3 90 30 world_nether");
		assertEquals(say("Location saved."), s.run(0, "/tplocation shop"));
		FileConfiguration c = s.saved();
		assertEquals("world_nether", c.getString("Config.Locations.shop.world"));
		// The order is x, y, z, pi, yaw, so 30 under pi and 90 under yaw shows the two were not
		// swapped.
		assertEquals(List.of(10.5, 70.0, -3.0, 30.0, 90.0), List.of(c.getDouble("Config.Locations.shop.x"), c.getDouble("Config.Locations.shop.y"),
				c.getDouble("Config.Locations.shop.z"), c.getDouble("Config.Locations.shop.pi"), c.getDouble("Config.Locations.shop.yaw")));
		// A new location starts with bmsg false and a placeholder msg.
		assertEquals("false Write your TP-Message here, and set 'bmsg' to true", c.getBoolean("Config.Locations.shop.bmsg") + " " + c.getString("Config.Locations.shop.msg"));
		assertEquals(List.of("shop"), c.getStringList("Config.Locationlist"));
		// The argument count is checked for zero and for two names, and a repeated save of shop is
		// refused rather than overwritten.
		assertEquals(say("Too few arguments.", "Too many arguments.", "That location exists already."), s.run(0, "/tplocation", "/tplocation a b", "/tplocation shop"));
		assertEquals(say(NOPERM), s.run(0, "deop", "/tplocation other"));
	}

	@Test
	void tptoTeleportsAfterTheCooldown() throws Exception {
		s.run(0, "tp 5 80 7 45 -20", "/tplocation home", "tp 0 64 0");
		// With a cooldown of 3 and 20 ticks a second, 59 ticks are one short of the 60 the
		// teleport waits for, so only the notice is printed.
		assertEquals(say(COOLDOWN), s.run(59, "/tpto home"));
		// The last tick moves the player with the stored yaw and pitch, then plays the pickup
		// sound, then confirms.
		assertEquals("[player] teleported to world 5.0 80.0 7.0 yaw 45.0 pitch -20.0\n[player] hears ITEM_PICKUP\n" + say("You have been teleported."), s.run(1));
		FileConfiguration c = s.saved();
		c.set("Config.Locations.home.bmsg", true);
		c.set("Config.Locations.home.msg", "&aWelcome home.");
		c.save(new File(folder, "plugins/teleporter/config.yml"));
		// The restart is needed because the plugin reads config.yml only once per load.
		s = s.restart();
		// With bmsg true the output ends with the custom text, and the &a code does not appear in
		// it.
		assertTrue(s.run(60, "/tpto home").endsWith(say("Welcome home.")));
		assertEquals(say("There is no location of that name.", "Too few arguments.", NOPERM), s.run(60, "/tpto nowhere", "/tpto", "deop", "/tpto home"));
	}

	@Test
	void tplistShowsTheNames() {
		// The two save confirmations are cut off the front, and the names come back in the order
		// they were saved.
		assertEquals(say("[spawn, shop]", "Too many arguments."), s.run(0, "/tplocation spawn", "/tplocation shop", "/tplist", "/tplist x").substring(say("Location saved.", "Location saved.").length()));
	}

	@Test
	void tpremoveForgetsTheLocationForGood() throws Exception {
		s.run(0, "/tplocation spawn", "/tplocation shop");
		assertEquals(say("Location removed.", "[shop]", "There is no location of that name."), s.run(0, "/tpremove spawn", "/tplist", "/tpto spawn"));
		// After the restart only shop remains, so the removal reached the file.
		s = s.restart();
		assertEquals(say("[shop]"), s.run(0, "/tplist"));
		assertEquals(say("Too few arguments.", "Too many arguments.", "There is no location of that name.", NOPERM), s.run(0, "/tpremove", "/tpremove a b", "/tpremove spawn", "deop", "/tpremove shop"));
	}

	@Test
	void tprandomnameCreatesAnEmptyList() throws Exception {
		assertEquals(say("Random list created.", "That random list exists already."), s.run(0, "/tprandomname mine", "/tprandomname mine"));
		// The default of -1 tells a missing key apart from a stored count of 0.
		assertEquals(0, s.saved().getInt("Config.RandomLocationsAmount.mine", -1));
		assertEquals(say(NOPERM), s.run(0, "deop", "/tprandomname cave"));
	}

	@Test
	void tprandomAddsNumberedPoints() throws Exception {
		s.run(0, "/tprandomname mine", "/tprandom mine", "tp 3 50 3");
		assertEquals(say("Random point added.", "Create that random list first."), s.run(0, "/tprandom mine", "/tprandom cave"));
		FileConfiguration c = s.saved();
		// Points are numbered from 1 in the order added: 1.x is 0 from the start position and 2.x
		// is 3, which gives a count of 2.
		assertEquals(List.of(2, 0.0, 3.0), List.of(c.getInt("Config.RandomLocationsAmount.mine"), c.getDouble("Config.RandomLocations.mine.1.x"), c.getDouble("Config.RandomLocations.mine.2.x")));
	}

	@Test
	void tprandomlistShowsTheLists() {
		assertTrue(s.run(0, "/tprandomname mine", "/tprandomname cave", "/tprandomlist").endsWith(say("[mine, cave]")));
	}

	@Test
	void tptorandomReachesEachPoint() {
		s.run(0, "/tprandomname mine", "tp 1 60 1", "/tprandom mine", "tp 2 60 2", "/tprandom mine");
		// The set must equal both points, so the random choice may skip neither.
		assertEquals(Set.of("world 1.0 60.0 1.0 yaw 0.0 pitch 0.0", "world 2.0 60.0 2.0 yaw 0.0 pitch 0.0"), s.reached("/tptorandom mine"));
		assertEquals(say("There is no random list of that name."), s.run(0, "/tptorandom cave"));
		// An empty list still waits out the 60 ticks before the teleport is cancelled.
		assertEquals(say("Random list created.", COOLDOWN, "Teleport cancelled."), s.run(60, "/tprandomname cave", "/tptorandom cave"));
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
		// The points are deleted from the file along with the name.
		assertNull(s.saved().getString("Config.RandomLocations.mine"));
		s = s.restart();
		assertEquals(say("[]"), s.run(0, "/tprandomlist"));
	}

	@Test
	void tpinfoShowsTheInfoPage() {
		assertTrue(s.run(0, "/tpinfo").startsWith("[player] ======TELEPORTER======\n[player] Author: SampleAuthor\n"));
		assertEquals(say("Too many arguments."), s.run(0, "/tpinfo x"));
	}

	@Test
	void consoleGetsTheUsage() {
		// Console lines run no command here and only print each usage line.
		assertEquals("[console] /tpinfo\n[console] /tplist\n", s.run(0, "tpinfo", "tplist"));
	}

	@Test
	void tphelpShowsEachPage() {
		assertTrue(s.run(0, "/tphelp player").contains("[player] /tpto <name> Teleports you to the desired Teleport-Point\n"));
		assertTrue(s.run(0, "/tphelp admin").contains("[player] /tprandomremove <name> Removes a Random-List.\n"));
		assertEquals(say("Type /tphelp player, or /tphelp admin", NOPERM, NOPERM), s.run(0, "/tphelp other", "deop", "/tphelp player", "/tphelp admin"));
	}

	@Test
	void tpchangelogShowsTheChangelog() {
		assertTrue(s.run(0, "/tpchangelog").startsWith("[player] ======CHANGELOG=======\n[player] -  Fixed an Illegal Argument"));
	}

	@Test
	void locationSignTeleportsAfterTheCooldown() {
		s.run(0, "/tplocation spawn", "tp 8 64 8", "sign [Teleporter]|Location|nowhere||");
		assertEquals(say("There is no location of that name."), s.run(0, "click"));
		s.run(0, "tp 9 64 9", "sign [Teleporter]|Location|spawn||");
		assertEquals(say(COOLDOWN), s.run(59, "click"));
		s.run(1);
		assertEquals("world 0.0 64.0 0.0 yaw 0.0 pitch 0.0", where());
		// The player is moved back onto the spawn sign, since the teleport took them off it.
		s.run(0, "tp 9 64 9", "deop");
		assertEquals(say(NOPERM), s.run(0, "click"));
	}

	@Test
	void randomSignReachesEachPoint() {
		s.run(0, "/tprandomname mine", "tp 1 60 1", "/tprandom mine", "tp 2 60 2", "/tprandom mine", "tp 0 64 0", "sign [Teleporter]|Random|mine||");
		assertEquals(Set.of("world 1.0 60.0 1.0 yaw 0.0 pitch 0.0", "world 2.0 60.0 2.0 yaw 0.0 pitch 0.0"), s.reached("click"));
		s.run(0, "/tprandomname cave", "tp 6 64 6", "sign [Teleporter]|Random|cave||");
		assertEquals(say(COOLDOWN, "Teleport cancelled."), s.run(60, "click"));
	}

	@Test
	void onlyAnAdminMakesATeleportSign() {
		s.run(0, "/tplocation spawn");
		assertEquals(say("Teleporter sign created.") + "[player] hears ITEM_PICKUP\n", s.run(0, "sign [Teleporter]|Location|spawn||"));
		s.run(0, "tp 4 64 4", "deop");
		assertEquals(say(NOPERM), s.run(0, "sign [Teleporter]|Location|spawn||"));
		// A refused sign gives no output at all on click, even after 60 ticks.
		assertEquals("", s.run(60, "click"));
	}
}
