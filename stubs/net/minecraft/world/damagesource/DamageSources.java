// Stand-in for Minecraft's damage sources: the kinds in use.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * This stub gives each source only the tags listed here, fewer than Minecraft does: there,
 * mob_projectile is also in is_projectile, for one.
 */
public class DamageSources {
	@SafeVarargs
	private static DamageSource of(String id, Entity direct, Entity causing, TagKey<DamageType>... tags) {
		return new DamageSource(Holder.of(id, new DamageType(List.of(tags))), direct, causing);
	}
	public DamageSource mobAttack(LivingEntity mob) { return of("mob_attack", mob, mob); }
	public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return of("mob_projectile", projectile, owner); }
	public DamageSource lightningBolt() { return of("lightning_bolt", null, null, DamageTypeTags.IS_LIGHTNING); }
	public DamageSource magic() { return of("magic", null, null, DamageTypeTags.WITCH_RESISTANT_TO); }
	public DamageSource fall() { return of("fall", null, null, DamageTypeTags.IS_FALL); }
	public DamageSource onFire() { return of("on_fire", null, null, DamageTypeTags.IS_FIRE); }
}
