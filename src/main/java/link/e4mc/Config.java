/*
 * Holds two boolean options, both false at start; because each value is volatile, a setValue on
 * one thread is seen by other threads.
 */
package link.e4mc;

public class Config {
	public static final Config INSTANCE = new Config();

	public final Option offlineMode = new Option(), uuidFixer = new Option();

	public static class Option {
		private volatile boolean value;

		public boolean value() { return value; }
		public void setValue(boolean value) { this.value = value; }
	}
}
