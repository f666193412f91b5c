// Stand-in for the server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private File dataFolder;
	private PluginDescriptionFile description;

	public void init(File dataFolder, PluginDescriptionFile description) {
		this.dataFolder = dataFolder;
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginManager().commands.get(name.toLowerCase());
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : Bukkit.getPluginManager().plugins) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		// No loaded match gives null here; the server's method throws instead.
		return null;
	}
}
