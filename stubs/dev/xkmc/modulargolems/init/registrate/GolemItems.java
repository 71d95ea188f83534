// Stand-in for Modular Golems' item registration: upgrade items.
package dev.xkmc.modulargolems.init.registrate;

import com.tterrag.registrate.builders.ItemBuilder;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.modulargolems.content.item.upgrade.UpgradeItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.init.ModularGolems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class GolemItems {
	public static ItemBuilder<UpgradeItem> regModUpgrade(String id, Supplier<Val<? extends GolemModifier>> mod, String modid) {
		return new ItemBuilder<>(ModularGolems.REGISTRATE, ResourceLocation.fromNamespaceAndPath(modid, id), p -> new UpgradeItem(p, mod));
	}
}
