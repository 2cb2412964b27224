package link.e4all.natives;

import java.nio.file.Path;

public class DesktopNatives {
	private static String lastError;

	public static String platform() {
		return System.getProperty("os.name").split(" ")[0].toLowerCase() + "-" + System.getProperty("os.arch");
	}

	public static Path cachePath(Path configDir) {
		return configDir.resolve("e4all-natives");
	}

	// No desktop native family of ours is shipped, so iroh loads the upstream way, from the library path.
	public static boolean ensureIrohLoaded() {
		try {
			System.loadLibrary("iroh");
			return true;
		} catch (Throwable e) {
			lastError = e.toString();
			return false;
		}
	}

	public static String lastError() {
		return lastError;
	}

	public static boolean usesUpstreamLoader() {
		return DesktopNativeFamily.INSTANCE == null;
	}
}
