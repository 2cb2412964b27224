// Game stand-in; the console has no player and every permission level.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;

public class CommandSource {
	private final MinecraftServer server;
	private final ServerPlayerEntity player;
	private final java.util.List<String> out;

	public CommandSource(MinecraftServer server, ServerPlayerEntity player, java.util.List<String> out) { this.server = server; this.player = player; this.out = out; }
	public MinecraftServer func_197028_i() { return server; }
	/**
	 * The level is ignored, so the console passes and every player fails; the game compares the
	 * level with the source's permission level.
	 */
	public boolean func_197034_c(int level) { return player == null; }
	/**
	 * The log flag is ignored; in the game it also decides whether operators are told of the
	 * message.
	 */
	public void func_197030_a(StringTextComponent message, boolean log) { out.add(message.getString()); }
	/**
	 * The game shows this in red; here it gets an "error: " prefix, which the tests match on.
	 */
	public void func_197021_a(StringTextComponent message) { out.add("error: " + message.getString()); }

	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("A player is required");
		return player;
	}
}
