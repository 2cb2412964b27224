package link.e4mc.platform;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

public class ForgeAgnos {
	public boolean isClient() {
		return FMLEnvironment.dist == Dist.CLIENT;
	}

	public Path configDir() {
		return FMLPaths.CONFIGDIR.get();
	}
}
