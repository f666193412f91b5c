// Stand-in for the server's API.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		// Prints to standard output instead of sending the packet to a client.
		System.out.println("[" + name + (packet.position == 2 ? " action bar] " : "] ") + packet.component.text);
	}
}
