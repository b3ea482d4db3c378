/*
 * Holds the Bukkit side's two YAML files behind one eagerly created singleton: config.yml for chat
 * prefixes and rank formats, and symbols.yml for the trigger characters. startup must run first,
 * because it sets the file paths, creates missing files, loads both files and merges in defaults.
 * reload and the getters depend on that state. The getters read in-memory copies, which reload
 * replaces with fresh ones read from disk.
 */
package me.dranorio.globalchat.bukkit.Managers;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ConfigurationManager {
	private ConfigurationManager() {
	}

	public static ConfigurationManager instance = new ConfigurationManager();

	FileConfiguration config;
	FileConfiguration symbols;

	File cfile;
	File sfile;

	public static ConfigurationManager getInstance() {
		return instance;
	}

	public void startup(Plugin p) {
		cfile = new File(p.getDataFolder(), "config.yml");
		this.config = p.getConfig();
		// The folder must exist before createNewFile, which otherwise throws IOException.
		if (!p.getDataFolder().exists()) p.getDataFolder().mkdir();
		if (!cfile.exists()) {
			try {
				cfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getLogger().log(Level.SEVERE, "[ SEND ERROR CODE STARTING HERE TO AUTHOR ]");
				e.printStackTrace();
			}
		}
		this.config = YamlConfiguration.loadConfiguration(cfile);
		sfile = new File(p.getDataFolder(), "symbols.yml");
		if (!sfile.exists()) {
			try {
				sfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getLogger().log(Level.SEVERE, "[ SEND ERROR CODE STARTING HERE TO AUTHOR ]");
				e.printStackTrace();
			}
		}
		this.symbols = YamlConfiguration.loadConfiguration(sfile);
		loadDefaultSymbols();
		loadDefaultConfig();
	}

	public void loadDefaultSymbols() {
		this.symbols.addDefault("Version", "1.1.0");
		this.symbols.addDefault("global", "#");
		this.symbols.addDefault("staff", "@");
		// addDefault never overwrites existing entries, so copyDefaults plus save writes only the
		// keys missing from the file. reload then replaces the objects with what was saved.
		this.symbols.options().copyDefaults(true);
		saveSymbols();
		reload();
	}

	public void loadDefaultConfig() {
		this.config.addDefault("Version", "1.1.0");
		this.config.addDefault("globalchat", "&f[&eglobal&e] ");
		this.config.addDefault("staffchat", "&f[&8staffchat&f] ");
		this.config.addDefault("default", "&7%player &7: &f%message");
		this.config.addDefault("ranks.rank1", "&a[Rank 1] %player &7: &f%message");
		this.config.addDefault("ranks.rank2", "&4[Rank 2] %player &7: &f%message");
		this.config.addDefault("ranks.rank3", "&5[Rank 3] %player &7: &f%message");
		this.config.addDefault("ranks.rank4", "&e[Rank 4] %player &7: &f%message");
		this.config.addDefault("ranks.rank5", "&b[Rank 5] %player &7: &f%message");
		this.config.options().copyDefaults(true);
		saveConfig();
		reload();
	}

	public String getRank(Player p) {
		// getKeys(true) also lists nested keys. The first key whose chat.rank.<key> permission the
		// player holds wins, so with the default file a player holding rank2 and rank4 gets the
		// rank2 format.
		for (String key : this.config.getConfigurationSection("ranks").getKeys(true)) {
			if (p.hasPermission("chat.rank." + key)) return this.config.getString("ranks." + key);
		}

		// Players without any rank permission get the default format.
		return this.config.getString("default");
	}

	public String getSymbol(String type) {
		switch (type) {
			case "global":
				return this.symbols.getString("global");
			case "staff":
				return this.symbols.getString("staff");
			default:
				// Only global and staff are looked up; any other type gets a fixed tilde.
				return "~";
		}
	}

	public String getGlobalChat() {
		return this.config.getString("globalchat");
	}

	public String getStaffChat() {
		return this.config.getString("staffchat");
	}

	public void reload() {
		// Reads from cfile and sfile, which only startup sets.
		this.config = YamlConfiguration.loadConfiguration(cfile);
		this.symbols = YamlConfiguration.loadConfiguration(sfile);
	}

	public void saveSymbols() {
		try {
			symbols.save(sfile);
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "[ SEND ERROR CODE STARTING HERE TO AUTHOR ]");
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			config.save(cfile);
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "[ SEND ERROR CODE STARTING HERE TO AUTHOR ]");
			e.printStackTrace();
		}
	}
}
