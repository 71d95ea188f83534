// Stand-in for Ars Nouveau's caster data: the spell written on an item.
package com.hollingsworth.arsnouveau.api.spell;

public class SpellCaster {
	private Spell spell = new Spell(0);
	public Spell getSpell() { return spell; }
	public void setSpell(Spell spell) { this.spell = spell; }
}
