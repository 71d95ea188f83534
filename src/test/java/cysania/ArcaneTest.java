/*
 * Starts the mod once through `Host.main` with all three Ars mods, capturing its printed output
 * for the first test. Every test then builds its own `ServerLevel` with an owner at x = 0. It adds
 * golems made from registered construct items, plus zombies, and drives them through hurt calls
 * and level ticks. `ArcaneConfig.COMMON` and `SpellResolver.CASTS` are static, so any config value
 * a test sets stays in place for the tests that run after it in the same JVM.
 */
package cysania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import example.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The three Ars mods loaded, the mod started by the example as a user starts it. */
class ArcaneTest {

	/**
	 * A box large enough to hold every entity placed by these tests.
	 */
	static final AABB ALL = new AABB(-99, -99, -99, 99, 99, 99);
	static String out;
	final ServerLevel level = new ServerLevel();
	/**
	 * Field initialisers run in order, so `level` already exists when the owner is added at x = 0.
	 */
	final Player owner = add(new Player(level), 0);

	@BeforeAll
	static void start() {
		PrintStream std = System.out;
		var buf = new ByteArrayOutputStream();
		// Redirects standard output so every line `Host.print` writes lands in `buf` rather than
		// on the console.
		System.setOut(new PrintStream(buf));
		Host.main(new String[0]);
		System.setOut(std);
		out = buf.toString();
	}

	static ItemStack stack(String id) { return new ItemStack(ModularGolems.REGISTRATE.items.get(ResourceLocation.parse(id))); }

	<T extends LivingEntity> T add(T e, double x) {
		e.setPos(x, 0, 0);
		level.addFreshEntity(e);
		return e;
	}

	/**
	 * With 0 parts the item that was looked up is never used, so `golem("", 0)` gives a golem with
	 * no materials.
	 */
	AbstractGolemEntity<?, ?> golem(String material, int parts) {
		var part = stack("modulargolems:arcane_" + material + "_construct").getItem();
		return add(new AbstractGolemEntity<>(level, owner, Collections.nCopies(parts, part).toArray(Item[]::new)), 0);
	}

	/**
	 * Upgrade items live under the `mg_arcane` namespace, while constructs and weapons live under
	 * `modulargolems`.
	 */
	AbstractGolemEntity<?, ?> upgraded(String upgrade) {
		var g = golem("", 0);
		g.upgrades.add(stack("mg_arcane:" + upgrade));
		return g;
	}

	/**
	 * An inner class so it lives in this test's level; implementing `Enemy` makes it count under
	 * the `HOSTILE` targets setting.
	 */
	class Zombie extends Mob implements Enemy {
		Zombie() { super(level, 20); }
	}

	Mob zombie(double x) { return add(new Zombie(), x); }

	static void hit(LivingEntity attacker, LivingEntity t, float amount) { t.hurt(attacker.damageSources().mobAttack(attacker), amount); }

	void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

	@Test
	void startRegistersEverythingWithNamesAndTooltips() {
		// 31 items with the three Ars mods present; `NoArsTest` sees only the 5 upgrades.
		assertEquals(31, ModularGolems.REGISTRATE.items.size());
		assertTrue(out.contains("item modulargolems:arcane_anima_construct: Arcane Anima Construct\n"));
		// Tooltip lines follow the name line, each indented by four spaces, as `Host.print` writes
		// them.
		assertTrue(out.contains("Arcane Cowl\n    Source Mantle\n    Take 4% less magic damage and regain 1.0 health every 5.0 seconds\n"));
		var tremor = GolemModifiers.ALL.get(ResourceLocation.parse("modulargolems:tremor"));
		assertTrue(tremor.getDetail(3).get(0).getString().contains("90% of their damage to nearby enemies within 3.0 blocks"));
	}

	@Test
	void configFileChangesTheGameAndOutOfRangeKeepsDefault() throws Exception {
		Path file = Path.of("config", "mg_arcane-common.toml");
		Files.createDirectories(file.getParent());
		// A `splashFraction` of 5.0 is out of range, so its default is kept, while a
		// `mantleReduction` of 0.25 is taken.
		Files.writeString(file, "[arcane]\nsplashFraction = 5.0\n[armor]\nmantleReduction = 0.25\n");
		// The file is read while the mod is constructed, so it can be deleted right after.
		new ArcaneMod(null, new ModContainer("mg_arcane"));
		Files.delete(file);
		var g = golem("", 0);
		g.setItemSlot(EquipmentSlot.HEAD, stack("modulargolems:arcane_helmet"));
		g.hurt(g.damageSources().magic(), 20);
		// With the helmet alone, the 20 magic damage is cut by 25% to 15, leaving 85 of 100
		// health.
		assertEquals(85, g.getHealth());
		assertEquals(0.30, ArcaneConfig.COMMON.splashFraction.get());
		// Puts back the 0.04 that the startup test's tooltip shows as 4%.
		ArcaneConfig.COMMON.mantleReduction.set(0.04);
	}

	@Test
	void tremorSplashesOnlyWhomTheTargetsSettingAllows() {
		var g = golem("earth", 1);
		// The cow is a plain `Mob`, not an `Enemy`, so `HOSTILE` skips it. The mate belongs to the
		// same owner.
		Mob target = zombie(2), near = zombie(3), far = zombie(4.9), cow = add(new Mob(level, 20), 1.5);
		var mate = add(new AbstractGolemEntity<>(level, owner), 2.5);
		owner.setPos(1, 0, 0);
		hit(g, target, 10);
		// 30% of the 10 damage splashes onto the near zombie, so it loses 3 of its 20 health.
		assertEquals(17, near.getHealth());
		assertTrue(near.getDeltaMovement().x() > 0);
		// The near zombie's splash hit starts no splash of its own.
		assertEquals(20, far.getHealth());
		assertEquals(20, cow.getHealth());
		ArcaneConfig.COMMON.targets.set(ArcaneConfig.Targets.ALL_MOBS_AND_PLAYERS);
		hit(g, target, 10);
		ArcaneConfig.COMMON.targets.set(ArcaneConfig.Targets.HOSTILE);
		// Under `ALL_MOBS_AND_PLAYERS` the cow takes the same 3, but the owner's golem and the
		// owner himself keep full health.
		assertEquals(17, cow.getHealth());
		assertEquals(100, mate.getHealth());
		assertEquals(20, owner.getHealth());
	}

	@Test
	void attackMaterials() {
		var leech = golem("source_gem", 1);
		leech.setHealth(50);
		hit(leech, zombie(1), 10);
		// A 10-damage hit gives the leech 1 health back.
		assertEquals(51, leech.getHealth());
		Mob t = zombie(1);
		hit(golem("fire", 1), t, 1);
		assertEquals(60, t.getRemainingFireTicks());
		hit(golem("water", 3), t, 1);
		// Three water parts give Slowness at amplifier 2.
		assertEquals(2, t.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
		assertTrue(t.hasEffect(MobEffects.WEAKNESS));
		hit(golem("silt", 1), t, 1);
		assertTrue(t.hasEffect(MobEffects.BLINDNESS));
		Mob s = zombie(1);
		hit(golem("vapor", 1), s, 10);
		// A 10-damage hit from vapor leaves 8.5 of 20 health.
		assertEquals(8.5f, s.getHealth(), 1e-4);
	}

	@Test
	void galeStepAndTelekinesis() {
		var g = golem("air", 1);
		// `false` means the fall damage was refused outright.
		assertFalse(g.hurt(g.damageSources().fall(), 10));
		Mob t = zombie(1);
		hit(g, t, 1);
		assertEquals(0.25, t.getDeltaMovement().y(), 1e-9);
		var tk = golem("manipulation", 1);
		Mob far = zombie(5), near = zombie(1);
		hit(tk, far, 1);
		hit(tk, near, 1);
		assertTrue(far.getDeltaMovement().x() < 0);
		// The zombie at 5 is pulled toward the golem at 0, while the one at 1 is not moved.
		assertEquals(0, near.getDeltaMovement().x());
	}

	@Test
	void spectralFangsLineUpBehindTheTargetOncePerCooldown() {
		var g = golem("conjuration", 2);
		Mob t = zombie(2);
		hit(g, t, 1);
		hit(g, t, 1);
		var fangs = level.getEntitiesOfClass(EvokerFangs.class, ALL);
		assertEquals(2, fangs.size());
		// The second hit falls within the cooldown and adds no fangs. Two parts give two fangs,
		// and the second lies at 3.3, beyond the target at 2, on the side away from the golem.
		assertEquals(3.3, fangs.get(1).getX(), 1e-9);
	}

	@Test
	void arcaneWardAndSoulSiphon() {
		var g = golem("abjuration", 1);
		g.hurt(g.damageSources().magic(), 10);
		// The 10 magic damage is cut to 8.
		assertEquals(92, g.getHealth());
		tick(100);
		assertEquals(2, g.getAbsorptionAmount());
		var siphon = golem("anima", 1);
		siphon.setHealth(50);
		Mob t = zombie(1);
		hit(siphon, t, 10);
		assertEquals(50, siphon.getHealth());
		hit(siphon, t, 10);
		// The first hit restores nothing, and the second restores 8.
		assertEquals(58, siphon.getHealth());
	}

	@Test
	void moltenShellBurnsMeleeAttackerNotShooter() {
		var g = golem("lava", 1);
		Mob melee = zombie(1), shooter = zombie(5);
		hit(melee, g, 1);
		// A projectile with a shooter, so only the melee attacker catches fire.
		g.hurt(g.damageSources().mobProjectile(new LightningBolt(level), shooter), 1);
		assertEquals(60, melee.getRemainingFireTicks());
		assertEquals(0, shooter.getRemainingFireTicks());
	}

	@Test
	void aurasPulseOnlyWhileFighting() {
		var mire = golem("mire", 1);
		var ash = golem("cinder", 2);
		Mob m = zombie(2);
		tick(20);
		// Without a target neither aura pulses, even after a full second.
		assertFalse(m.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) || m.hasEffect(MobEffects.WEAKNESS));
		mire.setTarget(m);
		ash.setTarget(m);
		tick(20);
		assertTrue(m.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && m.hasEffect(MobEffects.WEAKNESS));
		assertEquals(20, m.getRemainingFireTicks());
	}

	@Test
	void thunderstrikeHitsTargetAndNeighboursOncePerCooldown() {
		ArcaneConfig.COMMON.lightningChance.set(1.0);
		var g = golem("tempest", 1);
		Mob t = zombie(2), n = zombie(3);
		hit(g, t, 1);
		hit(g, t, 1);
		// The second hit falls within the cooldown, so only one bolt is spawned.
		assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, ALL).size());
		assertEquals(10, t.getHealth());
		assertEquals(12, n.getHealth());
		assertEquals(40, n.getRemainingFireTicks());
	}

	@Test
	void elementalSurgeCyclesOverFourHits() {
		var g = golem("shard", 1);
		Mob t = zombie(1);
		hit(g, t, 1);
		assertEquals(60, t.getRemainingFireTicks());
		// Besides setting the target alight, the first hit of the cycle takes it from 20 to 18.95
		// health.
		assertEquals(18.95f, t.getHealth(), 1e-4);
		hit(g, t, 1);
		hit(g, t, 1);
		assertTrue(t.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && t.hasEffect(MobEffects.WEAKNESS));
		hit(g, t, 1);
		assertTrue(t.getDeltaMovement().y() > 0);
	}

	@Test
	void recallTeleportsOnlyAnIdleGolem() {
		var g = upgraded("arcane_recall");
		var busy = upgraded("arcane_recall");
		g.setPos(40, 0, 0);
		busy.setPos(40, 0, 0);
		busy.setTarget(zombie(41));
		// A single tick is enough: the idle golem moves to the owner at x = 0, while the one with
		// a target stays at 40.
		tick(1);
		assertEquals(0, g.getX());
		assertEquals(40, busy.getX());
	}

	@Test
	void upgradesOnHurtAndTick() {
		var sponge = upgraded("spell_sponge");
		sponge.hurt(sponge.damageSources().magic(), 10);
		// The 10 magic damage is halved to 5 and then partly healed back, for a net loss of 3.
		assertEquals(97, sponge.getHealth());
		upgraded("magelight_core");
		var surge = upgraded("source_surge");
		// Gives the owner a mob hit within the last second, which Source Surge looks for during
		// the 20 ticks that follow.
		hit(zombie(1), owner, 1);
		tick(20);
		assertTrue(owner.hasEffect(MobEffects.NIGHT_VISION));
		assertTrue(surge.hasEffect(MobEffects.MOVEMENT_SPEED) && surge.hasEffect(MobEffects.DAMAGE_BOOST));
		ArcaneConfig.COMMON.glyphChance.set(1.0);
		Mob t = zombie(1);
		hit(upgraded("glyph_strike"), t, 1);
		// The effect is picked at random, so any one of the three passes.
		assertTrue(t.hasEffect(ModPotions.HEX_EFFECT) || t.hasEffect(ModPotions.SHOCKED_EFFECT) || t.hasEffect(ModPotions.SNARE_EFFECT));
	}

	@Test
	void armourSetsCutTheirDamagePerPieceAndMantleHeals() {
		var arcane = golem("", 0);
		var aegis = golem("", 0);
		String[] slots = {"helmet", "chestplate", "shinguard", "boots"};
		for (int i = 0; i < 4; i++) {
			// Slots are taken by enum position, starting from the third constant.
			arcane.setItemSlot(EquipmentSlot.values()[i + 2], stack("modulargolems:arcane_" + slots[i]));
			aegis.setItemSlot(EquipmentSlot.values()[i + 2], stack("modulargolems:aegis_" + slots[i]));
		}
		arcane.hurt(arcane.damageSources().magic(), 50);
		// Four arcane pieces at 4% each cut the 50 magic damage by 16%, to 42; the following 100
		// ticks then heal 4.
		assertEquals(58, arcane.getHealth());
		tick(100);
		assertEquals(62, arcane.getHealth());
		aegis.hurt(aegis.damageSources().onFire(), 50);
		// The aegis set cuts 50 fire damage to 40, yet a melee hit of 10 lands in full.
		assertEquals(60, aegis.getHealth());
		hit(zombie(1), aegis, 10);
		assertEquals(50, aegis.getHealth());
	}

	@Test
	void weaponsCastTheirSpellOnCooldownWithinCapAndRange() {
		var g = golem("", 0);
		var sword = stack("modulargolems:arcane_sword");
		var wand = stack("modulargolems:arcane_shoulder_wand");
		Spell bolt = new Spell(30, "projectile", "harm");
		CasterUtil.getCaster(sword).setSpell(bolt);
		CasterUtil.getCaster(wand).setSpell(new Spell(80, "projectile", "harm", "amplify"));
		g.setItemSlot(EquipmentSlot.MAINHAND, sword);
		g.setItemSlot(EquipmentSlot.OFFHAND, wand);
		Mob t = zombie(20);
		hit(g, t, 1);
		// Spell costs are 30 for the sword and 80 for the wand. The second sword hit falls within
		// its cooldown, so it adds no cast.
		hit(g, t, 1);
		ArcaneConfig.COMMON.weaponMaxCost.set(50);
		g.setTarget(t);
		tick(1);
		// With a cap of 50 the wand's 80-mana spell is refused, so only the sword's cast is
		// recorded.
		assertEquals(List.of(new SpellResolver.Cast(bolt, g, t)), SpellResolver.CASTS);
		ArcaneConfig.COMMON.weaponMaxCost.set(0);
		tick(1);
		t.setPos(30, 0, 0);
		tick(60);
		// A cap of 0 lets the wand cast once. After the target moves to x = 30, 60 more ticks
		// bring no further cast.
		assertEquals(2, SpellResolver.CASTS.size());
	}
}
