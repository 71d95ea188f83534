// Stand-in for Minecraft's damage source: its type, direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity direct, causing;
	public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
	public boolean is(TagKey<DamageType> tag) { return type.value().tags().contains(tag); }
	public Holder<DamageType> typeHolder() { return type; }
	public Entity getDirectEntity() { return direct; }
	public Entity getEntity() { return causing; }
}
