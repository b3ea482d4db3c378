/*
 * Registers a BungeeCord command named globalchatplus, with the alias gcp and tied to the
 * chat.reload permission. Its reload argument asks the proxy-side configuration manager to reload
 * and confirms to the sender.
 */
package me.dranorio.globalchat.bungee.Commands;

import me.dranorio.globalchat.bungee.Managers.ConfigurationManager;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class ReloadCommand extends Command {
	public ReloadCommand() {
		super("globalchatplus", "chat.reload", new String[] {"gcp"});
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// Each failure branch returns early, so the reload runs only on a valid call.
		if (args.length < 1) {
			sender.sendMessage(new TextComponent(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Usage: /gcp reload"));
			return;
		}
		// The argument is matched case-insensitively, so RELOAD also works, and arguments after
		// the first are ignored.
		if (!args[0].equalsIgnoreCase("reload")) {
			sender.sendMessage(new TextComponent(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Invalid arguments!"));
			return;
		}
		ConfigurationManager.getManager().reloadConfig();
		sender.sendMessage(new TextComponent(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Reloaded configuration."));
	}
}
