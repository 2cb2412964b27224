// Stand-in for the game's player list.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.List;

public class PlayerList {
	private final List<ServerPlayerEntity> players = new java.util.concurrent.CopyOnWriteArrayList<>();

	public List<ServerPlayerEntity> func_181057_v() {
		return players;
	}

	public ServerPlayerEntity func_152612_a(String name) {
		for (ServerPlayerEntity player : players) if (player.func_146103_bH().getName().equals(name)) return player;
		return null;
	}
}
