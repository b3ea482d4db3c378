/*
 * Bukkit entry point: on enable it publishes itself as a static instance, loads the configuration,
 * then registers the chat listener and the gcp executor.
 */
package me.dranorio.globalchat.bukkit;

import me.dranorio.globalchat.bukkit.Commands.ReloadCommand;
import me.dranorio.globalchat.bukkit.Listeners.PlayerListener;
import me.dranorio.globalchat.bukkit.Managers.ConfigurationManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;

	public void onEnable() {
		// This is set first so getInstance is non-null before the listener uses it, and it stays
		// null until enable.
		instance = this;
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[GlobalChatPlus] version " + this.getDescription().getVersion() + " has been enabled!");
		ConfigurationManager.getInstance().startup(this);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		getCommand("gcp").setExecutor(new ReloadCommand());
	}

	public static Main getInstance() {
		return instance;
	}
}
