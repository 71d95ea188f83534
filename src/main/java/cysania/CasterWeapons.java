/*
 * Two golem weapons, each tied to its own modifier, cast the spell held on their stack through one
 * shared helper. `register` first creates the two modifiers with their tooltip format strings,
 * then registers each item with a supplier that yields its modifier. `getModifier` grants that
 * modifier at level 1 while the item is worn. The modifier hooks pass the stack from the matching
 * hand to `cast`, each under its own cooldown key. `cast` checks the spell, the cost cap and the
 * cooldown, in that order, before it resolves the spell.
 */
package cysania;

import static cysania.Mods.client;
import static cysania.Mods.desc;

import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.modulargolems.content.core.StatFilterType;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.item.equipments.IGolemModifierItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.content.modifier.base.ModifierInstance;
import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Golem weapons that carry an Ars Nouveau spell, each granting one modifier: the sword (main hand)
 * casts on hit, the shoulder wand (off hand) at the golem's target. Only registered with Ars Nouveau.
 */
public class CasterWeapons extends Item implements IGolemModifierItem {

	/**
	 * Read only in `getModifier`, so the modifier value does not have to exist yet when the item
	 * is built.
	 */
	private final Supplier<Val<? extends GolemModifier>> modifier;

	public CasterWeapons(Properties properties, Supplier<Val<? extends GolemModifier>> modifier) {
		// Forced to one per stack whatever properties the registrar passes.
		super(properties.stacksTo(1));
		this.modifier = modifier;
	}

	@Override
	public List<ModifierInstance> getModifier(ItemStack stack, AbstractGolemEntity<?, ?> golem) {
		// The supplier yields the registered `Val`, and `get()` on that yields the modifier
		// itself.
		return List.of(new ModifierInstance(modifier.get().get(), 1));
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		// Lists the granted modifier's lines through the interface's `appendModifierText` rather
		// than fixed text.
		appendModifierText(stack, tooltip);
	}

	/** No spell, or one over a cap above 0, casts nothing and starts no cooldown. */
	private static void cast(AbstractGolemEntity<?, ?> e, ItemStack stack, LivingEntity target, String key, int cooldown) {
		Spell spell = CasterUtil.getCaster(stack).getSpell();
		int cap = ArcaneConfig.COMMON.weaponMaxCost.get();
		// `Arc.ready` stands last, so it is never evaluated when an earlier test already refuses.
		// For example, with a cap of 50 an 80-mana spell returns here without writing the cooldown
		// key.
		if (spell.isEmpty() || cap > 0 && spell.getCost() > cap || !Arc.ready(e, key, cooldown)) return;
		// The golem is the caster and the spell resolves on the given entity.
		new SpellResolver(spell, e).onCastOnEntity(target);
	}

	public static class SpellBlade extends GolemModifier {
		public SpellBlade() { super(StatFilterType.ATTACK, 1); }
		@Override
		public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {
			// The sword is read from the main hand under the key `mg_arcane_sword`, which is
			// separate from the wand's key, so the two cooldowns run independently.
			if (!client(e)) cast(e, e.getMainHandItem(), h.getTarget(), "mg_arcane_sword", ArcaneConfig.COMMON.weaponCooldown.get());
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			// The cooldown is converted from ticks to seconds (60 ticks shows as 3.0), and the
			// arguments follow the order of the format string's two `%s`.
			return desc(this, ArcaneConfig.COMMON.weaponCooldown.get() / 20.0, ArcaneConfig.COMMON.weaponMaxCost.get());
		}
	}

	public static class ShoulderWand extends GolemModifier {
		public ShoulderWand() { super(StatFilterType.ATTACK, 1); }
		@Override
		public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {
			LivingEntity t = e.getTarget();
			// This runs on every AI step, so after these checks the cooldown inside `cast` is what
			// limits casts to one per period.
			if (client(e) || t == null || t.isDeadOrDying() || e.distanceTo(t) > ArcaneConfig.COMMON.shoulderRange.get()) return;
			cast(e, e.getOffhandItem(), t, "mg_arcane_wand", ArcaneConfig.COMMON.shoulderCooldown.get());
		}
		@Override
		public List<MutableComponent> getDetail(int lvl) {
			// Range first, then seconds, matching the format string registered for
			// `shoulder_wand`.
			return desc(this, ArcaneConfig.COMMON.shoulderRange.get(), ArcaneConfig.COMMON.shoulderCooldown.get() / 20.0);
		}
	}

	private static void weapon(String name, String lang, Supplier<Val<? extends GolemModifier>> modifier) {
		// Registered under Modular Golems' registrate, so the ids are `modulargolems:arcane_sword`
		// and `modulargolems:arcane_shoulder_wand`.
		ModularGolems.REGISTRATE.item(name, p -> new CasterWeapons(p, modifier)).lang(lang).register();
	}

	static void register() {
		// The modifiers must exist before the items; the lambdas capture these values for
		// `getModifier` to read later.
		var blade = GolemModifiers.reg("spell_blade", SpellBlade::new,
				"Hits cast the sword's spell at the target, once every %s seconds, refusing spells over %s mana (0 = no limit)");
		var wand = GolemModifiers.reg("shoulder_wand", ShoulderWand::new,
				"Casts the wand's spell at its target within %s blocks, once every %s seconds");
		weapon("arcane_sword", "Arcane Sword", () -> blade);
		weapon("arcane_shoulder_wand", "Arcane Shoulder Wand", () -> wand);
	}

}
