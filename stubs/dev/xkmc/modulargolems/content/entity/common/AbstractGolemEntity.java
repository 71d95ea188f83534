// Stand-in for Modular Golems' golem: an owned mob whose modifiers come from its parts (by each loaded
// mod's golem_materials.json), upgrades and equipment, summed up to each one's max level.
package dev.xkmc.modulargolems.content.entity.common;

import com.google.gson.JsonParser;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.modulargolems.content.item.equipments.IGolemModifierItem;
import dev.xkmc.modulargolems.content.modifier.base.GolemModifier;
import dev.xkmc.modulargolems.content.modifier.base.ModifierInstance;
import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

public class AbstractGolemEntity<T, P> extends Mob {
	private final Player owner;
	private final List<ModifierInstance> parts = new ArrayList<>();
	public final List<ItemStack> upgrades = new ArrayList<>();

	public AbstractGolemEntity(Level level, Player owner, Item... parts) {
		// This stub gives every golem a fixed max health of 100, unlike Modular Golems, where a
		// golem's stats come from the materials of its parts.
		super(level, 100);
		this.owner = owner;
		for (String mod : ModList.get().getMods()) materials(mod, List.of(parts));
	}

	private void materials(String mod, List<Item> built) {
		try (InputStream in = getClass().getResourceAsStream("/data/" + mod + "/golem_materials.json")) {
			if (in == null) return;
			JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().asMap().forEach((item, mods) -> {
				Item part = ModularGolems.REGISTRATE.items.get(ResourceLocation.parse(item));
				for (Item p : built) if (p == part) mods.getAsJsonObject().asMap().forEach((id, lv) -> {
					GolemModifier m = GolemModifiers.ALL.get(ResourceLocation.parse(id));
					if (m != null) parts.add(new ModifierInstance(m, lv.getAsInt()));
				});
			});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Player getOwner() { return owner; }

	public Map<GolemModifier, Integer> getModifiers() {
		List<ModifierInstance> all = new ArrayList<>(parts);
		List<ItemStack> items = new ArrayList<>(upgrades);
		for (EquipmentSlot slot : EquipmentSlot.values()) items.add(getItemBySlot(slot));
		for (ItemStack stack : items) if (stack.getItem() instanceof IGolemModifierItem item) all.addAll(item.getModifier(stack, this));
		Map<GolemModifier, Integer> ans = new LinkedHashMap<>();
		for (ModifierInstance ins : all) ans.merge(ins.mod(), ins.level(), Integer::sum);
		ans.replaceAll((m, lv) -> Math.min(lv, m.getMaxLevel()));
		return ans;
	}

	@Override
	protected void hurtTarget(DamageData.DefenceMax hit, boolean post) {
		getModifiers().forEach((m, lv) -> {
			if (post) m.postHurtTarget(this, hit, lv);
			else m.onHurtTarget(this, hit, lv);
		});
	}

	@Override
	protected boolean hurtSelf(DamageData.DefenceMax hit, boolean post) {
		var mods = getModifiers();
		if (post) {
			mods.forEach((m, lv) -> m.postDamaged(this, hit, lv));
			return false;
		}
		for (var e : mods.entrySet()) if (e.getKey().onAttacked(this, hit, e.getValue())) return true;
		mods.forEach((m, lv) -> m.onDamaged(this, hit, lv));
		return false;
	}

	/**
	 * Only the modifiers' step runs here, unlike Minecraft, whose Mob.aiStep also moves the mob
	 * and runs its AI.
	 */
	@Override
	public void aiStep() { getModifiers().forEach((m, lv) -> m.onAiStep(this, lv)); }
}
