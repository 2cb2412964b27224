// Example host, standing in for Forge and the game: the client with an integrated server owned by Host, which
// opens to LAN through the relay stand-in below; it runs typed lines and prints their messages.
package example;

import com.mojang.authlib.GameProfile;
import io.netty.channel.*;
import link.e4mc.E4mcClient;
import net.minecraft.command.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

import java.io.*;
import java.net.*;
import java.util.*;

public class ExampleHost {
	public final MinecraftServer server = new MinecraftServer("Host");
	private final Commands commands = new Commands();

	public ExampleHost(String... accounts) throws Exception {
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		if (System.getProperty("e4mc.relay") == null) System.setProperty("e4mc.relay", "localhost:" + startRelay());
		net.minecraftforge.fml.loading.FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
		net.minecraft.client.Minecraft.func_71410_x().integratedServer = server;
		for (String name : accounts) server.func_152358_ax().put(name, new GameProfile(UUID.randomUUID(), name));
		String lang = new Scanner(getClass().getResourceAsStream("/assets/e4mc_minecraft/lang/en_us.json")).useDelimiter("\\A").next();
		net.minecraft.util.text.TranslationTextComponent.LANGUAGE.load(new StringReader(lang.replaceAll("\"(.+)\": \"(.*)\",?", "$1=$2")));
		new E4mcClient();
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(commands.dispatcher));
		server.func_184103_al().add(new ServerPlayerEntity(new GameProfile(UUID.randomUUID(), "Host")));
		E4mcClient.openToLan(new ChannelInboundHandlerAdapter(), new DefaultEventLoopGroup(1), server);
	}

	// Stand-in for the tunnelling relay: sends each connection a fresh domain on one line, then waits for it to close.
	static int startRelay() throws IOException {
		ServerSocket relay = new ServerSocket(0);
		Thread accept = new Thread(() -> {
			while (true) try (Socket connection = relay.accept()) {
				connection.getOutputStream().write((Integer.toHexString(new Random().nextInt()) + ".relay.localhost\n").getBytes());
				while (connection.getInputStream().read() >= 0) ;
			} catch (IOException ignored) {
			}
		});
		accept.setDaemon(true);
		accept.start();
		return relay.getLocalPort();
	}

	// Runs a typed line and returns its messages; a joining profile goes through the UUID fixer's login hook.
	public String run(String line) {
		List<String> out = new ArrayList<>();
		String[] words = (line.trim() + " ").split(" +", 2);
		String rest = words[1].trim();
		ServerPlayerEntity player = server.func_184103_al().func_152612_a(words[0]);
		GameProfile profile = !words[0].equals("join") ? null : server.func_71266_T() ? server.func_152358_ax().func_152655_a(rest) : new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + rest).getBytes()), rest);
		if (profile != null) {
			server.func_184103_al().add(player = new ServerPlayerEntity(link.e4all.UuidFixer.onLogin(server, profile)));
			out.add(rest + " joined with UUID " + player.func_110124_au());
		} else if (player != null || words[0].equals("console")) {
			commands.func_197059_a(new CommandSource(server, player, out), rest);
		}
		return String.join("\n", out);
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(args);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(host.run(in.nextLine()));
	}
}
