/*
 * Five modifiers react to golem hooks, reading their numbers from `ArcaneConfig` on each call.
 * Recall, Magelight and Source Surge act on AI steps and are anchored to the owner. Spell Sponge
 * adjusts magic damage, and Glyph Strike acts on hits. Abilities that have a cooldown store its
 * end tick in the golem's persistent data through `Arc.ready`, each under its own key. `getDetail`
 * fills each modifier's tooltip with the current config values, converting ticks to seconds where
 * needed.
 */
package cysania;

import static cysania.Mods.client;
import static cysania.Mods.desc;
import static cysania.Mods.eff;
import static cysania.Mods.id;
import static cysania.Mods.isMagic;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.modulargolems.content.core.StatFilterType;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/** The upgrade modifiers, each granted at level 1 by its upgrade item (see ArcaneReg). */
public final class Upgrades {

	private Upgrades() {
	}

	public static class ArcaneRecall extends GolemModifier {
		public ArcaneRecall() { super(StatFilterType.MOVEMENT, 1); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			Player owner = e.getOwner();
			// Only a golem with no target is recalled, so it is never pulled away mid-fight.
			if (client(e) || owner == null || e.getTarget() != null) return;
			// The distance is tested first, so the cooldown starts only when a teleport really
			// happens; the golem lands at the owner's exact coordinates.
			if (e.distanceTo(owner) >= ArcaneConfig.COMMON.recallDistance.get()
					&& Arc.ready(e, "mg_arcane_recall", ArcaneConfig.COMMON.recallCooldown.get()))
				e.teleportTo(owner.getX(), owner.getY(), owner.getZ());
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, ArcaneConfig.COMMON.recallDistance.get(), ArcaneConfig.COMMON.recallCooldown.get() / 20.0);
		}
	}

	public static class SpellSponge extends GolemModifier {
		/**
		 * Names the multiplier this modifier adds to a hit.
		 */
		private static final ResourceLocation ID = id("sponge");
		public SpellSponge() { super(StatFilterType.HEALTH, 1); }
		@Override
		public void onDamaged(AbstractGolemEntity<?, ?> e, DamageData.Defence h, int lvl) {
			// The multiplier halves magic damage for this hit, so a 10-point magic hit deals 5.
			if (isMagic(h.getSource())) h.addDealtModifier(DamageModifier.multTotal(0.5f, ID));
		}
		@Override
		public void postDamaged(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {
			// After the hit lands, so a golem at full health gains too.
			if (!client(e) && isMagic(h.getSource())) e.heal(ArcaneConfig.COMMON.spongeHeal.get().floatValue());
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, ArcaneConfig.COMMON.spongeHeal.get());
		}
	}

	public static class MagelightCore extends GolemModifier {
		public MagelightCore() { super(StatFilterType.MASS, 1); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			Player owner = e.getOwner();
			// Runs once every 20 ticks. Each run grants 300 ticks (15 s) of Night Vision, so while
			// the owner stays within the radius the effect never drops below about 14 s.
			if (client(e) || owner == null || !Arc.every(e, 20)) return;
			// Night Vision flickers in its last 10 seconds.
			if (e.distanceTo(owner) <= ArcaneConfig.COMMON.lightRadius.get()) eff(owner, MobEffects.NIGHT_VISION, 300, 0, e);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, ArcaneConfig.COMMON.lightRadius.get());
		}
	}

	public static class SourceSurge extends GolemModifier {
		public SourceSurge() { super(StatFilterType.ATTACK, 1); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			Player owner = e.getOwner();
			// Only a hit by a mob within the last second counts.
			if (client(e) || owner == null || !(owner.getLastHurtByMob() instanceof Mob)
					|| owner.tickCount - owner.getLastHurtByMobTimestamp() > 20) return;
			// Its own key: mg_arcane_surge holds Elemental Surge's phase.
			if (!Arc.ready(e, "mg_arcane_source_surge", ArcaneConfig.COMMON.surgeCooldown.get())) return;
			// The same duration in ticks is used for both effects, at amplifier 0.
			int duration = ArcaneConfig.COMMON.surgeDuration.get();
			eff(e, MobEffects.MOVEMENT_SPEED, duration, 0, e);
			eff(e, MobEffects.DAMAGE_BOOST, duration, 0, e);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			return desc(this, ArcaneConfig.COMMON.surgeDuration.get() / 20.0, ArcaneConfig.COMMON.surgeCooldown.get() / 20.0);
		}
	}

	public static class GlyphStrike extends GolemModifier {
		public GlyphStrike() { super(StatFilterType.ATTACK, 1); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			if (client(e) || !ModList.get().isLoaded("ars_nouveau")) return;
			// `nextFloat` lies in [0, 1), so a chance of 1.0 always passes and 0 never does. The
			// roll comes first, so misses do not start the one-second cooldown.
			if (e.getRandom().nextFloat() >= ArcaneConfig.COMMON.glyphChance.get() || !Arc.ready(e, "mg_arcane_glyph", 20)) return;
			var glyphs = List.of(ModPotions.HEX_EFFECT, ModPotions.SHOCKED_EFFECT, ModPotions.SNARE_EFFECT);
			// Picks one of the three effects with equal odds and applies it for 100 ticks (5 s) at
			// amplifier 0.
			eff(h.getTarget(), glyphs.get(e.getRandom().nextInt(3)), 100, 0, e);
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			// `pct` turns the fraction into a whole percentage, so 0.3 becomes "30%".
			return desc(this, Arc.pct(ArcaneConfig.COMMON.glyphChance.get()));
		}
	}

}
