/*
 * Lazily creates one shared manager that, on first use, copies the bundled config.yml and
 * symbols.yml into the plugin data folder if they are absent, then loads both YAML files. Its
 * getters read chat formats, chat symbols and a player's rank from them, and reloadConfig rereads
 * the files without copying defaults again.
 */
package me.dranorio.globalchat.bungee.Managers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.dranorio.globalchat.bungee.Main;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class ConfigurationManager {

    private static ConfigurationManager instance = null;
    private final Main gc = Main.getPlugin();
    private Configuration config;
    private Configuration symbols;

    private ConfigurationManager() {
        saveDefaultConfig();
        loadConfig();
    }

    public static ConfigurationManager getManager() {
        if(instance == null) {
            instance = new ConfigurationManager();
        }
        return instance;
    }

    private void loadConfig() {
        try {
            // If either load fails, the trace is printed and the field keeps its previous value,
            // which is null on the first load.
            config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(gc.getDataFolder(), "config.yml"));
            symbols = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(gc.getDataFolder(), "symbols.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        loadConfig();
    }

    private void saveDefaultConfig() {
        // The folder must exist first because Files.copy does not create parent directories.
        if (!gc.getDataFolder().exists()) gc.getDataFolder().mkdir();

        File configFile = new File(gc.getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            try {
                // Existing files are never overwritten, so edits survive restarts.
                Files.copy(gc.getResourceAsStream("config.yml"), configFile.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File symbolFile = new File(gc.getDataFolder(), "symbols.yml");
        if (!symbolFile.exists()) {
            try {
                Files.copy(gc.getResourceAsStream("symbols.yml"), symbolFile.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getSymbol(String type) {
        switch (type) {
            case "global": return symbols.getString("global");
            case "staff": return symbols.getString("staff");
        }
        // Any other type, such as "private", yields "~".
        return "~";
    }

    public String getGlobalChat() {
        return config.getString("globalchat");
    }

    public String getStaffChat() {
        return config.getString("staffchat");
    }

    public String getRank(ProxiedPlayer p) {
        // The first key in section order whose permission the player holds wins, so with keys
        // admin and mod and both permissions, ranks.admin is returned.
        for(String key : config.getSection("ranks").getKeys()) {
            if(p.hasPermission("chat.rank." + key)) return config.getString("ranks." + key);
        }
        return config.getString("default");
    }
}
