// Brigadier stand-in: the source, and the word that each node took.
package com.mojang.brigadier.context;

public class CommandContext<S> extends java.util.HashMap<String, String> {
	private final S source;

	public CommandContext(S source) { this.source = source; }
	public S getSource() { return source; }
}
