// Stand-in for NeoForge's config spec: the builder's sections and keys, each value with its default
// and range; a loaded value that is missing or out of range keeps the default, as NeoForge corrects it.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();

	public void load(Config config) { values.forEach(v -> v.load(config.get(v.path))); }

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private final List<String> path = new ArrayList<>();
		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
		public Builder push(String section) {
			path.add(section);
			return this;
		}
		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}
		public Builder comment(String... lines) { return this; }
		private <V extends ConfigValue<?>> V define(V value) {
			spec.values.add(value);
			return value;
		}
		private String key(String name) { return String.join(".", path) + "." + name; }
		public IntValue defineInRange(String name, int def, int min, int max) {
			return define(new IntValue(key(name), def, o -> o instanceof Integer i && i >= min && i <= max ? i : null));
		}
		public DoubleValue defineInRange(String name, double def, double min, double max) {
			return define(new DoubleValue(key(name), def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
		}
		public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E def) {
			return define(new EnumValue<>(key(name), def, o -> {
				for (E e : def.getDeclaringClass().getEnumConstants()) if (e.name().equals(o)) return e;
				return null;
			}));
		}
	}

	public static class ConfigValue<T> {
		private final String path;
		private final T def;
		private final Function<Object, T> parse;
		private T value;
		ConfigValue(String path, T def, Function<Object, T> parse) {
			this.path = path;
			this.def = value = def;
			this.parse = parse;
		}
		private void load(Object raw) {
			T read = raw == null ? null : parse.apply(raw);
			value = read == null ? def : read;
		}
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, Integer def, Function<Object, Integer> parse) { super(path, def, parse); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, Double def, Function<Object, Double> parse) { super(path, def, parse); }
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
		EnumValue(String path, E def, Function<Object, E> parse) { super(path, def, parse); }
	}
}
