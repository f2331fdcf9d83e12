// Stand-in for Forge: a player attacking an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class AttackEntityEvent extends Event {

    public final Entity entity;
    public final Entity target;

    public AttackEntityEvent(Entity entity, Entity target) {
        this.entity = entity;
        this.target = target;
    }
}
