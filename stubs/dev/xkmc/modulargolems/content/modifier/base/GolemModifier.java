// Stand-in for Modular Golems' golem modifier: a max level and the hooks a golem runs.
package dev.xkmc.modulargolems.content.modifier.base;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.modulargolems.content.core.StatFilterType;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.init.registrate.GolemModifiers;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;

public class GolemModifier {
	private final int maxLevel;
	/**
	 * The type argument is ignored in this stub, while Modular Golems keeps it as the stat group
	 * the modifier belongs to.
	 */
	public GolemModifier(StatFilterType type, int maxLevel) { this.maxLevel = maxLevel; }
	public int getMaxLevel() { return maxLevel; }
	public String getDescriptionId() {
		var id = GolemModifiers.ALL.entrySet().stream().filter(e -> e.getValue() == this).findFirst().orElseThrow().getKey();
		return "golem_modifier." + id.getNamespace() + "." + id.getPath();
	}
	/**
	 * This stub always returns no lines, while Modular Golems gives the modifier's description
	 * text.
	 */
	public List<MutableComponent> getDetail(int lvl) { return List.of(); }
	public void onHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.Offence h, int lvl) {}
	public void postHurtTarget(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {}
	public boolean onAttacked(AbstractGolemEntity<?, ?> e, DamageData.Attack h, int lvl) { return false; }
	public void onDamaged(AbstractGolemEntity<?, ?> e, DamageData.Defence h, int lvl) {}
	public void postDamaged(AbstractGolemEntity<?, ?> e, DamageData.DefenceMax h, int lvl) {}
	public void onAiStep(AbstractGolemEntity<?, ?> e, int lvl) {}
}
