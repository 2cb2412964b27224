// Brigadier stand-in: the root node.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> extends LiteralCommandNode<S> {
	public CommandDispatcher() { super("", false); }

	public LiteralCommandNode<S> register(LiteralCommandNode<S> literal) {
		then(literal);
		return literal;
	}

	// Each word goes to the first child that accepts the source and takes the word.
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		LiteralCommandNode<S> node = this;
		for (String word : input.split(" +")) {
			// In Brigadier, a literal that matches the word wins over its argument siblings. Here
			// the first accepting child in order wins, so an argument added before a literal takes
			// that literal's word.
			node = (node.redirect != null ? node.redirect : node).children.stream().filter(child -> child.requirement.test(source) && (child.argument || child.name.equals(word))).findFirst().orElse(null);
			if (node == null) break;
			context.put(node.name, word);
		}
		// Brigadier reports an unknown command separately from a wrong argument; this stub throws
		// one message for both.
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(context);
	}
}
