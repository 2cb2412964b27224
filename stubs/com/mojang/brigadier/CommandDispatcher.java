// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
	private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", false);

	public LiteralCommandNode<S> register(LiteralCommandNode<S> literal) {
		root.then(literal);
		return literal;
	}

	// Each word goes to the first child that accepts the source and takes the word, after a redirect if any.
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		LiteralCommandNode<S> node = root;
		for (String word : input.split(" +")) {
			LiteralCommandNode<S> from = node.redirect != null ? node.redirect : node;
			node = from.children.stream().filter(child -> child.requirement.test(source) && (child.argument || child.name.equals(word))).findFirst().orElse(null);
			if (node == null) break;
			if (node.argument) context.arguments.put(node.name, word);
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(context);
	}
}
