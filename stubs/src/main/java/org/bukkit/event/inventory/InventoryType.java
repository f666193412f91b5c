// Stand-in for the server's API.
package org.bukkit.event.inventory;

public class InventoryType {
	public enum SlotType {
		ARMOR, CONTAINER
	}
}
