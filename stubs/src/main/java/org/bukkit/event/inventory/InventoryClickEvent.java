// Stand-in for the server's API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;
	private final ClickType click;
	private final InventoryType.SlotType slotType;
	private final ItemStack currentItem;

	/**
	 * Takes the clicked item directly; the server's event reads it from a view and slot.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, ClickType click, InventoryType.SlotType slotType, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.click = click;
		this.slotType = slotType;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ClickType getClick() {
		return click;
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
