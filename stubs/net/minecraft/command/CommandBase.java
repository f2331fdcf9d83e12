// Stand-in for the Minecraft 1.8.9 client: the base of commands.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
