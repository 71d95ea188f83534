// Stand-in for Minecraft's attributes: the one the mod raises.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes { MAX_ABSORPTION }
