// Stand-in for Minecraft's level: its entities, its game time and a tick that runs them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;
	public boolean isClientSide() { return false; }
	public long getGameTime() { return gameTime; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.position())).map(type::cast).toList();
	}
	public void tick() {
		gameTime++;
		List.copyOf(entities).forEach(Entity::tick);
	}
}
