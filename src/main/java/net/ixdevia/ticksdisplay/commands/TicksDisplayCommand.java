/*
 * A client command that takes no arguments and only calls showGui on the shared TicksDisplayMod,
 * which opens the settings screen on its next client tick.
 */
package net.ixdevia.ticksdisplay.commands;

import java.util.Arrays;
import java.util.List;

import net.ixdevia.ticksdisplay.TicksDisplayMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class TicksDisplayCommand extends CommandBase {

    private final TicksDisplayMod ticksDisplayMod;

    /**
     * Both alias strings; the primary name below is the second alias.
     */
    public List func_71514_a() {
        return Arrays.asList("ticksdisplay", "ticksdisplaymod");
    }

    public String func_71518_a(ICommandSender sender) {
        return "/ticksdisplay";
    }

    public String func_71517_b() {
        return "ticksdisplaymod";
    }

    /**
     * Returns true for every sender, so anyone may run it.
     */
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    public int func_82362_a() {
        return 0;
    }

    /**
     * Arguments are ignored.
     */
    public void func_71515_b(ICommandSender sender, String[] args) {
        this.ticksDisplayMod.showGui();
    }

    public TicksDisplayCommand(TicksDisplayMod ticksDisplayMod) {
        this.ticksDisplayMod = ticksDisplayMod;
    }
}
