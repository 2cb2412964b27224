package link.e4all.voice;

public class VoiceBridge {
	public static boolean hasSvc() {
		return false;
	}
}
