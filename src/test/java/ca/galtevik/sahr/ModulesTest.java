package ca.galtevik.sahr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

class ModulesTest extends HostTest {
	
	private boolean attackJumps(Entity target) {
		player.field_70181_x = 0;
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
		return player.field_70181_x == 0.42;
	}
	
	private NumberSetting knockbackSetting(int index) {
		return (NumberSetting) module(Knockback.class).getSettings().get(index);
	}
	
	private void hit(int hurtTime, int maxHurtTime) {
		player.field_70737_aN = hurtTime;
		player.field_70738_aO = maxHurtTime;
		player.field_70159_w = 1;
		player.field_70181_x = 1;
		player.field_70179_y = 1;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
	}
	
	@Test
	void startLoadsTheThreeModulesOff() {
		assertEquals(Arrays.asList(Criticals.class, NightVision.class, Knockback.class),
				Arrays.asList(mod.modules.get(0).getClass(), mod.modules.get(1).getClass(), mod.modules.get(2).getClass()));
		assertEquals(Arrays.asList(Module.Category.COMBAT, Module.Category.RENDER, Module.Category.COMBAT),
				Arrays.asList(mod.modules.get(0).category, mod.modules.get(1).category, mod.modules.get(2).category));
		for (Module module : mod.modules) {
			assertFalse(module.isToggled());
		}
	}
	
	@Test
	void toggleSwitchesTheModulesHandlersOnAndOff() {
		Criticals criticals = module(Criticals.class);
		assertFalse(attackJumps(other));
		criticals.toggle();
		assertTrue(criticals.isToggled());
		assertTrue(attackJumps(other));
		criticals.toggle();
		assertFalse(criticals.isToggled());
		assertFalse(attackJumps(other));
	}
	
	@Test
	void criticalsJumpsWhenAttackingAPlayerInTheAir() {
		module(Criticals.class).toggle();
		player.field_70122_E = false;
		assertTrue(attackJumps(other));
		assertFalse(player.field_70122_E);
	}
	
	@Test
	void criticalsLeavesOtherAttacksAlone() {
		module(Criticals.class).toggle();
		assertFalse(attackJumps(new Entity(world)), "target that is not a player");
		player.field_70122_E = true;
		assertFalse(attackJumps(other), "on the ground");
		player.field_70122_E = false;
		player.func_70106_y();
		assertFalse(attackJumps(other), "player not alive");
	}
	
	@Test
	void criticalsSwordRuleWantsASwordOrAnAxe() {
		module(Criticals.class).toggle();
		((BooleanSetting) module(Criticals.class).getSettings().get(0)).setEnabled(true);
		assertFalse(attackJumps(other), "nothing held");
		player.heldItem = new ItemStack(new ItemSword());
		assertTrue(attackJumps(other), "sword");
		player.heldItem = new ItemStack(new ItemAxe());
		assertTrue(attackJumps(other), "axe");
		player.heldItem = new ItemStack(new Item());
		assertFalse(attackJumps(other), "anything else");
	}
	
	@Test
	void nightVisionGivesItsEffectAndTakesItAway() {
		NightVision nightVision = module(NightVision.class);
		nightVision.toggle();
		List<PotionEffect> effects = Arrays.asList(player.func_70651_bq().toArray(new PotionEffect[0]));
		assertEquals(1, effects.size());
		assertEquals(Arrays.asList(16, 100, 1), Arrays.asList(effects.get(0).func_76456_a(), effects.get(0).func_76459_b(), effects.get(0).func_76458_c()));
		player.func_82170_o(16);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
		assertTrue(player.func_82165_m(16), "given again after it wore off");
		nightVision.toggle();
		assertFalse(player.func_82165_m(16));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
		assertFalse(player.func_82165_m(16), "not given while off");
	}
	
	@Test
	void knockbackScalesTheHitsMotionBySettings() {
		module(Knockback.class).toggle();
		knockbackSetting(0).setValue(50);
		knockbackSetting(1).setValue(20);
		for (int i = 0; i < 5; i++) {
			knockbackSetting(1).decrease();
		}
		hit(10, 10);
		assertEquals(0.5, player.field_70159_w, 1e-9);
		assertEquals(0.15, player.field_70181_x, 1e-9);
		assertEquals(0.5, player.field_70179_y, 1e-9);
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(other));
		assertEquals(0.5, player.field_70159_w, 1e-9, "another entity updates in the same tick");
	}
	
	@Test
	void knockbackActsOnlyOnAFreshHitWithinItsChance() {
		Knockback knockback = module(Knockback.class);
		knockbackSetting(0).setValue(0);
		hit(10, 10);
		assertEquals(1, player.field_70159_w, "module off");
		knockback.toggle();
		hit(9, 10);
		assertEquals(1, player.field_70159_w, "hurtTime below its max");
		hit(0, 0);
		assertEquals(1, player.field_70159_w, "not hurt");
		((BooleanSetting) knockback.getSettings().get(3)).setEnabled(true);
		hit(10, 10);
		assertEquals(1, player.field_70159_w, "Sword on, nothing held");
		player.heldItem = new ItemStack(new ItemAxe());
		hit(10, 10);
		assertEquals(0, player.field_70159_w, "Sword on, axe held");
		knockbackSetting(2).setValue(0);
		hit(10, 10);
		assertEquals(1, player.field_70159_w, "chance 0");
	}
	
	@Test
	void numberSettingStepsWithinItsBounds() {
		NumberSetting setting = new NumberSetting(null, 100.0, -15.0, 100.0);
		assertEquals(Arrays.asList(100.0, -15.0, 100.0), Arrays.asList(setting.getValue(), setting.getMin(), setting.getMax()));
		setting.increase();
		assertEquals(100.0, setting.getValue(), "no step past max");
		setting.decrease();
		assertEquals(99.0, setting.getValue());
		setting.setValue(-20);
		assertEquals(-15.0, setting.getValue(), "a value under min becomes min");
		setting.decrease();
		assertEquals(-15.0, setting.getValue(), "no step past min");
		setting.increase();
		assertEquals(-14.0, setting.getValue());
		setting.setValue(1.125);
		assertEquals(1.13, setting.getValue(), "rounded to 2 places, half up");
	}
}
