/*
 * On enable, stores itself in a static field read by getPlugin, then registers a PlayerListener
 * and a ReloadCommand with the proxy's plug-in manager.
 */
package me.dranorio.globalchat.bungee;

import me.dranorio.globalchat.bungee.Commands.ReloadCommand;
import me.dranorio.globalchat.bungee.Listeners.PlayerListener;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {
	private static Main plugin;

	public void onEnable() {
		plugin = this;
		getProxy().getPluginManager().registerListener(this, new PlayerListener());
		getProxy().getPluginManager().registerCommand(this, new ReloadCommand());
	}

	public static Main getPlugin() {
		return plugin;
	}
}
