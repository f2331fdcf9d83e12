// Stand-in for Forge: the initialisation stage of a mod.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
