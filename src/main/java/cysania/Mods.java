/*
 * Golem modifiers that hook into a golem's combat and tick events, mostly to affect the target or
 * the golem itself. Attack hooks either add a damage multiplier as the hit is computed
 * (onHurtTarget) or read the final damage afterwards (postHurtTarget). Defence hooks scale
 * incoming damage of chosen types, retaliate after a hit or flag fall damage, and onAiStep drives
 * periodic auras, absorption and healing. The static helpers are shared: desc builds every tooltip
 * line, eff applies effects sourced from the golem, and client lets most hooks skip world changes
 * on the client. ElementalSurge keeps its cycle in the golem's persistent data, and Tremor holds
 * the shared Arc.busy flag while it runs.
 */
package cysania;

import dev.xkmc.l2core.base.effects.EffectUtil;
import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.modulargolems.content.core.StatFilterType;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.phys.Vec3;

/**
 * The arcane golem modifiers. Each overrides getDetail so its hover tooltip is populated.
 */
public final class Mods {

	/**
	 * Only static helpers and nested modifier classes live here, so the class is never
	 * instantiated.
	 */
	private Mods() {
	}

	/**
	 * Builds identifiers in the mg_arcane namespace; id("ward") gives mg_arcane:ward, which keys
	 * that modifier's damage multiplier.
	 */
	static ResourceLocation id(String p) {
		return ResourceLocation.fromNamespaceAndPath("mg_arcane", p);
	}

	private static MutableComponent highlight(Object v) {
		return Component.literal(String.valueOf(v)).withStyle(ChatFormatting.AQUA);
	}

	/**
	 * Wraps each argument in an aqua literal and passes them to the translation key formed from
	 * the modifier's description id plus ".desc", with the whole line green. The result is always
	 * a one-element list, so an empty args array still yields the bare description.
	 */
	static List<MutableComponent> desc(GolemModifier m, Object... args) {
		MutableComponent[] parts = new MutableComponent[args.length];
		for (int i = 0; i < parts.length; i++) parts[i] = highlight(args[i]);
		return List.of(Component.translatable(m.getDescriptionId() + ".desc", (Object[]) parts)
				.withStyle(ChatFormatting.GREEN));
	}

	/** Applies an effect with the golem as its source. */
	static void eff(LivingEntity t, Holder<MobEffect> eff, int dur, int amp, AbstractGolemEntity<?, ?> g) {
		EffectUtil.addEffect(t, new MobEffectInstance(eff, dur, amp), g);
	}

	/**
	 * Server-only logic returns early when this is true.
	 */
	static boolean client(AbstractGolemEntity<?, ?> g) {
		return g.level().isClientSide();
	}

	/** True for witch-resistant damage and for damage types from an "ars_" namespace. */
	static boolean isMagic(DamageSource src) {
		// Either test is enough; an unregistered damage type has no key, so only the tag check can
		// match it.
		if (src.is(DamageTypeTags.WITCH_RESISTANT_TO)) return true;
		var key = src.typeHolder().unwrapKey();
		return key.isPresent() && key.get().location().getNamespace().startsWith("ars_");
	}

	public static class SourceLeech extends GolemModifier {
		public SourceLeech() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void postHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {
			if (client(e)) return;
			// Heals 10% of the final damage per level: at level 2 a 12-damage hit heals 2.4, and
			// the 0.01 threshold skips heals on near-zero hits.
			float heal = h.getDamageFinal() * 0.10f * lvl;
			if (heal > 0.01f) e.heal(heal);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(0.10 * lvl));
		}
	}

	public static class EmberTouch extends GolemModifier {
		public EmberTouch() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			// Burns for 2 + level seconds, so level 3 gives 5 seconds; the tooltip shows the same
			// value.
			h.getTarget().igniteForSeconds(2 + lvl);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, 2 + lvl);
		}
	}

	public static class TidalChill extends GolemModifier {
		public TidalChill() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			LivingEntity t = h.getTarget();
			// Duration 40 + 20 × level ticks with amplifier level − 1, so level 2 gives 80 ticks
			// of Slowness II; the tooltip's integer division turns this into exactly 2 + level
			// seconds.
			eff(t, MobEffects.MOVEMENT_SLOWDOWN, 40 + 20 * lvl, lvl - 1, e);
			if (lvl >= 3) eff(t, MobEffects.WEAKNESS, 60, 0, e);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, (40 + 20 * lvl) / 20, lvl);
		}
	}

	public static class Tremor extends GolemModifier {
		public Tremor() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void postHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {
			// Arc.busy is checked first and set while the splash runs, so a nested call made while
			// it is set returns at once instead of splashing again.
			if (client(e) || Arc.busy) return;
			LivingEntity center = h.getTarget();
			// Splash damage scales with final damage, the configured fraction and level; radius
			// grows 0.5 per level, so level 3 reaches 3.0 blocks.
			float splash = h.getDamageFinal() * ArcaneConfig.COMMON.splashFraction.get().floatValue() * lvl;
			double r = 1.5 + 0.5 * lvl;
			Arc.busy = true;
			try {
				Arc.around(e, center, r, t -> {
					double dx = t.getX() - center.getX(), dz = t.getZ() - center.getZ();
					double d = Math.sqrt(dx * dx + dz * dz);
					// Pushes each nearby entity horizontally away from the centre at 0.4 plus a
					// 0.25 lift; the distance check avoids dividing by zero for an entity standing
					// on the centre.
					if (d > 0.001) t.push((dx / d) * 0.4, 0.25, (dz / d) * 0.4);
					// Setting hurtMarked makes the server send the new velocity to clients.
					t.hurtMarked = true;
					if (splash > 0.01f) t.hurt(e.damageSources().mobAttack(e), splash);
					eff(t, MobEffects.MOVEMENT_SLOWDOWN, 30, 0, e);
				});
			} finally {
				// Clearing the flag in finally keeps Tremor usable even if a hurt call throws.
				Arc.busy = false;
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(ArcaneConfig.COMMON.splashFraction.get() * lvl), 1.5 + 0.5 * lvl);
		}
	}

	public static class SpectralFangs extends GolemModifier {
		public SpectralFangs() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			// The wait passed to Arc.ready is the configured cooldown divided by level with
			// integer division, never below 10 ticks; a cooldown of 60 gives 20 at level 3, while
			// 20 would give 6 and so 10.
			if (client(e) || !Arc.ready(e, "mg_arcane_fang", Math.max(10, ArcaneConfig.COMMON.fangCooldown.get() / lvl)))
				return;
			LivingEntity t = h.getTarget();
			var level = e.level();
			double dx = t.getX() - e.getX(), dz = t.getZ() - e.getZ();
			double d = Math.sqrt(dx * dx + dz * dz);
			// When golem and target overlap, the direction falls back to +X so the normalisation
			// below never divides by zero.
			if (d < 0.001) { dx = 1; dz = 0; d = 1; }
			dx /= d; dz /= d;
			// EvokerFangs takes the atan2 angle in radians, as the evoker passes it.
			float yaw = (float) Math.atan2(dz, dx);
			// One fang per level along the golem-to-target line, starting at the target and
			// stepping 1.3 blocks, each delayed 3 ticks more than the last; level 3 places them at
			// 0, 1.3 and 2.6 blocks with 0, 3 and 6 ticks delay.
			for (int i = 0; i < lvl; i++) {
				double off = 1.3 * i;
				level.addFreshEntity(new EvokerFangs(level, t.getX() + dx * off, t.getY(), t.getZ() + dz * off,
						yaw, i * 3, e));
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, lvl,
					Math.max(10, ArcaneConfig.COMMON.fangCooldown.get() / lvl) / 20.0);
		}
	}

	public static class ArcaneWard extends GolemModifier {
		private static final ResourceLocation ID = id("ward");
		public ArcaneWard() { super(StatFilterType.HEALTH, 3); }
		@Override
		public void onDamaged(AbstractGolemEntity<?, ?> e, DamageData.Defence h, int lvl) {
			if (isMagic(h.getSource())) {
				// The multiplier falls by 0.2 per level, so level 3 lets 40% of magic damage
				// through.
				h.addDealtModifier(DamageModifier.multTotal(1f - 0.2f * lvl, ID));
			}
		}
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			if (client(e) || !Arc.every(e, 100)) return;
			float cap = 4f * lvl;
			float cur = e.getAbsorptionAmount();
			// Every 100 ticks, adds 2 absorption up to 4 per level; at level 2 the cap is 8. Absorption
			// never exceeds max absorption, zero by default, so that is raised to the cap.
			e.getAttribute(Attributes.MAX_ABSORPTION).setBaseValue(cap);
			if (cur < cap) e.setAbsorptionAmount(Math.min(cap, cur + 2f));
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(0.2 * lvl), 4 * lvl);
		}
	}

	public static class SourceMantle extends GolemModifier {
		private static final ResourceLocation ID = id("mantle");
		public SourceMantle() { super(StatFilterType.HEALTH, 4); }
		@Override
		public void onDamaged(AbstractGolemEntity<?, ?> e, DamageData.Defence h, int lvl) {
			if (isMagic(h.getSource())) {
				// Multiplier is 1 minus the configured reduction times level; a reduction of 0.1
				// at level 4 lets 60% through.
				h.addDealtModifier(DamageModifier.multTotal(1f - (float) (ArcaneConfig.COMMON.mantleReduction.get() * lvl), ID));
			}
		}
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			if (client(e) || !Arc.every(e, ArcaneConfig.COMMON.mantleInterval.get())) return;
			// Healing is skipped at full health; otherwise the configured amount times level is
			// restored once per configured interval.
			if (e.getHealth() >= e.getMaxHealth()) return;
			e.heal((float) (ArcaneConfig.COMMON.mantleHeal.get() * lvl));
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(ArcaneConfig.COMMON.mantleReduction.get() * lvl),
					ArcaneConfig.COMMON.mantleHeal.get() * lvl,
					ArcaneConfig.COMMON.mantleInterval.get() / 20.0);
		}
	}

	public static class ElementalWard extends GolemModifier {
		private static final ResourceLocation ID = id("ward_elemental");
		public ElementalWard() { super(StatFilterType.HEALTH, 4); }
		@Override
		public void onDamaged(AbstractGolemEntity<?, ?> e, DamageData.Defence h, int lvl) {
			DamageSource src = h.getSource();
			// Only fire, lightning, freezing and explosion tagged damage is reduced; other damage
			// passes unchanged.
			if (src.is(DamageTypeTags.IS_FIRE) || src.is(DamageTypeTags.IS_LIGHTNING)
					|| src.is(DamageTypeTags.IS_FREEZING) || src.is(DamageTypeTags.IS_EXPLOSION)) {
				h.addDealtModifier(DamageModifier.multTotal(1f - (float) (ArcaneConfig.COMMON.wardReduction.get() * lvl), ID));
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(ArcaneConfig.COMMON.wardReduction.get() * lvl));
		}
	}

	public static class Thunderstrike extends GolemModifier {
		public Thunderstrike() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			// The chance scales with level and is rolled before Arc.ready is consulted, so
			// Arc.ready is only reached on a successful roll.
			if (e.getRandom().nextFloat() >= ArcaneConfig.COMMON.lightningChance.get() * lvl) return;
			if (!Arc.ready(e, "mg_arcane_bolt", ArcaneConfig.COMMON.lightningCooldown.get())) return;
			LivingEntity t = h.getTarget();
			LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(e.level());
			if (bolt == null) return;
			bolt.moveTo(Vec3.atBottomCenterOf(t.blockPosition()));
			bolt.setVisualOnly(true); // visual only; the damage is applied directly below
			e.level().addFreshEntity(bolt);
			float dmg = ArcaneConfig.COMMON.lightningDamage.get().floatValue();
			DamageSource src = e.damageSources().lightningBolt();
			// The target and everything Arc.around visits take the same lightning damage and a
			// 2-second burn, all from one damage source.
			t.hurt(src, dmg);
			t.igniteForSeconds(2);
			Arc.around(e, t, 2.5, x -> {
				x.hurt(src, dmg);
				x.igniteForSeconds(2);
			});
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this,
					Arc.pct(ArcaneConfig.COMMON.lightningChance.get() * lvl),
					ArcaneConfig.COMMON.lightningDamage.get(),
					ArcaneConfig.COMMON.lightningCooldown.get() / 20.0);
		}
	}

	public static class ElementalSurge extends GolemModifier {
		private static final ResourceLocation ID = id("surge");
		public ElementalSurge() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			// The 5% per level multiplier is added before the client check, so it applies wherever
			// the hook runs.
			h.addHurtModifier(DamageModifier.multTotal(1f + 0.05f * lvl, ID));
			if (client(e)) return;
			CompoundTag tag = e.getPersistentData();
			// A missing key reads as 0, so the first hit uses phase 0; the stored value is
			// advanced and wrapped with & 3 before the switch.
			int phase = tag.getInt("mg_arcane_surge");
			tag.putInt("mg_arcane_surge", (phase + 1) & 3);
			LivingEntity t = h.getTarget();
			// Phases cycle fire, Slowness II, Weakness, then a lift of 0.3 + 0.05 × level; at
			// level 2 the effects last 80 ticks.
			switch (phase) {
				case 0 -> t.igniteForSeconds(2 + lvl);
				case 1 -> eff(t, MobEffects.MOVEMENT_SLOWDOWN, 40 + 20 * lvl, 1, e);
				case 2 -> eff(t, MobEffects.WEAKNESS, 40 + 20 * lvl, 0, e);
				default -> {
					t.push(0, 0.3 + 0.05 * lvl, 0);
					t.hurtMarked = true;
				}
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(0.05 * lvl));
		}
	}

	public static class SoulSiphon extends GolemModifier {
		public SoulSiphon() { super(StatFilterType.HEALTH, 3); }
		@Override
		public void postHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {
			if (client(e)) return;
			// Heals 8% of the golem's max health per level when the hit leaves the target dead or
			// dying: level 3 with 100 max health heals 24.
			if (h.getTarget().isDeadOrDying()) {
				e.heal(e.getMaxHealth() * 0.08f * lvl);
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(0.08 * lvl));
		}
	}

	public static class Telekinesis extends GolemModifier {
		public Telekinesis() { super(StatFilterType.ATTACK, 2); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			LivingEntity t = h.getTarget();
			double dx = e.getX() - t.getX(), dz = e.getZ() - t.getZ();
			double d = Math.sqrt(dx * dx + dz * dz);
			// The same threshold keeps the division below away from zero.
			if (d < 1.6) return; // already close; no pull
			// Pulls the target toward the golem with horizontal strength 0.3 per level, so level 2
			// gives 0.6.
			t.push((dx / d) * 0.3 * lvl, 0.05, (dz / d) * 0.3 * lvl);
			t.hurtMarked = true;
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this);
		}
	}

	public static class Sandblast extends GolemModifier {
		public Sandblast() { super(StatFilterType.ATTACK, 2); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			// 40 ticks per level equals the tooltip's 2 seconds per level.
			eff(h.getTarget(), MobEffects.BLINDNESS, 40 * lvl, 0, e);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, 2 * lvl);
		}
	}

	public static class Quagmire extends GolemModifier {
		public Quagmire() { super(StatFilterType.MASS, 3); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			// The aura only pulses while the golem has a target.
			if (client(e) || e.getTarget() == null) return;
			int interval = ArcaneConfig.COMMON.auraInterval.get();
			if (!Arc.every(e, interval)) return;
			// Each pulse lasts 20 ticks longer than the interval, so slowness covers the gap to
			// the next pulse; the radius is 3 + level and the amplifier level − 1.
			Arc.around(e, 3 + lvl, t -> eff(t, MobEffects.MOVEMENT_SLOWDOWN, interval + 20, lvl - 1, e));
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, 3 + lvl, lvl);
		}
	}

	public static class MoltenShell extends GolemModifier {
		public MoltenShell() { super(StatFilterType.HEALTH, 3); }
		@Override
		public void postDamaged(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {
			if (client(e)) return;
			LivingEntity atk = h.getAttacker();
			// Only retaliates when the attacker dealt the hit directly, so a projectile, whose
			// direct entity differs, does not trigger it, and the golem never ignites itself.
			if (atk != null && atk != e && h.getSource().getDirectEntity() == atk) {
				atk.igniteForSeconds(2 + lvl);
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, 2 + lvl);
		}
	}

	public static class AshCloud extends GolemModifier {
		public AshCloud() { super(StatFilterType.MASS, 3); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			if (client(e) || e.getTarget() == null) return;
			int interval = ArcaneConfig.COMMON.auraInterval.get();
			if (!Arc.every(e, interval)) return;
			Arc.around(e, 3 + lvl, t -> {
				eff(t, MobEffects.WEAKNESS, interval + 20, 0, e);
				// From level 2 each pulse also sets targets burning for 1 second.
				if (lvl >= 2) t.igniteForSeconds(1);
			});
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, 3 + lvl);
		}
	}

	public static class GaleStep extends GolemModifier {
		public GaleStep() { super(StatFilterType.MOVEMENT, 2); }
		@Override
		public boolean onAttacked(AbstractGolemEntity<?, ?> e, DamageData.Attack h, int lvl) {
			// Returns true only for fall-tagged damage, and only at a positive level.
			return lvl > 0 && h.getSource().is(DamageTypeTags.IS_FALL);
		}
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e)) return;
			LivingEntity t = h.getTarget();
			// Lifts the target by 0.15 + 0.10 × level, so level 2 gives 0.35.
			t.push(0.0, 0.15 + 0.10 * lvl, 0.0);
			t.hurtMarked = true;
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this);
		}
	}

	public static class ScaldingSteam extends GolemModifier {
		private static final ResourceLocation ID = id("steam");
		public ScaldingSteam() { super(StatFilterType.ATTACK, 3); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			// multiplies the damage of the hit
			h.addHurtModifier(DamageModifier.multTotal(1f + 0.15f * lvl, ID));
			// steam particles around the target, server side only
			if (e.level() instanceof ServerLevel level) {
				LivingEntity t = h.getTarget();
				// Three cloud particles spawn at the target's mid-height with a 0.2 spread; at
				// level 3 the multiplier above is 1.45.
				level.sendParticles(ParticleTypes.CLOUD, t.getX(), t.getY() + t.getBbHeight() * 0.5, t.getZ(),
						3, 0.2, 0.2, 0.2, 0.01);
			}
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, Arc.pct(0.15 * lvl));
		}
	}

}
