// Stand-in for Minecraft's registry key.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
