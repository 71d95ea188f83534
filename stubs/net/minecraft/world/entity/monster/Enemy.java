// Stand-in for Minecraft's mark of a hostile mob.
package net.minecraft.world.entity.monster;

public interface Enemy {}
