// Stand-in of the host: a player, its held item and its chat lines.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    /** Stand-in for the inventory's current slot: the stack in the player's hand. */
    public ItemStack heldItem;
    /** Stand-in for the chat GUI: the lines the player was shown. */
    public final List<IChatComponent> chatLines = new ArrayList<>();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public void func_70664_aZ() {
        super.func_70664_aZ();
    }

    @Override
    public ItemStack func_70694_bm() {
        return heldItem;
    }

    public ItemStack func_71045_bC() {
        return heldItem;
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        chatLines.add(component);
    }
}
