package ca.galtevik.sahr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

class ConnectionTest extends HostTest {
	private NetworkManager manager;
	private EmbeddedChannel channel;
	
	@BeforeEach
	void connect() {
		manager = new NetworkManager();
		channel = (EmbeddedChannel) manager.channel();
		MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(manager));
		other.field_70165_t = 2.5;
		other.field_70163_u = 70;
		other.field_70161_v = -1;
		EntityRegistry.getInstance().track(other);
	}
	
	@Test
	void aTrackedEntityIsHeldInPlace() {
		int id = other.func_145782_y();
		channel.writeInbound(new S14PacketEntity(id), new S18PacketEntityTeleport(id, 1, 2, 3, (byte) 4, (byte) 5, true));
		assertEquals(1, manager.received.size(), "its move is dropped");
		S18PacketEntityTeleport held = (S18PacketEntityTeleport) manager.received.get(0);
		assertEquals(Arrays.asList(id, 80, 2240, -32, 4, 5, true), Arrays.asList(held.func_149451_c(), held.func_149449_d(), held.func_149448_e(),
				held.func_149446_f(), (int) held.func_149450_g(), (int) held.func_149447_h(), held.func_179697_g()));
	}
	
	@Test
	void otherPacketsPassAsTheyCame() {
		S14PacketEntity move = new S14PacketEntity(player.func_145782_y());
		S18PacketEntityTeleport teleport = new S18PacketEntityTeleport(player.func_145782_y(), 1, 2, 3, (byte) 0, (byte) 0, false);
		Object unknown = "chat";
		channel.writeInbound(move, teleport, unknown);
		assertEquals(Arrays.asList(move, teleport, unknown), manager.received);
		channel.writeOutbound(new S14PacketEntity(other.func_145782_y()));
		assertEquals(S14PacketEntity.class, channel.readOutbound().getClass(), "outgoing packets pass");
	}
	
	@Test
	void aDestroyPacketEndsTheTracking() {
		int id = other.func_145782_y();
		S13PacketDestroyEntities destroy = new S13PacketDestroyEntities(player.func_145782_y(), id);
		S14PacketEntity move = new S14PacketEntity(id);
		S18PacketEntityTeleport teleport = new S18PacketEntityTeleport(id, 1, 2, 3, (byte) 0, (byte) 0, false);
		channel.writeInbound(destroy, move, teleport);
		assertEquals(Arrays.asList(destroy, move, teleport), manager.received);
	}
}
