package ca.galtevik.sahr;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

// The host's part for each test: a world with the game's player and another player, and the mod
// loaded through its start as Forge loads it. Afterwards the mod and its modules leave the bus.
abstract class HostTest {
	final Minecraft mc = Minecraft.func_71410_x();
	WorldClient world;
	EntityPlayerSP player;
	EntityPlayer other;
	Sahr mod;
	
	@BeforeEach
	void start() {
		world = new WorldClient();
		player = new EntityPlayerSP(world);
		other = new EntityPlayer(world);
		world.func_72838_d(player);
		world.func_72838_d(other);
		mc.field_71441_e = world;
		mc.field_71439_g = player;
		mc.field_71462_r = null;
		mod = new Sahr();
		mod.init(new FMLInitializationEvent());
	}
	
	@AfterEach
	void stop() {
		MinecraftForge.EVENT_BUS.unregister(mod);
		for (Module module : mod.modules) {
			MinecraftForge.EVENT_BUS.unregister(module);
		}
	}
	
	<T extends Module> T module(Class<T> type) {
		for (Module module : mod.modules) {
			if (type.isInstance(module)) {
				return type.cast(module);
			}
		}
		throw new AssertionError(type + " not loaded");
	}
}
