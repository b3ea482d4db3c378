/*
 * Turns Bukkit chat messages that begin with a configured symbol into global or staff chat. The
 * matching branch cancels normal chat, then sendMessage formats the text with the sender's rank
 * format and sends it to each online player holding the matching read permission.
 */
package me.dranorio.globalchat.bukkit.Listeners;

import me.dranorio.globalchat.bukkit.Main;
import me.dranorio.globalchat.bukkit.Managers.ConfigurationManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerListener implements Listener {
	private final ConfigurationManager manager = ConfigurationManager.getInstance();

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (e.getMessage().startsWith("/")) return;

		if (p.hasPermission("chat.global.write") && e.getMessage().startsWith(manager.getSymbol("global"))) {
			e.setCancelled(true);
			// The event is already cancelled, so a bare symbol such as "# " is simply dropped.
			if (e.getMessage().substring(1).trim().length() < 1) return;
			sendMessage(p, e.getMessage(), false);
		} else if (p.hasPermission("chat.staff.write") && e.getMessage().startsWith(manager.getSymbol("staff"))) {
			e.setCancelled(true);
			if (e.getMessage().substring(1).trim().length() < 1) return;
			sendMessage(p, e.getMessage(), true);
		}
	}

	private void sendMessage(Player p, String msg, boolean staffOnly) {
		String globalchat = ChatColor.translateAlternateColorCodes('&', manager.getGlobalChat());
		String staffchat = ChatColor.translateAlternateColorCodes('&', manager.getStaffChat());
		// Stripping the first character removes a one-character symbol, so "#hi" becomes "hi".
		// Colour codes are translated after %message is inserted, so & codes the player types are
		// translated too.
		String format = ChatColor.translateAlternateColorCodes('&', manager.getRank(p).replace("%player", p.getName()).replace("%message", msg.substring(1)));

		for (Player pl : Main.getInstance().getServer().getOnlinePlayers()) {
			if (pl != null) {
				// A recipient holding both read permissions still gets one copy, chosen by
				// staffOnly.
				if (pl.hasPermission("chat.global.read") && !staffOnly) {
					pl.sendMessage(globalchat + format);
				}
				if (pl.hasPermission("chat.staff.read") && staffOnly) {
					pl.sendMessage(staffchat + format);
				}
			}
		}
	}
}
