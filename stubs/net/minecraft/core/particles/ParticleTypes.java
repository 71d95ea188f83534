// Stand-in for Minecraft's particle types: a type is only its name.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String CLOUD = "cloud";
}
