/*
 * Tells whether Forge is running the client side and returns Forge's config folder, through one
 * shared instance.
 */
package link.e4mc.platform;

import net.minecraftforge.fml.loading.*;

public class Services {
	public static final Services PLATFORM = new Services();

	public boolean isClient() { return FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT; }
	public java.nio.file.Path configDir() { return FMLPaths.CONFIGDIR.get(); }
}
