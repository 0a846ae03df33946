package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.configuration.file.FileConfiguration;

/** For the parts' tests: one start of the stand-in server over a folder, with the plugin of the test class path. */
public class session {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private final File folder;

	public final server server;

	/** What the plugin printed on the console while the session before this one stopped and this one started. */
	public String printed = "";

	public session(File folder) throws Exception {
		this.folder = folder;
		server = new server(folder, new PrintStream(out, true));
		server.load(session.class.getClassLoader());
	}

	/** What the console lines, then that many ticks, printed. */
	public String run(int ticks, String... lines) {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		server.tick(ticks);
		return out.toString();
	}

	/** plugins/teleporter/config.yml as it was last saved. */
	public FileConfiguration saved() throws Exception {
		try (FileInputStream in = new FileInputStream(new File(folder, "plugins/teleporter/config.yml"))) {
			return FileConfiguration.load(in);
		}
	}

	/** The lines the player gets for these messages, each behind the bundled prefix. */
	public static String say(String... messages) {
		StringBuilder lines = new StringBuilder();
		for (String message : messages) {
			lines.append("[player] [Teleporter] ").append(message).append('\n');
		}
		return lines.toString();
	}

	/** The places that many tries of the line reach, each try from 0 64 0 and waiting out the bundled cooldown. */
	public Set<String> reached(String line) {
		Set<String> places = new TreeSet<>();
		for (int i = 0; i < 40; i++) {
			run(60, "tp 0 64 0", line);
			places.add(server.player.getLocation().toString());
		}
		return places;
	}

	/** Stops this server and starts a new one over the same folder. */
	public session restart() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			server.line("stop");
			session next = new session(folder);
			next.printed = printed.toString();
			return next;
		} finally {
			System.setOut(console);
		}
	}
}
