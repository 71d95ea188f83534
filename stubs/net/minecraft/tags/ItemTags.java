// Stand-in for Minecraft's item tags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> ARMOR_ENCHANTABLE = new TagKey<>("enchantable/armor"),
			HEAD_ARMOR_ENCHANTABLE = new TagKey<>("enchantable/head_armor"), CHEST_ARMOR_ENCHANTABLE = new TagKey<>("enchantable/chest_armor"),
			LEG_ARMOR_ENCHANTABLE = new TagKey<>("enchantable/leg_armor"), FOOT_ARMOR_ENCHANTABLE = new TagKey<>("enchantable/foot_armor");
}
