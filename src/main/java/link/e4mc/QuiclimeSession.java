/*
 * Opens a relay connection on a background thread. The state goes from STARTING to STARTED once
 * the relay sends a domain line, or to STOPPED on stop or on failure, with failureCause keeping
 * the error. The connect thread's hand-off and stop share the object's lock, so the socket and the
 * state change together.
 */
package link.e4mc;

import io.netty.channel.*;
import net.minecraft.server.MinecraftServer;

import java.io.*;
import java.net.*;
import java.util.Objects;

public class QuiclimeSession {
	public enum State { STARTING, STARTED, STOPPED }

	public volatile State state = State.STARTING;
	public volatile String assignedDomain;
	public volatile Throwable failureCause;
	private final ChannelHandler handler;
	private final EventLoopGroup group;
	private final MinecraftServer server;
	private Socket relay;

	public QuiclimeSession(ChannelHandler handler, EventLoopGroup group, MinecraftServer server) {
		this.handler = handler;
		this.group = group;
		this.server = server;
	}

	public ChannelHandler mcChildHandler() { return handler; }
	public EventLoopGroup mcGroup() { return group; }
	public MinecraftServer ownerServer() { return server; }
	public boolean isDialtoneActive() { return state == State.STARTED && link.e4all.natives.DesktopNatives.ensureIrohLoaded(); }

	// Connects to the relay that e4mc.relay names (host:port) and takes the domain it assigns.
	public void startAsync() {
		new Thread(() -> {
			try {
				// The leading // makes URI read host:port as an authority, so localhost:25565
				// gives host localhost and port 25565; with no port, getPort is -1, which the
				// Socket constructor rejects.
				URI address = URI.create("//" + System.getProperty("e4mc.relay"));
				Socket socket = new Socket(address.getHost(), address.getPort());
				String domain = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
				synchronized (this) {
					// The socket is stored before the null check so that, when no domain arrives,
					// the stop in the catch still closes it.
					relay = socket;
					assignedDomain = Objects.requireNonNull(domain, "the relay assigned no domain");
					if (state == State.STOPPED) stop(); // stopped while it was connecting
					else state = State.STARTED;
				}
				E4mcClient.LOGGER.info("e4mc session started at {}", domain);
			} catch (Exception e) {
				failureCause = e;
				stop();
			}
		}, "e4mc session").start();
	}

	public synchronized void stop() {
		state = State.STOPPED;
		try {
			if (relay != null) relay.close();
		} catch (IOException ignored) {
		}
	}
}
