// Stand-in for Minecraft's server level; no particles are sent.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public int sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
}
