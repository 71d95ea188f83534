// Stand-in for Registrate: the items registered under one mod id.
package com.tterrag.registrate;

import com.tterrag.registrate.builders.ItemBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registrate {
	public final String modid;
	/**
	 * Keeps the items in a plain ordered map, whereas Registrate registers them with the game's
	 * registries.
	 */
	public final Map<ResourceLocation, Item> items = new LinkedHashMap<>();
	public Registrate(String modid) { this.modid = modid; }
	public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) {
		return new ItemBuilder<>(this, ResourceLocation.fromNamespaceAndPath(modid, name), factory);
	}
	/** "arcane_fire_construct" gives "Arcane Fire Construct". */
	public static String toEnglishName(String id) {
		List<String> words = new ArrayList<>();
		for (String w : id.split("_")) words.add(Character.toUpperCase(w.charAt(0)) + w.substring(1));
		return String.join(" ", words);
	}
}
