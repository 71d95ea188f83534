// Stand-in for Minecraft's damage type: the tags it is in.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;

public record DamageType(List<TagKey<DamageType>> tags) {}
