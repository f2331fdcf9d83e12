// Stand-in for the Minecraft 1.8.9 client: the entity-status packet.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class S19PacketEntityStatus {

    private final int entityId;
    private final byte status;

    /**
     * Takes a bare id; the real constructor takes an entity.
     */
    public S19PacketEntityStatus(int entityId, byte status) {
        this.entityId = entityId;
        this.status = status;
    }

    public byte func_149160_c() {
        return this.status;
    }

    public Entity func_149161_a(World world) {
        return world.entities.get(this.entityId);
    }
}
