// Stand-in for the Minecraft 1.8.9 client: the world, its entities by id.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class World {

    public final Map<Integer, Entity> entities = new HashMap<>();
}
