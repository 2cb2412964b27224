// Stand-in for the game's command failure.
package net.minecraft.command;

public class CommandException extends RuntimeException {
	public CommandException(net.minecraft.util.text.StringTextComponent message) {
		super(message.getString());
	}
}
