// Stand-in for NeoForge's mod container, made for each loaded mod: reads a registered config from
// config/<modid>-<type>.toml when that file exists.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	public ModContainer(String modId) { this.modId = modId; ModList.get().mods.add(modId); }
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
		if (!Files.exists(file)) return;
		try (FileConfig config = FileConfig.of(file)) {
			config.load();
			spec.load(config);
		}
	}
}
