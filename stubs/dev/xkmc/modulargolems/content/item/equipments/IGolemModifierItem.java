// Stand-in for Modular Golems' item that gives its golem modifiers.
package dev.xkmc.modulargolems.content.item.equipments;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.modifier.base.ModifierInstance;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IGolemModifierItem {
	List<ModifierInstance> getModifier(ItemStack stack, AbstractGolemEntity<?, ?> golem);
	/** Each modifier's name, then its detail lines. */
	default void appendModifierText(ItemStack stack, List<Component> tooltip) {
		for (ModifierInstance ins : getModifier(stack, null)) {
			tooltip.add(Component.translatable(ins.mod().getDescriptionId()));
			tooltip.addAll(ins.mod().getDetail(ins.level()));
		}
	}
}
