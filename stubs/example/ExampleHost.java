// Example host, standing in for Forge and the game: runs as the client with an integrated server owned by Host,
// builds the mod and registers its commands, then reads lines ("join NAME", "NAME /command", "console /command")
// and prints every message.
package example;

import com.mojang.authlib.GameProfile;
import link.e4mc.E4mcClient;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import java.util.*;
import java.util.regex.Matcher;

public class ExampleHost {
	public final MinecraftServer server = new MinecraftServer("Host");
	private final Commands commands = new Commands();

	public ExampleHost(String... accounts) throws Exception {
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		FMLEnvironment.dist = Dist.CLIENT;
		Minecraft.func_71410_x().integratedServer = server;
		for (String name : accounts) server.func_152358_ax().put(name, new GameProfile(UUID.randomUUID(), name));
		String lang = "/assets/" + E4mcClient.class.getAnnotation(Mod.class).value() + "/lang/en_us.json";
		Matcher entry = java.util.regex.Pattern.compile("\"(.+)\": \"(.*)\"").matcher(new Scanner(getClass().getResourceAsStream(lang), "UTF-8").useDelimiter("\\A").next());
		while (entry.find()) TranslationTextComponent.LANGUAGE.put(entry.group(1), entry.group(2));
		E4mcClient.class.newInstance();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.dispatcher));
		server.func_184103_al().func_181057_v().add(new ServerPlayerEntity(new GameProfile(UUID.randomUUID(), "Host")));
	}

	// Runs one typed line and returns the messages it gave.
	public List<String> run(String line) {
		List<String> out = new ArrayList<>();
		String[] words = line.trim().split(" +", 2);
		ServerPlayerEntity player = server.func_184103_al().func_152612_a(words[0]);
		if (words.length < 2) {
			out.add("type join NAME, NAME /command or console /command");
		} else if (words[0].equals("join")) {
			GameProfile profile = server.func_71266_T() ? server.func_152358_ax().func_152655_a(words[1])
				: new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes()), words[1]);
			if (profile != null) server.func_184103_al().func_181057_v().add(new ServerPlayerEntity(profile));
			out.add(words[1] + (profile == null ? " has no account" : " joined with UUID " + profile.getId()));
		} else if (player != null || words[0].equals("console")) {
			commands.func_197059_a(new CommandSource(server, player, out::add), words[1]);
		} else {
			out.add(words[0] + " is not online");
		}
		return out;
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) host.run(in.nextLine()).forEach(System.out::println);
	}
}
