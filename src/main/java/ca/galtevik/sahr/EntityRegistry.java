package ca.galtevik.sahr;

import java.util.ArrayList;

import net.minecraft.entity.Entity;

// The entities that the client holds in place, read by EntityTeleportHandler.
public class EntityRegistry {
	private static final EntityRegistry instance = new EntityRegistry();
	private final ArrayList<TrackedEntity> entities = new ArrayList<>();
	
	public static EntityRegistry getInstance() {
		return instance;
	}
	
	public ArrayList<TrackedEntity> getEntities() {
		return entities;
	}
	
	public void track(Entity entity) {
		entities.add(new TrackedEntity(entity));
	}
}
