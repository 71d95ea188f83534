// Stand-in for Ars Nouveau's spell: its glyphs and their mana cost.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.List;

public class Spell {
	private final int cost;
	private final List<String> glyphs;
	public Spell(int cost, String... glyphs) { this.cost = cost; this.glyphs = List.of(glyphs); }
	public int getCost() { return cost; }
	public boolean isEmpty() { return glyphs.isEmpty(); }
}
