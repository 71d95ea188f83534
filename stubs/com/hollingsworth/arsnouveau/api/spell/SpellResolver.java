// Stand-in for Ars Nouveau's spell resolver: it records each cast where a run can read it; what
// the spell then does is the host's.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class SpellResolver {
	public record Cast(Spell spell, Entity caster, Entity target) {}
	public static final List<Cast> CASTS = new ArrayList<>();
	private final SpellContext context;
	public SpellResolver(SpellContext context) { this.context = context; }
	public void onResolveEffect(Level level, EntityHitResult hit) { CASTS.add(new Cast(context.spell(), context.caster(), hit.getEntity())); }
}
