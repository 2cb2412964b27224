package link.e4mc;

import link.e4mc.command.CommandE4mc;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("e4mc_minecraft")
public class E4mcClient {
	public static final Logger LOGGER = LogManager.getLogger("e4mc");
	public static final Object SESSION_LOCK = new Object();
	public static volatile QuiclimeSession session;

	public E4mcClient() {
		MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> CommandE4mc.register(event.getDispatcher()));
	}
}
