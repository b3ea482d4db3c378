/*
 * Handles the gcp command on a Bukkit server. The single argument reload re-reads the plugin's
 * YAML files through the shared configuration singleton and confirms in chat, and any other single
 * argument gets an error line.
 */
package me.dranorio.globalchat.bukkit.Commands;

import me.dranorio.globalchat.bukkit.Managers.ConfigurationManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments only the usage hint is sent. With two or more arguments neither branch
		// runs, so no reply is sent.
		if (args.length == 0) sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Usage: /gcp reload");
		if (args.length == 1)
			switch (args[0]) {
				case "reload":
					ConfigurationManager.getInstance().reload();
					sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Reloaded configuration.");
					break;
				default:
					sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "GlobalChat" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Invalid arguments!");
			}

		// Returning true keeps Bukkit from echoing the command's usage text.
		return true;
	}
}
