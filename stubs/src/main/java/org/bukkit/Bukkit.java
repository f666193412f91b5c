// Stand-in for the server's API.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static final PluginManager manager = new PluginManager();

	public static PluginManager getPluginManager() {
		return manager;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		// Finds only plugin-declared commands; the server also has built-in ones.
		PluginCommand command = manager.commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}
}
