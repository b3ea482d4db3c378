// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final ConfigurationSection defaults = new ConfigurationSection(new LinkedHashMap<>());

	public FileConfiguration() {
		super(new LinkedHashMap<>());
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Copies missing defaults at once, where Bukkit only sets an option.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		if (value) {
			for (String path : defaults.getKeys(true)) {
				if (get(path) == null && !(defaults.get(path) instanceof Map)) set(path, defaults.get(path));
			}
		}
		return this;
	}

	/**
	 * Unlike Bukkit, parent folders are not created first.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(map, w);
		}
	}
}
