// Stand-in for Minecraft's styled text: withStyle keeps no style.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
	public MutableComponent withStyle(ChatFormatting style) { return this; }
	@Override
	public String getString() {
		if (args == null) return text;
		// Each %s of the translation takes its argument, a component rendered first.
		return String.format(Language.get(text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
	}
}
