// Stand-in for Forge: FML's handler and its own event bus.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {

    private static FMLCommonHandler instance = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return instance;
    }

    /** A fresh handler and bus for a fresh start of the stand-in client. */
    public static void reset() {
        instance = new FMLCommonHandler();
    }

    public EventBus bus() {
        return this.bus;
    }
}
