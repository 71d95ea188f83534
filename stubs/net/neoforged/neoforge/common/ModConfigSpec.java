// Stand-in for NeoForge's config spec: sections and keys, each with its default and range; a loaded
// value that is missing or out of range keeps the default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Builder definitions register each value under its dotted section path, and load reads each path,
 * keeping the default whenever parsing the raw value gives null.
 */
public class ModConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();

	public void load(Config config) { values.forEach(v -> v.load(config.get(v.path))); }

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private final List<String> path = new ArrayList<>();
		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
		public Builder push(String section) { path.add(section); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		/**
		 * This stub discards comment lines, whereas NeoForge keeps them for the written config
		 * file.
		 */
		public Builder comment(String... lines) { return this; }
		private <T, V extends ConfigValue<T>> V define(V v, String name, T def, Function<Object, T> parse) {
			v.path = String.join(".", path) + "." + name;
			v.def = v.value = def;
			v.parse = parse;
			spec.values.add(v);
			return v;
		}
		public IntValue defineInRange(String name, int def, int min, int max) {
			return define(new IntValue(), name, def, o -> o instanceof Integer i && i >= min && i <= max ? i : null);
		}
		public DoubleValue defineInRange(String name, double def, double min, double max) {
			return define(new DoubleValue(), name, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
		}
		public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E def) {
			return define(new EnumValue<>(), name, def, o -> {
				for (E e : def.getDeclaringClass().getEnumConstants()) if (e.name().equals(o)) return e;
				return null;
			});
		}
	}

	public static class ConfigValue<T> {
		String path;
		T def, value;
		Function<Object, T> parse;
		private void load(Object raw) {
			T read = parse.apply(raw);
			value = read == null ? def : read;
		}
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}

	public static class IntValue extends ConfigValue<Integer> {}

	public static class DoubleValue extends ConfigValue<Double> {}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}
}
