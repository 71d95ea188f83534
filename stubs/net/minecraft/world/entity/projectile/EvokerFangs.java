// Stand-in for Minecraft's evoker fangs: an entity in the level, no more.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
	public EvokerFangs(Level level, double x, double y, double z, float yaw, int warmup, LivingEntity owner) {
		super(level);
		setPos(x, y, z);
	}
}
