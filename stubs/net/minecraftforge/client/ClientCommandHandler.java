// Stand-in for Forge: the client command handler, which runs a typed "/name args" line.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {

    public static ClientCommandHandler instance = new ClientCommandHandler();
    private final List<ICommand> commands = new ArrayList<>();

    public void func_71560_a(ICommand command) {
        this.commands.add(command);
    }

    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        for(ICommand command : this.commands) {
            if(command.func_71517_b().equals(words[0]) || command.func_71514_a().contains(words[0])) {
                if(command.func_71519_b(sender)) {
                    command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
                }
                return;
            }
        }
        // Real Forge returns 0 instead, so the line goes to the server.
        System.out.println("Unknown command: " + words[0]);
    }
}
