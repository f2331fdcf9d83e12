// Stand-in for Forge: listener priorities, highest first.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, NORMAL
}
