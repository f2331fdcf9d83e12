// Stand-in for Forge: the client's tick and render-tick events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {

    public static class ClientTickEvent extends TickEvent {
    }

    public static class RenderTickEvent extends TickEvent {
    }
}
