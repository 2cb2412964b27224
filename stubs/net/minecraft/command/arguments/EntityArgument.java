// Game stand-in: an online player's name.
package net.minecraft.command.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument {
	public static EntityArgument func_197096_c() { return new EntityArgument(); }

	public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> c, String name) throws CommandSyntaxException {
		// Only an online player's exact name is looked up; the game also resolves selectors such
		// as @p against the source.
		ServerPlayerEntity player = c.getSource().func_197028_i().func_184103_al().func_152612_a(c.get(name));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return player;
	}
}
