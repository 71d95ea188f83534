/*
 * Declares the mod's common configuration. The static initializer builds a ModConfigSpec once,
 * keeping both the spec and the single instance whose fields are handles to the live values. Each
 * field is defined in the private constructor, and reading a handle gives the value loaded for it.
 * Options are grouped into the sections arcane, upgrades, weapons and armor by matched push/pop
 * calls. Every numeric option is limited to the minimum and maximum passed to defineInRange.
 */
package cysania;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.DoubleValue;
import net.neoforged.neoforge.common.ModConfigSpec.EnumValue;
import net.neoforged.neoforge.common.ModConfigSpec.IntValue;

import org.apache.commons.lang3.tuple.Pair;

public class ArcaneConfig {

	/** Who the area abilities (Tremor, Quagmire, Ash Cloud) may affect besides the target. */
	public enum Targets {
		/** Default: hostile monsters only. */
		HOSTILE,
		/** Every mob that is not owned by the golem's owner. */
		ALL_MOBS,
		/** Every mob that is not owned by the golem's owner, plus other players (never the owner). */
		ALL_MOBS_AND_PLAYERS
	}

	/**
	 * SPEC and COMMON come from the same configure call, so the spec describes exactly the options
	 * whose handles COMMON exposes.
	 */
	public static final ModConfigSpec SPEC;
	public static final ArcaneConfig COMMON;

	static {
		// configure runs the constructor with the builder and then builds the spec from everything
		// the constructor defined, so any option must be added inside the constructor to be part
		// of SPEC.
		Pair<ArcaneConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(ArcaneConfig::new);
		COMMON = pair.getLeft();
		SPEC = pair.getRight();
	}

	/**
	 * Defaults to HOSTILE; the comment text passed to the builder is what appears in the written
	 * config file.
	 */
	public final EnumValue<Targets> targets;
	public final IntValue auraInterval;

	public final DoubleValue splashFraction;
	public final IntValue fangCooldown;
	public final IntValue lightningCooldown;
	public final DoubleValue lightningChance;
	public final DoubleValue lightningDamage;

	public final DoubleValue recallDistance;
	public final IntValue recallCooldown;
	public final DoubleValue spongeHeal;
	public final DoubleValue lightRadius;
	public final IntValue surgeDuration;
	public final IntValue surgeCooldown;
	public final DoubleValue glyphChance;

	public final IntValue weaponCooldown;
	public final IntValue weaponMaxCost;
	public final IntValue shoulderCooldown;
	public final IntValue shoulderRange;

	public final DoubleValue mantleReduction;
	public final DoubleValue mantleHeal;
	public final DoubleValue wardReduction;
	public final IntValue mantleInterval;

	private ArcaneConfig(ModConfigSpec.Builder builder) {
		// Each push must be matched by a pop before the next section starts; otherwise later
		// options would be nested inside this section.
		builder.push("arcane");
		targets = builder.comment(
						"Who area abilities (Tremor, Quagmire, Ash Cloud) may affect besides the golem's own target.",
						"HOSTILE = hostile monsters only (default), ALL_MOBS = every mob that is not owned by the golem's owner,",
						"ALL_MOBS_AND_PLAYERS = also other players (never the owner)")
				.defineEnum("targets", Targets.HOSTILE);
		// The default of 20 ticks is one scan per second; the allowed range is 5 to 200 ticks (a
		// quarter second to ten seconds).
		auraInterval = builder.comment("Ticks between aura scans (Quagmire, Ash Cloud). Higher is cheaper. Auras only scan while the golem has a target.")
				.defineInRange("auraInterval", 20, 5, 200);
		splashFraction = builder.comment("Tremor splash damage as a fraction of the hit, per level")
				.defineInRange("splashFraction", 0.30, 0, 2);
		// Per the description, the value is divided by level: the default 80 ticks becomes 40
		// ticks, two seconds, at level 2.
		fangCooldown = builder.comment("Spectral Fangs cooldown in ticks (divided by level)")
				.defineInRange("fangCooldown", 80, 10, 2000);
		lightningCooldown = builder.comment("Thunderstrike cooldown in ticks")
				.defineInRange("lightningCooldown", 100, 20, 2000);
		// A per-level chance: at the default 0.15, level 2 gives 0.30 per hit.
		lightningChance = builder.comment("Thunderstrike chance per hit, per level")
				.defineInRange("lightningChance", 0.15, 0, 1);
		lightningDamage = builder.comment("Thunderstrike damage to the target and enemies within 2.5 blocks of it")
				.defineInRange("lightningDamage", 8.0, 0, 200);
		builder.pop();

		builder.push("upgrades");
		// The default cooldown of 600 ticks is 30 seconds.
		recallDistance = builder.comment("Arcane Recall: blocks from the owner before an idle golem teleports back")
				.defineInRange("recallDistance", 32.0, 8, 256);
		recallCooldown = builder.comment("Arcane Recall cooldown in ticks")
				.defineInRange("recallCooldown", 600, 40, 24000);
		spongeHeal = builder.comment("Spell Sponge: health restored per magic hit (magic damage is also halved)")
				.defineInRange("spongeHeal", 2.0, 0, 100);
		lightRadius = builder.comment("Magelight Core: blocks within which the owner gets Night Vision")
				.defineInRange("lightRadius", 16.0, 2, 128);
		surgeDuration = builder.comment("Source Surge: duration of the speed and strength boost, in ticks")
				.defineInRange("surgeDuration", 160, 20, 2400);
		surgeCooldown = builder.comment("Source Surge cooldown in ticks")
				.defineInRange("surgeCooldown", 400, 20, 24000);
		// A probability between 0 and 1; the default 0.20 is one hit in five on average.
		glyphChance = builder.comment("Glyph Strike: chance per hit to apply a glyph effect (also limited to once per second)")
				.defineInRange("glyphChance", 0.20, 0, 1);
		builder.pop();

		builder.push("weapons");
		// The minimum of 1 tick means a cast interval can never be zero.
		weaponCooldown = builder.comment("Arcane weapons: ticks between spell casts for one golem (Ars Nouveau does not charge mana to golems, so this is the limit)")
				.defineInRange("weaponCooldown", 40, 1, 24000);
		// The default 0 is the "no limit" value, so out of the box no spell is refused for its
		// cost.
		weaponMaxCost = builder.comment("Arcane weapons: refuse to cast spells whose mana cost is above this. 0 = no limit")
				.defineInRange("weaponMaxCost", 0, 0, 100000);
		shoulderCooldown = builder.comment("Arcane Shoulder Wand: ticks between shots for one wand")
				.defineInRange("shoulderCooldown", 40, 5, 24000);
		shoulderRange = builder.comment("Arcane Shoulder Wand: farthest target distance, in blocks, it will fire at")
				.defineInRange("shoulderRange", 24, 1, 128);
		builder.pop();

		builder.push("armor");
		// The cap of 0.25 per piece means four pieces can reach 1.0, all magic damage; the default
		// 0.04 gives 0.16 with a full set.
		mantleReduction = builder.comment("Source Mantle (Arcane armour): fraction of magic damage negated per piece worn (four pieces = four times this)")
				.defineInRange("mantleReduction", 0.04, 0, 0.25);
		mantleHeal = builder.comment("Source Mantle: health regained per piece worn each interval")
				.defineInRange("mantleHeal", 1.0, 0, 100);
		// The default 100 ticks is the five-second heal interval.
		mantleInterval = builder.comment("Source Mantle: ticks between heals (20 = one second)")
				.defineInRange("mantleInterval", 100, 20, 24000);
		// Same cap as the mantle: the default 0.05 gives 0.20 with four Aegis pieces, and four
		// pieces at the 0.25 maximum give 1.0.
		wardReduction = builder.comment("Elemental Ward (Aegis armour): fraction of fire, lightning, freezing and explosion damage negated per piece worn")
				.defineInRange("wardReduction", 0.05, 0, 0.25);
		builder.pop();
	}

}
