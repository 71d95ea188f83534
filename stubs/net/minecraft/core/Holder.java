// Stand-in for Minecraft's registry holder: a registered value with its key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record Holder<T>(ResourceKey<T> key, T value) {
	public static <T> Holder<T> of(String id, T value) { return new Holder<>(new ResourceKey<>(ResourceLocation.parse(id)), value); }
	public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
}
