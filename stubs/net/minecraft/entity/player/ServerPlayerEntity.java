// Game stand-in.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

public class ServerPlayerEntity {
	public final net.minecraft.network.play.ServerPlayNetHandler field_71135_a = new net.minecraft.network.play.ServerPlayNetHandler();
	private final GameProfile profile;

	public ServerPlayerEntity(GameProfile profile) { this.profile = profile; }
	public GameProfile func_146103_bH() { return profile; }
	/**
	 * Returns the profile's id as it is, so a profile without one gives null; in that case the
	 * game derives an offline-style id.
	 */
	public java.util.UUID func_110124_au() { return profile.getId(); }
}
