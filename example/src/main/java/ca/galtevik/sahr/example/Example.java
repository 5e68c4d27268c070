package ca.galtevik.sahr.example;

import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ca.galtevik.sahr.EntityRegistry;
import ca.galtevik.sahr.Module;
import ca.galtevik.sahr.NumberSetting;
import ca.galtevik.sahr.Sahr;
import ca.galtevik.sahr.ShapeDrawer;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

// The README's example: it does the host's part (what Forge and the game do) in the stand-in
// host of stubs/, and prints what the mod's own code did.
public class Example {
	public static void main(String[] args) {
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient();
		EntityPlayerSP player = new EntityPlayerSP(world);
		EntityPlayer other = new EntityPlayer(world);
		other.field_70165_t = 10.5;
		other.field_70163_u = 64;
		other.field_70161_v = -3.25;
		world.func_72838_d(player);
		world.func_72838_d(other);
		mc.field_71441_e = world;
		mc.field_71439_g = player;

		System.out.println("== Start: Forge loads the mod and calls its init");
		Sahr mod = new Sahr();
		mod.init(new FMLInitializationEvent());
		for (Module module : mod.modules) {
			System.out.println(module.getClass().getSimpleName() + " name=" + module.getName() + " " + module.category + " on=" + module.isToggled());
		}

		System.out.println("== Modules switched on; the player sets knockback horizontal 60%, vertical 80%");
		for (Module module : mod.modules) {
			module.toggle();
		}
		NumberSetting horizontal = (NumberSetting) mod.modules.get(2).getSettings().get(0);
		NumberSetting vertical = (NumberSetting) mod.modules.get(2).getSettings().get(1);
		horizontal.setValue(60);
		vertical.setValue(80);
		player.field_70122_E = false;
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, other));
		System.out.println("Criticals: after attacking another player in the air, motionY=" + player.field_70181_x);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
		for (PotionEffect effect : player.func_70651_bq()) {
			System.out.println("Night vision: potion " + effect.func_76456_a() + " duration " + effect.func_76459_b() + " amplifier " + effect.func_76458_c());
		}
		player.field_70737_aN = player.field_70738_aO = 10;
		player.field_70159_w = 0.5;
		player.field_70181_x = 0.4;
		player.field_70179_y = -0.5;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
		System.out.println("Knockback: motion after a hit " + player.field_70159_w + ", " + player.field_70181_x + ", " + player.field_70179_y);

		System.out.println("== Click GUI: Right Shift, draw, left click on the first button, draw");
		Keyboard.setEvent(Keyboard.KEY_RSHIFT, true);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		mc.field_71462_r.func_73863_a(0, 0, 0);
		mc.field_71462_r.func_73864_a(20, 28, 0);
		System.out.println("After the click: " + mod.modules.get(0).getClass().getSimpleName() + " on=" + mod.modules.get(0).isToggled());
		Gui.rects.clear();
		mc.field_71466_p.drawn.clear();
		mc.field_71462_r.func_73863_a(20, 28, 0);
		for (String text : mc.field_71466_p.drawn) {
			System.out.println("text " + text);
		}
		for (int[] rect : Gui.rects) {
			System.out.println("rect " + Arrays.toString(rect));
		}

		System.out.println("== Chat: the player types \"/\" and \"/nothing\"");
		System.out.println("\"/\" returned " + ClientCommandHandler.instance.func_71556_a(player, "/"));
		System.out.println("\"/nothing\" returned " + ClientCommandHandler.instance.func_71556_a(player, "/nothing"));
		for (IChatComponent line : player.chatLines) {
			System.out.println("chat: " + line.func_150260_c());
		}

		System.out.println("== Connection: the other player is held in place at " + other.field_70165_t + ", " + other.field_70163_u + ", " + other.field_70161_v);
		NetworkManager manager = new NetworkManager();
		EmbeddedChannel channel = (EmbeddedChannel) manager.channel();
		MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(manager));
		System.out.println("pipeline " + channel.pipeline().names());
		EntityRegistry.getInstance().track(other);
		int id = other.func_145782_y();
		channel.writeInbound(new S14PacketEntity(id), new S18PacketEntityTeleport(id, 320, 64, 320, (byte) 1, (byte) 2, true),
				new S14PacketEntity(player.func_145782_y()), new S18PacketEntityTeleport(player.func_145782_y(), 32, 32, 32, (byte) 0, (byte) 0, false),
				new S13PacketDestroyEntities(id), new S14PacketEntity(id));
		for (Object packet : manager.received) {
			System.out.println("game received " + describe(packet, world));
		}

		System.out.println("== ShapeDrawer");
		GL11.calls.clear();
		ShapeDrawer.hexColor(0x80336699);
		System.out.println("hexColor(0x80336699) -> " + GL11.calls);
		shape("drawArrow(10, 10, true, -1)", () -> ShapeDrawer.drawArrow(10, 10, true, -1));
		shape("drawArrow(10, 10, false, -1)", () -> ShapeDrawer.drawArrow(10, 10, false, -1));
		shape("drawCheckmark(10, 10, -1)", () -> ShapeDrawer.drawCheckmark(10, 10, -1));
		shape("drawFullCircle(50, 50, 5, -1)", () -> ShapeDrawer.drawFullCircle(50, 50, 5, -1));
	}

	private static void shape(String call, Runnable draw) {
		GL11.calls.clear();
		draw.run();
		List<String> calls = GL11.calls;
		System.out.println(call + " -> " + calls.size() + " GL calls: " + (calls.size() <= 20 ? calls
				: calls.subList(0, 10) + " ... " + calls.subList(calls.size() - 5, calls.size())));
	}

	private static String describe(Object packet, WorldClient world) {
		if (packet instanceof S18PacketEntityTeleport) {
			S18PacketEntityTeleport teleport = (S18PacketEntityTeleport) packet;
			return "teleport of " + teleport.func_149451_c() + " to " + teleport.func_149449_d() + ", " + teleport.func_149448_e() + ", " + teleport.func_149446_f() + " (1/32 block)";
		}
		if (packet instanceof S14PacketEntity) {
			return "move of " + ((S14PacketEntity) packet).func_149065_a(world).func_145782_y();
		}
		return "destroy of " + Arrays.toString(((S13PacketDestroyEntities) packet).func_149098_c());
	}
}
