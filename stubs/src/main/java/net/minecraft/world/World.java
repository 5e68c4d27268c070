// Stand-in of the host: a world holds its entities by id.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class World {
    private final Map<Integer, Entity> entitiesById = new HashMap<>();

    public boolean func_72838_d(Entity entity) {
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        return entitiesById.get(id);
    }
}
