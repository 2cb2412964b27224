package link.e4all.voice;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class Mc116VoiceBridge {
	public static boolean isLocalHostPlayer(MinecraftServer server, ServerPlayerEntity player) {
		return false;
	}
}
