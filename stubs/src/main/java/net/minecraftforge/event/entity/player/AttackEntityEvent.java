// Stand-in of the host: posted when the player attacks an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class AttackEntityEvent extends Event {
    public final Entity target;

    /**
     * The player argument is dropped here, though Forge keeps it.
     */
    public AttackEntityEvent(EntityPlayer player, Entity target) {
        this.target = target;
    }
}
