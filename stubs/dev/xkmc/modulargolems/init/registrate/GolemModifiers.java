// Stand-in for Modular Golems' modifier registry: names each modifier from its id, with its text
// under <descriptionId>.desc.
package dev.xkmc.modulargolems.init.registrate;

import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.init.ModularGolems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;

public class GolemModifiers {
	public static final Map<ResourceLocation, GolemModifier> ALL = new LinkedHashMap<>();
	public static <T extends GolemModifier> Val<T> reg(String id, NonNullSupplier<T> factory, String desc) {
		// This stub runs the factory at once, while a registry creates the value during
		// registration.
		T mod = factory.get();
		ALL.put(ResourceLocation.fromNamespaceAndPath(ModularGolems.REGISTRATE.modid, id), mod);
		Language.NAMES.put(mod.getDescriptionId(), Registrate.toEnglishName(id));
		Language.NAMES.put(mod.getDescriptionId() + ".desc", desc);
		return () -> mod;
	}
}
