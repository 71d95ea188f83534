// Stand-in for L2DamageTracker's record of one hit as it passes the hooks.
package dev.xkmc.l2damagetracker.contents.attack;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DamageData {
	public static class Attack {
		DamageSource source;
		LivingEntity target;
		float amount, hurt = 1, dealt = 1;
		public DamageSource getSource() { return source; }
		public LivingEntity getTarget() { return target; }
		public LivingEntity getAttacker() { return source.getEntity() instanceof LivingEntity e ? e : null; }
	}

	public static class Offence extends Attack {
		public void addHurtModifier(DamageModifier m) { hurt *= m.factor(); }
	}

	public static class Defence extends Offence {
		public void addDealtModifier(DamageModifier m) { dealt *= m.factor(); }
	}

	public static class DefenceMax extends Defence {
		public DefenceMax(DamageSource source, LivingEntity target, float amount) {
			this.source = source;
			this.target = target;
			this.amount = amount;
		}
		public float getDamageFinal() { return amount * hurt * dealt; }
	}
}
