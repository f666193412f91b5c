/*
 * Blocks the use of items that carry any enchantment of level 10 or more, but only in worlds
 * stored in the restricted-world table. Each handler picks the item involved: the item used in an
 * interaction, the attacker's held item, or an armor piece clicked in an inventory. It then looks
 * up the player's world with database.select, cancels the event at the first high level found and
 * reports this on the action bar. A lookup that throws counts as an unrestricted world.
 */
package System;

import DataBases.database;

import java.sql.SQLException;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;

@SuppressWarnings("restriction")
public class Events implements Listener {

	private PacketPlayOutChat packet;
	
	@EventHandler
	public void ClickEvent(PlayerInteractEvent event) {
		if (event.getItem() != null) {
			// A text check on the item's string form filters items before the database lookup
			// runs.
			if (event.getItem().toString().contains("enchants")) {
				String stored;
				try {
					stored = database.select(event.getPlayer().getWorld().getName());
				} catch (SQLException e) {
					stored = null;
				}
				if (stored != null) {
					for (final int a : event.getItem().getEnchantments().values()) {
						// Levels are checked one at a time, so a level of 10 cancels while 9
						// passes, and break stops after the first message.
						if (a >= 10) {
							event.setCancelled(true);
							actionbar(event.getPlayer(), "§a인챈트§f가 §c§n10§f을 넘은건 사용이 불가능합니다.");
							break;
						}
					}
				}
			}
		}
	}
	
	
	@EventHandler
	public void Damage(EntityDamageByEntityEvent event) {
		// Only direct hits by a player are checked, because for ranged hits the projectile is the
		// damager, so those pass.
		if (event.getDamager() instanceof Player) {
			Player attacker = (Player) event.getDamager();
			if (attacker.getItemInHand().getType() != Material.AIR) {
				if (attacker.getItemInHand().toString().contains("enchants")) {
					String stored;
					try {
						stored = database.select(attacker.getWorld().getName());
					} catch (SQLException e) {
						stored = null;
					}
					if (stored != null) {
						for (final int a : attacker.getItemInHand().getEnchantments().values()) {
							if (a >= 10) {
								event.setCancelled(true);
								actionbar(attacker, "§a인챈트§f가 §c§n10§f을 넘은건 사용이 불가능합니다.");
								break;
							}
						}
					}
				}
			}
		}
	}
	
	
	@EventHandler
    public void ArmorEquip(InventoryClickEvent event) {
		// A shift-click moves an armor piece straight into its slot, so the item type's name is
		// matched against the four armor kinds without the enchants text check.
		if (event.getClick() == ClickType.SHIFT_LEFT || event.getClick() == ClickType.SHIFT_RIGHT) {
			if (event.getCurrentItem().getType().toString().contains("HELMET") ||
					event.getCurrentItem().getType().toString().contains("CHESTPLATE") ||
					event.getCurrentItem().getType().toString().contains("LEGGINGS") ||
					event.getCurrentItem().getType().toString().contains("BOOTS")) {
				String stored;
				try {
					stored = database.select(event.getWhoClicked().getWorld().getName());
				} catch (SQLException e) {
					stored = null;
				}
				if (stored != null) {
					for (final int a : event.getCurrentItem().getEnchantments().values()) {
						if (a >= 10) {
							actionbar((Player) event.getWhoClicked(), "§a인챈트§f가 §c§n10§f을 넘은건 사용이 불가능합니다.");
							event.setCancelled(true);
							break;
						}
					}
		        }
			}
		}
		// This check runs independently of the first one, so a single shift-click inside an armor
		// slot can trigger both and send the message twice.
		if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
			if (event.getCurrentItem().getType() != Material.AIR) {
				if (event.getCurrentItem().toString().contains("enchants")) {
					String stored;
					try {
						stored = database.select(event.getWhoClicked().getWorld().getName());
					} catch (SQLException e) {
						stored = null;
					}
					if (stored != null) {
						for (final int a : event.getCurrentItem().getEnchantments().values()) {
							if (a >= 10) {
								event.setCancelled(true);
								actionbar((Player) event.getWhoClicked(), "§a인챈트§f가 §c§n10§f을 넘은건 사용이 불가능합니다.");
								break;
							}
						}
					}
				}
			}
		}
		
	}
	
	
	public void actionbar(Player player, String message) {
        // Sends a chat packet with position byte 2, which 1.8 clients show above the hotbar; the
        // packet field only ever holds the most recent packet.
        packet = new PacketPlayOutChat(
                IChatBaseComponent.ChatSerializer.a(
                        "{\"text\":\"" + message + "\"}"), (byte) 2);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
}
