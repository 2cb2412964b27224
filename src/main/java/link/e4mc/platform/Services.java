package link.e4mc.platform;

import net.minecraftforge.fml.loading.*;

// What the mod asks of Forge.
public class Services {
	public static final Services AGNOS = new Services();

	public boolean isClient() { return FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT; }
	public java.nio.file.Path configDir() { return FMLPaths.CONFIGDIR.get(); }
}
