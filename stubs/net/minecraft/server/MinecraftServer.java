// Game stand-in: a dedicated server has no singleplayer owner.
package net.minecraft.server;

import net.minecraft.server.management.*;

public class MinecraftServer {
	private final String owner;
	private final PlayerList players = new PlayerList();
	private final PlayerProfileCache profiles = new PlayerProfileCache();
	private volatile boolean onlineMode = true;

	public MinecraftServer(String owner) { this.owner = owner; }
	/**
	 * Dedicated exactly when no owner name was given; the game decides this by the type of server.
	 */
	public boolean func_71262_S() { return owner == null; }
	public boolean func_213199_b(com.mojang.authlib.GameProfile profile) { return profile.getName().equals(owner); }
	public void func_71229_d(boolean onlineMode) { this.onlineMode = onlineMode; }
	public boolean func_71266_T() { return onlineMode; }
	public PlayerList func_184103_al() { return players; }
	/**
	 * Holds only the profiles put into it, while the game's cache also looks up unknown names from
	 * the account service.
	 */
	public PlayerProfileCache func_152358_ax() { return profiles; }
}
