package cysania;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/** The start: the host constructs it when it loads the mod. */
@Mod("mg_arcane")
public class ArcaneMod {

	public ArcaneMod(IEventBus bus, ModContainer container) {
		// First, so the values are in place before anything reads them.
		container.registerConfig(ModConfig.Type.COMMON, ArcaneConfig.SPEC);
		ArcaneReg.register();
	}

}
