// Stand-in for Ars Nouveau's spell resolver: it records each cast.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class SpellResolver {
	public record Cast(Spell spell, Entity caster, Entity target) {}
	public static final List<Cast> CASTS = new ArrayList<>();
	private final Spell spell;
	private final Entity caster;
	public SpellResolver(Spell spell, Entity caster) { this.spell = spell; this.caster = caster; }
	/**
	 * This stub only records the cast, whereas Ars Nouveau's resolver applies the spell's effects.
	 */
	public void onCastOnEntity(Entity target) { CASTS.add(new Cast(spell, caster, target)); }
}
