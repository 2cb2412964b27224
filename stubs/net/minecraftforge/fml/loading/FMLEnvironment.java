// Forge stand-in.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
	/**
	 * Not final, and null until set; Forge fixes it at launch.
	 */
	public static net.minecraftforge.api.distmarker.Dist dist;
}
