// Stand-in for Minecraft's armour item.
package net.minecraft.world.item;

public class ArmorItem extends Item {
	public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
	public ArmorItem(Type type, Properties properties) { super(properties); }
}
