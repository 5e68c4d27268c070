// Stand-in of the host: an entity's teleport; x, y and z in 1/32 block.
package net.minecraft.network.play.server;

/**
 * Unlike Minecraft's packet, this implements no Packet interface, so it cannot be read, written or
 * processed.
 */
public class S18PacketEntityTeleport {
    private final int entityId;
    private final int posX;
    private final int posY;
    private final int posZ;
    private final byte yaw;
    private final byte pitch;
    private final boolean onGround;

    public S18PacketEntityTeleport(int entityId, int posX, int posY, int posZ, byte yaw, byte pitch, boolean onGround) {
        this.entityId = entityId;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    public int func_149451_c() {
        return entityId;
    }

    public int func_149449_d() {
        return posX;
    }

    public int func_149448_e() {
        return posY;
    }

    public int func_149446_f() {
        return posZ;
    }

    public byte func_149450_g() {
        return yaw;
    }

    public byte func_149447_h() {
        return pitch;
    }

    public boolean func_179697_g() {
        return onGround;
    }
}
