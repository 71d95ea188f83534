// Stand-in for Minecraft's language table, filled by registration.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
	public static final Map<String, String> NAMES = new HashMap<>();
	public static String get(String key) { return NAMES.getOrDefault(key, key); }
}
