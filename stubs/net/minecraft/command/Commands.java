// Game stand-in: a typed line's errors go to its source.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import net.minecraft.util.text.StringTextComponent;

public class Commands {
	public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public static LiteralCommandNode<CommandSource> func_197057_a(String name) { return new LiteralCommandNode<>(name, false); }
	/**
	 * The type is ignored, so the node takes any one word; the game parses the word with that
	 * type.
	 */
	public static LiteralCommandNode<CommandSource> func_197056_a(String name, Object type) { return new LiteralCommandNode<>(name, true); }

	public void func_197059_a(CommandSource source, String line) {
		try {
			dispatcher.execute(line.replaceFirst("^/", ""), source);
		} catch (CommandException | CommandSyntaxException e) {
			source.func_197021_a(new StringTextComponent(e.getMessage()));
		}
	}
}
