package cysania;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Helpers the modifiers share: who an area ability reaches, cooldowns and tooltip numbers. */
public final class Arc {

	/** Set by Tremor while its splash runs, so hits inside the splash start no splash. */
	static boolean busy;

	private Arc() {
	}

	/** A fraction as tooltip text: 0.3 gives "30%". */
	static String pct(double f) {
		return Math.round(f * 100) + "%";
	}

	/** Acts on the golem's target and, as targets allows, others within r of center (not the owner). */
	static void around(AbstractGolemEntity<?, ?> golem, LivingEntity center, double r, Consumer<LivingEntity> action) {
		Player owner = golem.getOwner();
		for (LivingEntity t : golem.level().getEntitiesOfClass(LivingEntity.class, AABB.ofSize(center.position(), 2 * r, 2 * r, 2 * r))) {
			if (t == center || t == golem || t == owner || t.isDeadOrDying() || t.distanceTo(center) > r) continue;
			if (t == golem.getTarget() || counts(golem, t)) action.accept(t);
		}
	}

	static void around(AbstractGolemEntity<?, ?> golem, double r, Consumer<LivingEntity> action) {
		around(golem, golem, r, action);
	}

	private static boolean counts(AbstractGolemEntity<?, ?> golem, LivingEntity t) {
		ArcaneConfig.Targets who = ArcaneConfig.COMMON.targets.get();
		if (who == ArcaneConfig.Targets.HOSTILE) return t instanceof Enemy;
		// The owner's other golems are never hit.
		if (t instanceof AbstractGolemEntity<?, ?> g && g.getOwner() == golem.getOwner()) return false;
		return t instanceof Mob || who == ArcaneConfig.Targets.ALL_MOBS_AND_PLAYERS && t instanceof Player;
	}

	/** True, and the cooldown under key starts again, once it has run out. */
	static boolean ready(AbstractGolemEntity<?, ?> golem, String key, int ticks) {
		CompoundTag tag = golem.getPersistentData();
		int now = (int) golem.level().getGameTime();
		if (now < tag.getInt(key)) return false;
		tag.putInt(key, now + ticks);
		return true;
	}

	/** True once every that many ticks of the golem's life. */
	static boolean every(AbstractGolemEntity<?, ?> golem, int ticks) {
		return golem.tickCount % ticks == 0;
	}

}
