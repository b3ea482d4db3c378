// Stand-in for a Bukkit server, not a Minecraft server: loads a plug-in jar as a server does and runs players' chat and commands through it.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitServer extends Host<Player> implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public BukkitServer(File jar, File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		pluginsFolder.mkdirs();
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		// Labels come only from plugin.yml keys; aliases are not registered, unlike Bukkit.
		for (Object label : description.getCommands().keySet()) commands.put((String) label, new PluginCommand());
		plugin.init(this, description, new File(pluginsFolder, description.getName()), commands);
		plugin.onEnable();
	}

	@Override
	protected Player player(String name, List<String> permissions) {
		return new Player() {
			public String getName() {
				return name;
			}

			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}

			public void sendMessage(String message) {
				print("[to " + name + "] " + message);
			}
		};
	}

	@Override
	protected void chat(Player player, String line) throws Exception {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split(" ");
			PluginCommand command = commands.get(words[0]);
			// An unknown label is ignored here, while a Bukkit server tells the player the command
			// is unknown.
			if (command != null) command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
		pluginManager.callEvent(event);
		// Every joined player gets the line, where Bukkit uses the event's recipients and format.
		if (!event.isCancelled()) for (Player to : players.values()) to.sendMessage("<" + player.getName() + "> " + line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public CommandSender getConsoleSender() {
		return this::print;
	}

	/** Arguments: the plug-in jar and the plugins folder. */
	public static void main(String[] args) throws Exception {
		new BukkitServer(new File(args[0]), new File(args[1])).run();
	}
}
