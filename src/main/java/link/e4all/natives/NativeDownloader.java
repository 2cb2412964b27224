/*
 * Holds one method, lastHashResult, which returns null on every call.
 */
package link.e4all.natives;

public class NativeDownloader {
	public static String lastHashResult() {
		return null;
	}
}
