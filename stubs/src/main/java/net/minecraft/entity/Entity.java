// Stand-in of the host: an entity's position, motion, ground flag, world and id.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Not abstract here, unlike Minecraft's Entity; the constructor only stores the world.
 */
public class Entity {
    private static int nextEntityID;

    private final int entityId = nextEntityID++;
    private boolean field_70128_L;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public boolean field_70122_E;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }
}
