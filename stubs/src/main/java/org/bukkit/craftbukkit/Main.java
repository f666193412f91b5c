// The stand-in server's console.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;

public class Main {
	public static void main(String[] args) throws Exception {
		PluginManager manager = Bukkit.getPluginManager();
		// Unlike CraftBukkit's Main, which parses server options, each argument is loaded as a
		// plugin jar before console input is read.
		for (String jar : args) {
			manager.loadPlugin(new File(jar));
		}
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(Permission permission) {
				return true;
			}
		};
		Map<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		// Input stop or end of input disables plugins; op name and @name lines target a simulated
		// player, others run as console commands.
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] w = line.trim().split("\\s+");
			try {
				if (w[0].isEmpty()) {
					continue;
				}
				if (!w[0].startsWith("@") && !w[0].equals("op")) {
					Bukkit.dispatchCommand(console, line);
					continue;
				}
				String name = w[0].equals("op") ? w[1] : w[0].substring(1);
				if (!players.containsKey(name)) {
					players.put(name, new CraftPlayer(name));
				}
				CraftPlayer p = players.get(name);
				Event event = null;
				if (w[0].equals("op")) {
					p.op = true;
				} else if (w[1].equals("world")) {
					p.world = new World(w[2]);
				} else if (w[1].equals("hold")) {
					p.item = new ItemStack(Material.valueOf(w[2]));
					if (w.length > 3) {
						p.item.addUnsafeEnchantment("DURABILITY", Integer.parseInt(w[3]));
					}
				} else if (w[1].equals("use")) {
					event = new PlayerInteractEvent(p, p.item);
				} else if (w[1].equals("hit")) {
					event = new EntityDamageByEntityEvent(p);
				} else if (w[1].equals("click")) {
					event = new InventoryClickEvent(p, ClickType.valueOf(w[2]), InventoryType.SlotType.valueOf(w[3]), p.item);
				} else {
					Bukkit.dispatchCommand(p, line.trim().substring(w[0].length()));
				}
				if (event != null) {
					manager.callEvent(event);
					System.out.println(event.isCancelled() ? "cancelled" : "allowed");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		manager.disablePlugins();
	}
}
