// Stand-in for L2Core's effect helper.
package dev.xkmc.l2core.base.effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EffectUtil {
	public static void addEffect(LivingEntity target, MobEffectInstance effect, Entity source) { target.addEffect(effect, source); }
}
