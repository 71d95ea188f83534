// Stand-in for Minecraft's damage type tags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
	public static final TagKey<DamageType> IS_FIRE = new TagKey<>("is_fire"), IS_LIGHTNING = new TagKey<>("is_lightning"),
			IS_FREEZING = new TagKey<>("is_freezing"), IS_EXPLOSION = new TagKey<>("is_explosion"),
			IS_FALL = new TagKey<>("is_fall"), WITCH_RESISTANT_TO = new TagKey<>("witch_resistant_to");
}
