// Stand-in of the host: the server destroys entities by id.
package net.minecraft.network.play.server;

public class S13PacketDestroyEntities {
    private final int[] entityIDs;

    public S13PacketDestroyEntities(int... entityIDs) {
        this.entityIDs = entityIDs;
    }

    public int[] func_149098_c() {
        return entityIDs;
    }
}
