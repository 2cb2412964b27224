package link.e4all;

public class UuidFixer {
	public static int clearCache() {
		return 0;
	}

	public static int cacheSize() {
		return 0;
	}
}
