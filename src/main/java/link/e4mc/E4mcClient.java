/*
 * Registers the mod's commands when Forge posts the command-registration event. On opening to LAN
 * it replaces the shared session with a new one and starts its connection. The session field is
 * volatile so any thread reads the latest one, and SESSION_LOCK keeps two openToLan calls from
 * interleaving their replace and start.
 */
package link.e4mc;

import io.netty.channel.*;
import link.e4mc.command.CommandE4mc;
import net.minecraft.server.MinecraftServer;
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

	// The game calls this when it opens the integrated server to LAN.
	public static void openToLan(ChannelHandler handler, EventLoopGroup group, MinecraftServer server) {
		synchronized (SESSION_LOCK) {
			session = new QuiclimeSession(handler, group, server);
			session.startAsync();
		}
	}
}
