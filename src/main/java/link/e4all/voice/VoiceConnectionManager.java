/*
 * Keeps the UUIDs that have an open voice stream in one synchronized set; reopen removes and then
 * re-adds a UUID, so it is present either way.
 */
package link.e4all.voice;

import java.util.*;

public class VoiceConnectionManager {
	public static final VoiceConnectionManager INSTANCE = new VoiceConnectionManager();
	private final Set<UUID> streams = Collections.synchronizedSet(new HashSet<>());

	public boolean hasStream(UUID player) { return streams.contains(player); }
	public int activeStreamCount() { return streams.size(); }

	void reopen(UUID player) {
		streams.remove(player);
		streams.add(player);
	}
}
