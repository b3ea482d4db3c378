/*
 * On the BungeeCord proxy, cancels player chat messages that begin with the global or staff symbol
 * before the backend server sees them. It then rebroadcasts each one, formatted with the sender's
 * rank, to every connected player across the network who holds the matching read permission.
 */
package me.dranorio.globalchat.bungee.Listeners;

import me.dranorio.globalchat.bungee.Main;
import me.dranorio.globalchat.bungee.Managers.ConfigurationManager;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PlayerListener implements Listener {
	private final ConfigurationManager manager = ConfigurationManager.getManager();

	@EventHandler
	public void onPlayerChat(ChatEvent e) {
		// ChatEvent senders can also be server connections, so only players are handled.
		if (e.getSender() instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) e.getSender();
			// Commands also arrive as ChatEvents, so they pass through untouched.
			if (e.isCommand()) return;
			if (p.hasPermission("chat.global.write") && e.getMessage().startsWith(manager.getSymbol("global"))) {
				e.setCancelled(true);
				// The event is already cancelled, so a bare symbol with no text after it is simply
				// dropped.
				if (e.getMessage().substring(1).trim().length() < 1) return;
				sendMessage(p, e.getMessage(), false);
			} else if (p.hasPermission("chat.staff.write") && e.getMessage().startsWith(manager.getSymbol("staff"))) {
				e.setCancelled(true);
				if (e.getMessage().substring(1).trim().length() < 1) return;
				sendMessage(p, e.getMessage(), true);
			}
		}
	}

	private void sendMessage(ProxiedPlayer p, String msg, boolean staffOnly) {
		String globalchat = ChatColor.translateAlternateColorCodes('&', manager.getGlobalChat());
		String staffchat = ChatColor.translateAlternateColorCodes('&', manager.getStaffChat());
		// substring(1) removes the symbol, and & codes in the message text are translated after
		// substitution.
		String format = ChatColor.translateAlternateColorCodes('&', manager.getRank(p).replace("%player", p.getName()).replace("%message", msg.substring(1)));

		for (ProxiedPlayer pl : Main.getPlugin().getProxy().getPlayers()) {
			if (pl != null) {
				if (pl.hasPermission("chat.global.read") && !staffOnly) {
					pl.sendMessage(new TextComponent(globalchat + format));
				}
				if (pl.hasPermission("chat.staff.read") && staffOnly) {
					pl.sendMessage(new TextComponent(staffchat + format));
				}
			}
		}
	}
}
