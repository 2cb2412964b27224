package link.e4all.natives;

import java.nio.file.Path;

public class DesktopNatives {
	public static String platform() {
		return null;
	}

	public static Path cachePath(Path configDir) {
		return null;
	}

	public static boolean ensureIrohLoaded() {
		return false;
	}

	public static String lastError() {
		return null;
	}

	public static boolean usesUpstreamLoader() {
		return true;
	}
}
