/*
 * Defines a golem armour item that adds exactly one golem modifier, at level 1, on top of the
 * armour stats handled by MetalGolemArmorItem, and registers eight such pieces (two sets of four)
 * through the shared Registrate. register() calls armor() once per piece, passing a supplier that
 * reads ArcaneReg.MANTLE or ArcaneReg.WARD. ArcaneReg assigns both fields before it calls
 * register(). The ResourceLocation constants are the texture paths handed to each piece.
 */
package cysania;

import dev.xkmc.l2core.init.reg.simple.Val;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.item.equipments.IGolemModifierItem;
import dev.xkmc.modulargolems.content.item.equipments.MetalGolemArmorItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.content.modifier.base.ModifierInstance;
import dev.xkmc.modulargolems.init.ModularGolems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Magic golem armour. Each piece grants one modifier via {@link IGolemModifierItem}: the Arcane
 * pieces grant Source Mantle, the Aegis pieces grant Elemental Ward.
 *
 * <p>One item class backing all the pieces. Only registered when Ars Nouveau is loaded
 * (see the Ars-gated block in {@link ArcaneReg}).
 */
public class ArcaneArmor extends MetalGolemArmorItem implements IGolemModifierItem {

	/**
	 * Texture locations in the "mg_arcane" namespace. The Arcane and Aegis sets use the same four
	 * slot names under different folders, and each constant is given to exactly one piece in
	 * register().
	 */
	public static final ResourceLocation HELMET = path("arcane/helmet");
	public static final ResourceLocation CHESTPLATE = path("arcane/chestplate");
	public static final ResourceLocation SHINGUARD = path("arcane/shinguard");
	public static final ResourceLocation BOOTS = path("arcane/boots");
	public static final ResourceLocation AEGIS_HELMET = path("aegis/helmet");
	public static final ResourceLocation AEGIS_CHESTPLATE = path("aegis/chestplate");
	public static final ResourceLocation AEGIS_SHINGUARD = path("aegis/shinguard");
	public static final ResourceLocation AEGIS_BOOTS = path("aegis/boots");

	private static ResourceLocation path(String name) {
		return ResourceLocation.fromNamespaceAndPath("mg_arcane", name);
	}

	/**
	 * The supplier reads the ArcaneReg field each time it is called instead of holding the
	 * modifier itself, so the value is looked up only when getModifier runs.
	 */
	private final Supplier<Val<? extends GolemModifier>> modifier;

	public ArcaneArmor(Properties properties, Type type, int durability, float toughness,
			ResourceLocation texture, Supplier<Val<? extends GolemModifier>> modifier) {
		// stacksTo(1) overrides whatever stack size the passed properties carry, so every piece is
		// unstackable.
		super(properties.stacksTo(1), type, durability, toughness, texture);
		this.modifier = modifier;
	}

	@Override
	public List<ModifierInstance> getModifier(ItemStack stack, AbstractGolemEntity<?, ?> golem) {
		// The same single instance at level 1 is returned whatever the stack or golem, so a
		// piece's enchantments, damage or wearer never change its modifier level.
		return List.of(new ModifierInstance(modifier.get().get(), 1));
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		// Runs after the superclass text, so the modifier lines appear below the normal armour
		// tooltip.
		appendModifierText(stack, tooltip);
	}

	@SafeVarargs
	private static void armor(String name, String lang, Type type, int durability, float toughness,
			ResourceLocation texture, Supplier<Val<? extends GolemModifier>> modifier, TagKey<Item>... tags) {
		// The factory lambda captures this piece's stats, texture and modifier supplier, so each
		// registered item gets its own ArcaneArmor configuration.
		ModularGolems.REGISTRATE.item(name,
						p -> new ArcaneArmor(p, type, durability, toughness, texture, modifier))
				.tag(tags).lang(lang).register();
	}

	/**
	 * The two numbers after the slot are durability and toughness: the Arcane set uses toughness 6
	 * and durability 11/14/8/6, the Aegis set toughness 8 and higher durability 14/18/10/10. Each
	 * piece also receives the general and slot-specific enchantable tags.
	 */
	static void register() {
		Supplier<Val<? extends GolemModifier>> mantle = () -> ArcaneReg.MANTLE;
		armor("arcane_helmet", "Arcane Cowl", Type.HELMET, 11, 6, HELMET, mantle,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.HEAD_ARMOR_ENCHANTABLE);
		armor("arcane_chestplate", "Arcane Tunic", Type.CHESTPLATE, 14, 6, CHESTPLATE, mantle,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.CHEST_ARMOR_ENCHANTABLE);
		armor("arcane_shinguard", "Arcane Sash", Type.LEGGINGS, 8, 6, SHINGUARD, mantle,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.LEG_ARMOR_ENCHANTABLE);
		armor("arcane_boots", "Arcane Boots", Type.BOOTS, 6, 6, BOOTS, mantle,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.FOOT_ARMOR_ENCHANTABLE);

		// All four Aegis pieces share this one supplier, just as the Arcane pieces share the
		// mantle one.
		Supplier<Val<? extends GolemModifier>> ward = () -> ArcaneReg.WARD;
		armor("aegis_helmet", "Aegis Helm", Type.HELMET, 14, 8, AEGIS_HELMET, ward,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.HEAD_ARMOR_ENCHANTABLE);
		armor("aegis_chestplate", "Aegis Cuirass", Type.CHESTPLATE, 18, 8, AEGIS_CHESTPLATE, ward,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.CHEST_ARMOR_ENCHANTABLE);
		armor("aegis_shinguard", "Aegis Tassets", Type.LEGGINGS, 10, 8, AEGIS_SHINGUARD, ward,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.LEG_ARMOR_ENCHANTABLE);
		armor("aegis_boots", "Aegis Boots", Type.BOOTS, 10, 8, AEGIS_BOOTS, ward,
				ItemTags.ARMOR_ENCHANTABLE, ItemTags.FOOT_ARMOR_ENCHANTABLE);
	}

}
