// Stand-in for Ars Nouveau's caster lookup: each item stack keeps its spell.
package com.hollingsworth.arsnouveau.api.util;

import com.hollingsworth.arsnouveau.api.spell.SpellCaster;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.item.ItemStack;

public class CasterUtil {
	private static final Map<ItemStack, SpellCaster> CASTERS = new WeakHashMap<>();
	public static SpellCaster getCaster(ItemStack stack) { return CASTERS.computeIfAbsent(stack, s -> new SpellCaster()); }
}
