// Stand-in for Ars Nouveau's spell context: a spell, the level and who casts it.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public record SpellContext(Level level, Spell spell, LivingEntity caster) {}
