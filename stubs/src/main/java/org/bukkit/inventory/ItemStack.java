// Stand-in for the server's API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final Map<String, Integer> enchantments = new LinkedHashMap<String, Integer>();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public Map<String, Integer> getEnchantments() {
		return enchantments;
	}

	/**
	 * Keys by name string, where the server keys by Enchantment.
	 */
	public void addUnsafeEnchantment(String name, int level) {
		enchantments.put(name, level);
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + (enchantments.isEmpty() ? "" : ", enchants=" + enchantments) + "}";
	}
}
