// Stand-in for the server's API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends Entity {
	ItemStack getItemInHand();
}
