// Stand-in for Registrate's item builder: register creates the item, files its tags and its
// English name, which without lang comes from its id.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.Registrate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ItemBuilder<T extends Item> {
	private final Registrate owner;
	private final ResourceLocation id;
	private final Function<Item.Properties, T> factory;
	private final List<TagKey<Item>> tags = new ArrayList<>();
	private String lang;
	public ItemBuilder(Registrate owner, ResourceLocation id, Function<Item.Properties, T> factory) {
		this.owner = owner;
		this.id = id;
		this.factory = factory;
	}
	@SafeVarargs
	public final ItemBuilder<T> tag(TagKey<Item>... tags) {
		this.tags.addAll(List.of(tags));
		return this;
	}
	public ItemBuilder<T> lang(String name) {
		lang = name;
		return this;
	}
	public T register() {
		T item = factory.apply(new Item.Properties().setId(id));
		owner.items.put(id, item);
		tags.forEach(t -> owner.tags.computeIfAbsent(t, k -> new ArrayList<>()).add(item));
		Language.NAMES.put(item.getDescriptionId(), lang != null ? lang : Registrate.toEnglishName(id.getPath()));
		return item;
	}
}
