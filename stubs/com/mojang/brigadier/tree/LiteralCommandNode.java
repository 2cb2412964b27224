// Brigadier stand-in for nodes and builders: a node builds itself.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.*;
import java.util.function.Predicate;

public class LiteralCommandNode<S> {
	public final String name;
	/**
	 * Brigadier uses a separate argument node that parses its word by type; here this flag makes a
	 * node take any single word unparsed.
	 */
	public final boolean argument;
	public final List<LiteralCommandNode<S>> children = new ArrayList<>();
	public Predicate<S> requirement = source -> true;
	public Command<S> command;
	public LiteralCommandNode<S> redirect;

	public LiteralCommandNode(String name, boolean argument) { this.name = name; this.argument = argument; }
	/**
	 * Brigadier merges a child with the same name into the existing one; here a duplicate is
	 * appended, and the first one stays in effect.
	 */
	public LiteralCommandNode<S> then(LiteralCommandNode<S> child) { children.add(child); return this; }
	public LiteralCommandNode<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public LiteralCommandNode<S> executes(Command<S> command) { this.command = command; return this; }
	public LiteralCommandNode<S> redirect(LiteralCommandNode<S> target) { redirect = target; return this; }
}
