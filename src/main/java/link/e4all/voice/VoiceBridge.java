/*
 * Reports whether the named voice-chat plugin API class can be loaded from the classpath.
 */
package link.e4all.voice;

public class VoiceBridge {
	public static boolean hasSvc() {
		try {
			return Class.forName("de.maxhenkel.voicechat.api.VoicechatPlugin") != null;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
