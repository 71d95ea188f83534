// Stand-in for Minecraft's lightning bolt: an entity in the level, no more.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(Level level) { super(level); }
	public void setVisualOnly(boolean visualOnly) {}
}
