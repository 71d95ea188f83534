// Stand-in for Modular Golems' upgrade item: it grants its modifier at level 1.
package dev.xkmc.modulargolems.content.item.upgrade;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.item.equipments.IGolemModifierItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.content.modifier.base.ModifierInstance;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class UpgradeItem extends Item implements IGolemModifierItem {
	private final Supplier<Val<? extends GolemModifier>> mod;
	public UpgradeItem(Properties properties, Supplier<Val<? extends GolemModifier>> mod) { super(properties); this.mod = mod; }
	@Override
	public List<ModifierInstance> getModifier(ItemStack stack, AbstractGolemEntity<?, ?> golem) { return List.of(new ModifierInstance(mod.get().get(), 1)); }
	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { appendModifierText(stack, tooltip); }
}
