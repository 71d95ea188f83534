// Stand-in for Ars Nouveau's caster lookup: each caster tool stack keeps its own spell; any other
// stack has none.
package com.hollingsworth.arsnouveau.api.util;

import com.hollingsworth.arsnouveau.api.item.ICasterTool;
import com.hollingsworth.arsnouveau.api.spell.SpellCaster;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.item.ItemStack;

public class CasterUtil {
	private static final Map<ItemStack, SpellCaster> CASTERS = new WeakHashMap<>();
	public static SpellCaster getCaster(ItemStack stack) {
		return stack.getItem() instanceof ICasterTool ? CASTERS.computeIfAbsent(stack, s -> new SpellCaster()) : new SpellCaster();
	}
}
