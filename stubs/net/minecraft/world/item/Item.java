// Stand-in for Minecraft's item: its id, set through its properties, and its tooltip.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Item {
	private final ResourceLocation id;
	public Item(Properties properties) { id = properties.id; }
	public String getDescriptionId() { return "item." + id.getNamespace() + "." + id.getPath(); }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

	public static class Properties {
		private ResourceLocation id;
		public Properties setId(ResourceLocation id) { this.id = id; return this; }
		/**
		 * This stub ignores the limit, while Minecraft sets the stack's maximum size from it.
		 */
		public Properties stacksTo(int max) { return this; }
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
}
