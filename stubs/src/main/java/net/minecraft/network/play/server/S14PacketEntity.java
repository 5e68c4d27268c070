// Stand-in of the host: an entity's relative move.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class S14PacketEntity {
    private final int entityId;

    public S14PacketEntity(int entityId) {
        this.entityId = entityId;
    }

    public Entity func_149065_a(World world) {
        return world.func_73045_a(entityId);
    }
}
