// Stand-in for the Minecraft 1.8.9 client: who runs a command.
package net.minecraft.command;

public interface ICommandSender {
}
