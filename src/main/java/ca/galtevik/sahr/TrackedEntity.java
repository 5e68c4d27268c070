package ca.galtevik.sahr;

import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;

// An entity that the client holds in place, at the position where it stood when tracking began.
public class TrackedEntity {
	private final Entity entity;
	private final double x;
	private final double y;
	private final double z;
	private boolean tracked = true;
	
	public TrackedEntity(Entity entity) {
		this.entity = entity;
		this.x = entity.field_70165_t;
		this.y = entity.field_70163_u;
		this.z = entity.field_70161_v;
	}
	
	public boolean isTracked() {
		return tracked;
	}
	
	public S18PacketEntityTeleport hold(S18PacketEntityTeleport packet) {
		if (packet.func_149451_c() != entity.func_145782_y()) {
			return packet;
		}
		return new S18PacketEntityTeleport(packet.func_149451_c(), (int) Math.floor(x * 32.0), (int) Math.floor(y * 32.0), (int) Math.floor(z * 32.0), packet.func_149450_g(), packet.func_149447_h(), packet.func_179697_g());
	}
	
	public boolean isMoveOf(S14PacketEntity packet) {
		return packet.func_149065_a(entity.field_70170_p) == entity;
	}
	
	public void destroy(S13PacketDestroyEntities packet) {
		for (int id : packet.func_149098_c()) {
			if (id == entity.func_145782_y()) {
				tracked = false;
			}
		}
	}
}
