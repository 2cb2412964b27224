// Forge stand-in.
package net.minecraftforge.fml.loading;

public enum FMLPaths {
	CONFIGDIR;

	/**
	 * Resolved against the working directory, while Forge resolves it under the game directory.
	 */
	public java.nio.file.Path get() { return java.nio.file.Paths.get("config").toAbsolutePath(); }
}
