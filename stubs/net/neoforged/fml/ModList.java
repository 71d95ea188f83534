// Stand-in for NeoForge's list of loaded mods: a mod is loaded once its container is made.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	final Set<String> mods = new LinkedHashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return mods.contains(modId); }
	public Set<String> getMods() { return mods; }
}
