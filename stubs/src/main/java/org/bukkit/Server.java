// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Only three of Bukkit's Server methods are declared here.
 */
public interface Server {
	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	CommandSender getConsoleSender();
}
