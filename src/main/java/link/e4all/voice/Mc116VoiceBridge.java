/*
 * True when func_71262_S is false and func_213199_b accepts the player's profile; voice retries
 * skip such a player.
 */
package link.e4all.voice;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class Mc116VoiceBridge {
	public static boolean isLocalHostPlayer(MinecraftServer server, ServerPlayerEntity player) {
		return !server.func_71262_S() && server.func_213199_b(player.func_146103_bH());
	}
}
