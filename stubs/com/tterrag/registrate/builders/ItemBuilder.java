// Stand-in for Registrate's item builder: register creates the item and files its English name;
// tags are data generation's, so none are kept.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.Registrate;

import java.util.function.Function;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ItemBuilder<T extends Item> {
	private final Registrate owner;
	private final ResourceLocation id;
	private final Function<Item.Properties, T> factory;
	private String lang;
	public ItemBuilder(Registrate owner, ResourceLocation id, Function<Item.Properties, T> factory) { this.owner = owner; this.id = id; this.factory = factory; }
	@SafeVarargs
	public final ItemBuilder<T> tag(TagKey<Item>... tags) { return this; }
	public ItemBuilder<T> lang(String name) { lang = name; return this; }
	public T register() {
		T item = factory.apply(new Item.Properties().setId(id));
		owner.items.put(id, item);
		Language.NAMES.put(item.getDescriptionId(), lang != null ? lang : Registrate.toEnglishName(id.getPath()));
		return item;
	}
}
