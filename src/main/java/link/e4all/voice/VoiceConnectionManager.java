package link.e4all.voice;

import java.util.UUID;

public class VoiceConnectionManager {
	public static final VoiceConnectionManager INSTANCE = new VoiceConnectionManager();

	public boolean hasStream(UUID player) {
		return false;
	}

	public int activeStreamCount() {
		return 0;
	}
}
