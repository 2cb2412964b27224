// Game stand-in.
package net.minecraft.client;

import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/**
	 * A public field that callers set; in the game the integrated server exists only while a
	 * singleplayer world runs.
	 */
	public MinecraftServer integratedServer;

	public static Minecraft func_71410_x() { return INSTANCE; }
	public MinecraftServer func_71401_C() { return integratedServer; }
}
