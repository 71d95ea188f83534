/*
 * Registers the mod's golem modifiers and their items from a static initializer, which runs once,
 * the first time the class is initialised; calling the empty register() forces that. Construct
 * materials go through mat(), which skips them unless their source mod is loaded. The five
 * upgrades are always registered. Caster weapons and the two armour-set modifiers and their armour
 * are registered only when Ars Nouveau is loaded, and MANTLE and WARD are assigned before
 * ArcaneArmor.register() runs.
 */
package cysania;

import com.tterrag.registrate.util.nullness.NonNullSupplier;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.modulargolems.content.item.upgrade.CraftMaterialItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemItems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import net.neoforged.fml.ModList;

public class ArcaneReg {

	private static final String NOUVEAU = "ars_nouveau";
	private static final String ELEMENTAL = "ars_elemental";
	private static final String ELEMANCY = "ars_elemancy";

	// Armour set modifiers, registered from the Ars-gated block below.
	static Val<Mods.SourceMantle> MANTLE;
	/**
	 * Both fields remain null when Ars Nouveau is absent; in that case no armour piece that reads
	 * them is registered.
	 */
	static Val<Mods.ElementalWard> WARD;

	/**
	 * Registers a construct material item and its modifier, but only when the given mod is loaded.
	 */
	private static <T extends GolemModifier> void mat(String modId, String material, String name,
			NonNullSupplier<T> modifier, String desc) {
		// Returning here skips both the item and the modifier, so a missing mod leaves neither
		// registered. The item name is built from the material, for example "fire" becomes
		// "arcane_fire_construct".
		if (!ModList.get().isLoaded(modId)) return;
		ModularGolems.REGISTRATE.item("arcane_" + material + "_construct", CraftMaterialItem::new).register();
		// The description's %s placeholders correspond to the modifier's values, such as
		// durations, chances and radii.
		GolemModifiers.reg(name, modifier, desc);
	}

	/** Registers a modifier together with the upgrade item that grants it. */
	private static <T extends GolemModifier> void upgrade(String name, NonNullSupplier<T> modifier, String desc, String lang) {
		// The registered value is captured by the lambda below, so the upgrade item and its
		// modifier share the same name.
		var val = GolemModifiers.reg(name, modifier, desc);
		GolemItems.regModUpgrade(name, () -> val, "mg_arcane").lang(lang).register();
	}

	static {
		// Ars Nouveau materials.
		mat(NOUVEAU, "source_gem", "source_leech", Mods.SourceLeech::new,
				"Heal %s of the damage dealt");
		mat(NOUVEAU, "fire", "ember_touch", Mods.EmberTouch::new,
				"Set attack targets on fire for %s seconds");
		mat(NOUVEAU, "water", "tidal_chill", Mods.TidalChill::new,
				"Slow attack targets for %s seconds (Slowness %s)");
		mat(NOUVEAU, "earth", "tremor", Mods.Tremor::new,
				"Hits splash %s of their damage to nearby enemies within %s blocks and knock them back");
		mat(NOUVEAU, "air", "gale_step", Mods.GaleStep::new,
				"Immune to fall damage. Hits knock targets upward");
		mat(NOUVEAU, "conjuration", "spectral_fangs", Mods.SpectralFangs::new,
				"Hits summon %s spectral fang(s) under the target, once every %s seconds");
		mat(NOUVEAU, "abjuration", "arcane_ward", Mods.ArcaneWard::new,
				"Take %s less magic damage and slowly regrow up to %s absorption");
		mat(NOUVEAU, "manipulation", "telekinesis", Mods.Telekinesis::new,
				"Hits drag the target toward the golem");
		// Gated on Ars Elemental rather than Ars Nouveau, so this material appears only with that
		// mod loaded.
		mat(ELEMENTAL, "anima", "soul_siphon", Mods.SoulSiphon::new,
				"Killing a target heals %s of max health");
		// Ars Elemancy materials.
		mat(ELEMANCY, "silt", "sandblast", Mods.Sandblast::new,
				"Blind attack targets for %s seconds");
		mat(ELEMANCY, "lava", "molten_shell", Mods.MoltenShell::new,
				"Melee attackers are set on fire for %s seconds");
		mat(ELEMANCY, "mire", "quagmire", Mods.Quagmire::new,
				"Enemies within %s blocks are slowed (Slowness %s) while the golem fights");
		mat(ELEMANCY, "cinder", "ash_cloud", Mods.AshCloud::new,
				"Enemies within %s blocks are weakened while the golem fights");
		mat(ELEMANCY, "vapor", "scalding_steam", Mods.ScaldingSteam::new,
				"Hits deal %s extra damage");
		mat(ELEMANCY, "tempest", "thunderstrike", Mods.Thunderstrike::new,
				"Hits have a %s chance to call lightning for %s damage (cooldown %s seconds)");
		mat(ELEMANCY, "shard", "elemental_surge", Mods.ElementalSurge::new,
				"Hits deal %s extra damage and cycle burn, chill, weaken and launch");

		// Upgrades are not wrapped in a loaded-mod check, so these five register whichever Ars
		// mods are present.
		upgrade("arcane_recall", Upgrades.ArcaneRecall::new,
				"Teleports back to its owner when idle and %s or more blocks away (cooldown %s seconds)",
				"Arcane Recall Upgrade");
		upgrade("spell_sponge", Upgrades.SpellSponge::new,
				"Takes half damage from magic and heals %s health per magic hit",
				"Spell Sponge Upgrade");
		upgrade("magelight_core", Upgrades.MagelightCore::new,
				"Its owner gets Night Vision within %s blocks", "Magelight Core Upgrade");
		upgrade("source_surge", Upgrades.SourceSurge::new,
				"When its owner is hit by a mob, gains Speed and Strength for %s seconds (cooldown %s seconds)",
				"Source Surge Upgrade");
		upgrade("glyph_strike", Upgrades.GlyphStrike::new,
				"%s chance per hit to lay Hex, Shocked or Snared on the target",
				"Glyph Strike Upgrade");

		// Registered only when Ars Nouveau is loaded.
		if (ModList.get().isLoaded(NOUVEAU)) {
			CasterWeapons.register();
			// Must come before ArcaneArmor.register(), which registers the armour that reads
			// MANTLE and WARD.
			MANTLE = GolemModifiers.reg("source_mantle", Mods.SourceMantle::new,
					"Take %s less magic damage and regain %s health every %s seconds");
			WARD = GolemModifiers.reg("elemental_ward", Mods.ElementalWard::new,
					"Take %s less fire, lightning, freezing and explosion damage");
			ArcaneArmor.register();
		}
	}

	/**
	 * The empty body is enough: the first call initialises the class and runs the static block,
	 * and later calls do nothing.
	 */
	public static void register() {
	}

}
