// Game stand-in.
package net.minecraft.network.play;

public class ServerPlayNetHandler {
	/**
	 * A fresh, empty object, whereas the game hands in the player's live connection.
	 */
	public final net.minecraft.network.NetworkManager field_147371_a = new net.minecraft.network.NetworkManager();
}
