// Stand-in for Modular Golems' golem part material item.
package dev.xkmc.modulargolems.content.item.upgrade;

import net.minecraft.world.item.Item;

public class CraftMaterialItem extends Item {
	public CraftMaterialItem(Properties properties) { super(properties); }
}
