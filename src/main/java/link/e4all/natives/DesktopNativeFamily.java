/*
 * An enum with no constants, so INSTANCE is null and id returns null.
 */
package link.e4all.natives;

public enum DesktopNativeFamily {
	;

	public static final DesktopNativeFamily INSTANCE = null;

	public String id() {
		return null;
	}
}
