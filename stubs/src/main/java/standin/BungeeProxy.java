// Stand-in for a BungeeCord proxy, not a proxy: loads plug-ins with the real BungeeCord API and runs players' chat and commands through them.
package standin;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeProxy extends Host<ProxiedPlayer> {
	private PluginManager pluginManager;

	public BungeeProxy(File pluginsFolder) {
		Logger logger = Logger.getLogger("BungeeCord");
		ProxyConfig config = mock(ProxyConfig.class);
		ProxyServer proxy = mock(ProxyServer.class, i -> {
			switch (i.getMethod().getName()) {
				case "getLogger": return logger;
				case "getPluginsFolder": return pluginsFolder;
				case "getPlayers": return players.values();
				case "getPluginManager": return pluginManager;
				case "getConfig": return config;
				// Any translation key yields a placeholder, not BungeeCord's message text.
				case "getTranslation": return "<translation '" + i.getArgument(0) + "' missing>";
			}
			return RETURNS_DEFAULTS.answer(i);
		});
		// BungeeCord allows one global instance, so later proxies in this JVM keep the first.
		if (ProxyServer.getInstance() == null) ProxyServer.setInstance(proxy);
		pluginManager = new PluginManager(proxy);
		pluginManager.detectPlugins(pluginsFolder);
		pluginManager.loadPlugins();
		pluginManager.enablePlugins();
	}

	@Override
	protected ProxiedPlayer player(String name, List<String> permissions) {
		return mock(ProxiedPlayer.class, i -> {
			switch (i.getMethod().getName()) {
				case "getName": return name;
				case "hasPermission": return permissions.contains(i.getArgument(0));
				case "sendMessage":
					Object message = i.getArgument(0);
					print("[to " + name + "] " + (message instanceof BaseComponent ? ((BaseComponent) message).toPlainText() : message));
					return null;
			}
			return RETURNS_DEFAULTS.answer(i);
		});
	}

	@Override
	protected void chat(ProxiedPlayer player, String line) {
		ChatEvent event = pluginManager.callEvent(new ChatEvent(player, null, line));
		if (event.isCancelled()) return;
		// Other chat goes to all joined players instead of the player's server as in BungeeCord.
		if (event.isCommand()) pluginManager.dispatchCommand(player, line.substring(1));
		else for (ProxiedPlayer to : players.values()) to.sendMessage(new TextComponent("<" + player.getName() + "> " + line));
	}

	/** Argument: the plugins folder that holds the plug-in jars. */
	public static void main(String[] args) throws Exception {
		new BungeeProxy(new File(args[0])).run();
	}
}
