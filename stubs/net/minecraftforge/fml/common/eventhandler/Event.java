// Stand-in for Forge: an event; nothing in the stand-in client cancels one.
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    public boolean isCanceled() {
        return false;
    }
}
