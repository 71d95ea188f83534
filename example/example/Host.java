// Plays the host: loads the mod ids given (none: the three Ars mods), constructs ArcaneMod as NeoForge
// would, then prints each item and golem modifier it registered with its English name and tooltip.
package example;

import cysania.ArcaneMod;

import dev.xkmc.modulargolems.init.ModularGolems;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

public class Host {
	public static void main(String[] args) {
		for (String id : args.length > 0 ? args : new String[] {"ars_nouveau", "ars_elemental", "ars_elemancy"}) new ModContainer(id);
		new ArcaneMod(new IEventBus() {}, new ModContainer(ArcaneMod.class.getAnnotation(Mod.class).value()));
		ModularGolems.REGISTRATE.items.forEach((id, item) -> {
			List<Component> tooltip = new ArrayList<>();
			item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
			print("item " + id, item.getDescriptionId(), tooltip);
		});
		GolemModifiers.ALL.forEach((id, mod) -> print("modifier " + id, mod.getDescriptionId(), mod.getDetail(1)));
	}

	private static void print(String what, String nameKey, List<? extends Component> tooltip) {
		System.out.println(what + ": " + Component.translatable(nameKey).getString());
		tooltip.forEach(line -> System.out.println("    " + line.getString()));
	}
}
