// Game stand-in.
package net.minecraft.command;

public class CommandException extends RuntimeException {
	/**
	 * Keeps only the text, while the game's also keeps the component itself.
	 */
	public CommandException(net.minecraft.util.text.StringTextComponent message) { super(message.getString()); }
}
