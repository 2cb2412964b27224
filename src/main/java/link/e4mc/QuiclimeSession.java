package link.e4mc;

import io.netty.channel.ChannelHandler;
import io.netty.channel.EventLoopGroup;
import net.minecraft.server.MinecraftServer;

public class QuiclimeSession {
	public enum State { STOPPED }

	public volatile State state;
	public volatile String assignedDomain;
	public volatile Throwable failureCause;

	public QuiclimeSession(ChannelHandler handler, EventLoopGroup group, MinecraftServer server) {
	}

	public ChannelHandler mcChildHandler() {
		return null;
	}

	public EventLoopGroup mcGroup() {
		return null;
	}

	public MinecraftServer ownerServer() {
		return null;
	}

	public void startAsync() {
	}

	public void stop() {
	}

	public boolean isDialtoneActive() {
		return false;
	}
}
