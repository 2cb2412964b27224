/*
 * Reopens voice streams for players on the current session's server and reports how many it
 * reopened. It acts on one chosen UUID or on everyone, and skips the local host. With no session
 * it does nothing and returns zero.
 */
package link.e4all.voice;

import link.e4mc.E4mcClient;
import link.e4mc.QuiclimeSession;
import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.UUID;
import java.util.function.Predicate;

public class HostVoiceNegotiator {
	public static final HostVoiceNegotiator INSTANCE = new HostVoiceNegotiator();

	/**
	 * True when a player with this UUID was online and not the local host, so that a stream was
	 * reopened.
	 */
	public boolean retryForPlayer(UUID player) { return retry(player::equals) > 0; }
	public int retryForAll() { return retry(player -> true); }

	// Reopens the voice streams of the chosen guests on the current session's server.
	private static int retry(Predicate<UUID> chosen) {
		QuiclimeSession session = E4mcClient.session;
		if (session == null) return 0;
		int count = 0;
		for (ServerPlayerEntity player : session.ownerServer().func_184103_al().func_181057_v()) {
			if (chosen.test(player.func_110124_au()) && !Mc116VoiceBridge.isLocalHostPlayer(session.ownerServer(), player)) {
				VoiceConnectionManager.INSTANCE.reopen(player.func_110124_au());
				count++;
			}
		}
		return count;
	}
}
