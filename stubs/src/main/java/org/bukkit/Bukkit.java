// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	private static Server server;

	/**
	 * Unlike Bukkit, which refuses a second server, this stub replaces it.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
