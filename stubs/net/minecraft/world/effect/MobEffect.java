// Stand-in for Minecraft's mob effect: what an effect does is the host's.
package net.minecraft.world.effect;

public class MobEffect {}
