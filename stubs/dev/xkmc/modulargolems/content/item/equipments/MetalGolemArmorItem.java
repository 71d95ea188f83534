// Stand-in for Modular Golems' golem armour.
package dev.xkmc.modulargolems.content.item.equipments;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;

public class MetalGolemArmorItem extends ArmorItem {
	/**
	 * This stub drops the defense, toughness and model arguments; the mod's golem armour keeps
	 * them for the golem's protection and rendering.
	 */
	public MetalGolemArmorItem(Properties properties, Type type, int defense, float toughness, ResourceLocation model) { super(type, properties); }
}
