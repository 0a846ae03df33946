// Stand-in for the Bukkit API (no registry serves it here): only what the teleporter parts call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML document read and written with dotted paths, such as Config.Locations.spawn.x, over its nested maps. */
public class FileConfiguration {

	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	public static FileConfiguration load(InputStream in) {
		return new FileConfiguration(section(new Yaml().load(in)));
	}

	/** YAML reads a key such as 1 as a number; paths name every key as text. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (value instanceof Map) {
			((Map<Object, Object>) value).forEach((k, v) -> map.put(String.valueOf(k), v instanceof Map ? section(v) : v));
		}
		return map;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(root), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The map that holds the path's last key, made on the way when make is true, else null where one is missing. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String[] keys, boolean make) {
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if (!(next instanceof Map)) {
				if (!make) {
					return null;
				}
				next = new LinkedHashMap<String, Object>();
				map.put(keys[i], next);
			}
			map = (Map<String, Object>) next;
		}
		return map;
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = parent(keys, false);
		return map == null ? null : map.get(keys[keys.length - 1]);
	}

	/** Stores the value at the path; null removes the key and all below it. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		if (value == null) {
			Map<String, Object> map = parent(keys, false);
			if (map != null) {
				map.remove(keys[keys.length - 1]);
			}
		} else {
			parent(keys, true).put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** A new list each call; empty where the path holds none. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(v -> list.add(String.valueOf(v)));
		}
		return list;
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		return get(path) instanceof Number n ? n.intValue() : def;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}
}
