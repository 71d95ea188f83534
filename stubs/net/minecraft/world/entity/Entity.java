// Stand-in for Minecraft's entity: a position, motion, fire and its own data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private final CompoundTag data = new CompoundTag();
	private final RandomSource random = new RandomSource();
	private double x, y, z, dx, dy, dz;
	private int fireTicks;
	public int tickCount;
	public boolean hurtMarked;
	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	/**
	 * Every entity is 1.8 blocks tall in this stub, while Minecraft takes the height from the
	 * entity's dimensions.
	 */
	public float getBbHeight() { return 1.8f; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void moveTo(Vec3 pos) { setPos(pos.x(), pos.y(), pos.z()); }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	public float distanceTo(Entity e) { return (float) Math.sqrt((x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z)); }
	public void push(double dx, double dy, double dz) { this.dx += dx; this.dy += dy; this.dz += dz; }
	public Vec3 getDeltaMovement() { return new Vec3(dx, dy, dz); }
	public void igniteForSeconds(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }
	public int getRemainingFireTicks() { return fireTicks; }
	public CompoundTag getPersistentData() { return data; }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return new DamageSources(); }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public void tick() { tickCount++; }
}
