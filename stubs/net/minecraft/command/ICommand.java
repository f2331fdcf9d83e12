// Stand-in for the Minecraft 1.8.9 client: a command, as the command handler calls it.
package net.minecraft.command;

import java.util.List;

public interface ICommand {

    String func_71517_b();

    List<String> func_71514_a();

    boolean func_71519_b(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args);
}
