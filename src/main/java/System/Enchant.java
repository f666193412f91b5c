/*
 * Plugin entry point: on enable it registers both listeners and the Enchant_R command executor,
 * makes sure the data folder exists, and opens the database last. On disable it closes the
 * database.
 */
package System;

import Commands.command;

import DataBases.database;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Enchant extends JavaPlugin {

	public static File Root_Folder;
	
	@Override
	public void onEnable() {
		Root_Folder = getDataFolder();
		
		Bukkit.getPluginManager().registerEvents(new Events(), getPlugin(Enchant.class));
		Bukkit.getPluginManager().registerEvents(new database(), getPlugin(Enchant.class));
		getCommand("Enchant_R").setExecutor(new command());
		
		// Saving this throwaway YAML file creates the data folder as a side effect. The file is
		// then deleted, which leaves the folder in place for the database file.
		File Create = new File(getDataFolder(), "createFolder.yml");
		FileConfiguration C = YamlConfiguration.loadConfiguration(Create);
		try {
			C.save(Create);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Create.delete();
		
		getLogger().info("[ Enchat_R ] 활성화 완료! Plugin Version : " + this.getDescription().getVersion());
		
		database.Enable();    
    	}
	
	@Override
	public void onDisable() {
		database.Disable();
	}
	
}
