// Stand-in of the host: a living entity's hurt time, jump, held item and potion effects.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    public int field_70737_aN;
    public int field_70738_aO;

    public EntityLivingBase(World world) {
        super(world);
    }

    /**
     * Unlike Minecraft, jump here ignores Jump Boost and sprinting and itself clears the ground
     * flag.
     */
    protected void func_70664_aZ() {
        this.field_70181_x = 0.42;
        this.field_70122_E = false;
    }

    public abstract ItemStack func_70694_bm();

    public void func_70690_d(PotionEffect effect) {
        activePotionsMap.put(effect.func_76456_a(), effect);
    }

    public boolean func_82165_m(int potionId) {
        return activePotionsMap.containsKey(potionId);
    }

    public void func_82170_o(int potionId) {
        activePotionsMap.remove(potionId);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotionsMap.values();
    }
}
