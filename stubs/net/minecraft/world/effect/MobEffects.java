// Stand-in for Minecraft's effects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = reg("slowness"), WEAKNESS = reg("weakness"),
			BLINDNESS = reg("blindness"), NIGHT_VISION = reg("night_vision"), MOVEMENT_SPEED = reg("speed"),
			DAMAGE_BOOST = reg("strength");
	private static Holder<MobEffect> reg(String id) { return Holder.of(id, new MobEffect()); }
}
