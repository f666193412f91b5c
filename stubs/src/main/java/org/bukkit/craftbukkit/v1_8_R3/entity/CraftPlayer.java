// Stand-in for the server's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class CraftPlayer implements Player {
	private final String name;
	private final EntityPlayer handle;
	public World world = new World("world");
	public ItemStack item = new ItemStack(Material.AIR);
	public boolean op;

	public CraftPlayer(String name) {
		this.name = name;
		this.handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public ItemStack getItemInHand() {
		return item;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(Permission permission) {
		// Any permission is granted just by the op flag; the server checks the named permission.
		return op;
	}
}
