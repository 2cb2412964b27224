// Game stand-in.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList extends java.util.concurrent.CopyOnWriteArrayList<ServerPlayerEntity> {
	public java.util.List<ServerPlayerEntity> func_181057_v() { return this; }

	public ServerPlayerEntity func_152612_a(String name) {
		// Names match case-sensitively here; the game's lookup ignores case, so "bob" would find
		// Bob there but not here.
		return stream().filter(player -> player.func_146103_bH().getName().equals(name)).findFirst().orElse(null);
	}
}
