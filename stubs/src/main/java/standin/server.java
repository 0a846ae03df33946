// Stand-in for a Bukkit server (no registry serves one here): it loads one plugin, lets one player
// type commands, move, place and click signs, and runs delayed tasks by ticks, 20 a second.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class server implements Server, BukkitScheduler, PluginManager {

	private record handler(Object listener, Method method) {
	}

	private record task(long due, Runnable run) {
	}

	private final File folder;
	private final PrintStream out;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<handler> handlers = new ArrayList<>();
	private final List<task> tasks = new ArrayList<>();
	/** Placed signs, by world and block coordinates. */
	private final Map<String, Block> blocks = new HashMap<>();
	private final CommandSender console;
	/** The one player: in world "world" at 0 64 0, an operator at start. */
	public final Player player;
	private JavaPlugin plugin;
	private long now;

	/** A server whose plugins/ folder lies in folder, printing all that is sent to out. */
	public server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, new World(name));
		}
		player = new Player(new Location(worlds.get("world"), 0, 64, 0, 0, 0), out);
		console = message -> out.println("[console] " + ChatColor.stripColor(message));
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml through the loader, builds the main class it names and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((name, entry) -> commands.put(name.toLowerCase(), new Command(name, entry == null ? null : (String) entry.get("usage"))));
		JavaPlugin.nextDataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "stop":
				plugin.onDisable();
				return false;
			case "op":
			case "deop":
				player.setOp(words[0].equals("op"));
				break;
			case "tp":
				move(words);
				break;
			case "sign":
				sign(line.trim().substring(4).trim());
				break;
			case "click":
				Block block = blocks.get(key(player.getLocation()));
				fire(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
				break;
			default:
				if (words[0].startsWith("/")) {
					command(player, words);
				} else {
					command(console, words);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
		return true;
	}

	/** tp x y z [yaw pitch] [world] */
	private void move(String[] words) {
		if (words.length < 4 || words.length > 7) {
			out.println("[server] tp <x> <y> <z> [<yaw> <pitch>] [<world>]");
			return;
		}
		Location at = player.getLocation();
		World world = words.length % 2 == 1 ? worlds.get(words[words.length - 1]) : at.getWorld();
		if (world == null) {
			out.println("[server] no world " + words[words.length - 1]);
			return;
		}
		float yaw = words.length >= 6 ? Float.parseFloat(words[4]) : at.getYaw();
		float pitch = words.length >= 6 ? Float.parseFloat(words[5]) : at.getPitch();
		player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), yaw, pitch));
	}

	/** The player writes a sign where they stand: lines separated by |. */
	private void sign(String text) {
		String[] lines = {"", "", "", ""};
		String[] given = text.split("\\|", -1);
		System.arraycopy(given, 0, lines, 0, Math.min(lines.length, given.length));
		// The sign's text is fired as a SignChangeEvent before its BlockPlaceEvent, unlike a
		// Bukkit server, where the block is placed first and its text is written afterwards.
		SignChangeEvent change = new SignChangeEvent(player, lines);
		fire(change);
		Block block = new Block(Material.SIGN_POST, change.isCancelled() ? new String[] {"", "", "", ""} : lines);
		blocks.put(key(player.getLocation()), block);
		fire(new BlockPlaceEvent(player, block));
	}

	private static String key(Location at) {
		return at.getWorld().getName() + " " + (int) Math.floor(at.getX()) + " " + (int) Math.floor(at.getY()) + " " + (int) Math.floor(at.getZ());
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
		} else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			// The usage is sent exactly as declared, unlike Bukkit, which replaces <command> with
			// the label, splits the usage into lines and sends nothing when it is empty.
			sender.sendMessage(command.getUsage());
		}
	}

	private void fire(Object event) {
		for (handler h : new ArrayList<>(handlers)) {
			if (h.method().getParameterTypes()[0].isInstance(event)) {
				try {
					h.method().invoke(h.listener(), event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace(out);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Lets n ticks pass, running each task that falls due. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			now++;
			List<task> due = new ArrayList<>();
			tasks.removeIf(t -> t.due() <= now && due.add(t));
			for (task t : due) {
				try {
					t.run().run();
				} catch (RuntimeException e) {
					e.printStackTrace(out);
				}
			}
		}
	}

	/**
	 * Nothing is returned here, unlike Bukkit's scheduleSyncDelayedTask, which returns the id of
	 * the scheduled task.
	 */
	@Override
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) {
		tasks.add(new task(now + delay, run));
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new handler(listener, method));
			}
		}
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	/** java -jar stubs.jar <plugin jar>: console lines from standard input, 20 ticks a second. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar stubs/target/stubs.jar <plugin jar>");
			System.exit(2);
		}
		server s = new server(new File("."), System.out);
		s.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, server.class.getClassLoader()));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		while (true) {
			for (String line; (line = lines.poll(next - System.nanoTime(), TimeUnit.NANOSECONDS)) != null;) {
				if (!s.line(line)) {
					return;
				}
			}
			s.tick(1);
			next += 50_000_000L;
		}
	}
}
