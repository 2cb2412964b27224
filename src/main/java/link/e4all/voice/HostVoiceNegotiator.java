package link.e4all.voice;

import java.util.UUID;

public class HostVoiceNegotiator {
	public static final HostVoiceNegotiator INSTANCE = new HostVoiceNegotiator();

	public boolean retryForPlayer(UUID player) {
		return false;
	}

	public int retryForAll() {
		return 0;
	}
}
