// Stand-in for Minecraft's server level; particles are drawn by clients, so none are sent.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public int sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
}
