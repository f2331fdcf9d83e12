// Stand-in for the Minecraft 1.8.9 client: an entity, known by its id.
package net.minecraft.entity;

public class Entity {

    private final int id;

    public Entity(int id) {
        this.id = id;
    }

    public int func_145782_y() {
        return this.id;
    }
}
