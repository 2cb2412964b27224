// Stand-in for the game's player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.play.ServerPlayNetHandler;

public class ServerPlayerEntity {
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();
	private final GameProfile profile;

	public ServerPlayerEntity(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile func_146103_bH() {
		return profile;
	}

	public java.util.UUID func_110124_au() {
		return profile.getId();
	}
}
