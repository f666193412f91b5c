// Stand-in for the server's API.
package org.bukkit.permissions;

public class Permission {
	public Permission(String name) {
	}
}
