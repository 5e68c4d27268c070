package ca.galtevik.sahr;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

// The mod class that Forge loads.
@Mod(modid = "sahr")
public class Sahr {
	public final List<Module> modules = new ArrayList<>();
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		modules.add(new Criticals());
		modules.add(new NightVision());
		modules.add(new Knockback());
		ClientCommandHandler.instance.func_71560_a(new MessageCommand());
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_RSHIFT) {
			Minecraft.func_71410_x().func_147108_a(new ClickGui(modules));
		}
	}
	
	@SubscribeEvent
	public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		event.manager.channel().pipeline().addBefore("packet_handler", "entity_teleport_handler", new EntityTeleportHandler());
	}
}
