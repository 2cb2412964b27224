// Stand-in for Brigadier's context.
package com.mojang.brigadier.context;

public class CommandContext<S> {
	public final java.util.Map<String, String> arguments = new java.util.HashMap<>();
	private final S source;

	public CommandContext(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}
