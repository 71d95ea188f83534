/*
 * Starts the mod with no Ars mod container, in a JVM of its own so the registries hold only what
 * this start adds. It checks that just the five upgrade items and their modifiers are registered.
 * It then shows that Glyph Strike, even at a chance of 1.0, returns before its cooldown starts.
 */
package cysania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;

/** No Ars mod loaded, in a JVM of its own. */
class NoArsTest {

	@Test
	void onlyTheUpgradesAndNoGlyphs() {
		new ArcaneMod(null, new ModContainer("mg_arcane"));
		// The order is registration order, as the registrate's map keeps it.
		assertEquals("[arcane_recall, spell_sponge, magelight_core, source_surge, glyph_strike]",
				ModularGolems.REGISTRATE.items.keySet().stream().map(ResourceLocation::getPath).toList().toString());
		assertEquals(5, GolemModifiers.ALL.size());
		ArcaneConfig.COMMON.glyphChance.set(1.0);
		var level = new ServerLevel();
		var golem = new AbstractGolemEntity<>(level, null);
		golem.upgrades.add(new ItemStack(ModularGolems.REGISTRATE.items.get(ResourceLocation.parse("mg_arcane:glyph_strike"))));
		// This hit goes through the golem's hit hooks, which is where Glyph Strike would run.
		new Mob(level, 20).hurt(golem.damageSources().mobAttack(golem), 1);
		// No glyph was laid, so its once-a-second cooldown never started.
		assertTrue(Arc.ready(golem, "mg_arcane_glyph", 20));
	}

}
