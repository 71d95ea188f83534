// Stand-in for Minecraft's living entity: health, absorption up to its max, effects, equipment, and
// hurt through the attacker's and its own damage hooks.
package net.minecraft.world.entity;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
	private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Attributes.class);
	private final float maxHealth;
	private float health, absorption;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	public LivingEntity(Level level, float maxHealth) { super(level); this.maxHealth = health = maxHealth; }
	public float getHealth() { return health; }
	public float getMaxHealth() { return maxHealth; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
	public void heal(float amount) { if (!isDeadOrDying()) setHealth(health + amount); }
	public boolean isDeadOrDying() { return health <= 0; }
	public float getAbsorptionAmount() { return absorption; }
	public void setAbsorptionAmount(float amount) { absorption = Math.max(0, Math.min(amount, (float) getAttribute(Attributes.MAX_ABSORPTION).getValue())); }
	public AttributeInstance getAttribute(Attributes attribute) { return attributes.computeIfAbsent(attribute, a -> new AttributeInstance()); }
	/**
	 * This stub replaces any existing instance and returns true only when the effect was absent.
	 * Minecraft merges the new instance into the existing one and also returns true when that
	 * changes it.
	 */
	public boolean addEffect(MobEffectInstance effect, Entity source) { return effects.put(effect.getEffect(), effect) == null; }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isDeadOrDying()) return false;
		DamageData.DefenceMax hit = new DamageData.DefenceMax(source, this, amount);
		LivingEntity attacker = hit.getAttacker();
		if (attacker != null) attacker.hurtTarget(hit, false);
		if (hurtSelf(hit, false)) return false;
		// Absorption is spent before health.
		float damage = hit.getDamageFinal(), absorbed = Math.min(absorption, damage);
		absorption -= absorbed;
		setHealth(health - damage + absorbed);
		if (attacker != null) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
			attacker.hurtTarget(hit, true);
		}
		hurtSelf(hit, true);
		return true;
	}
	/** The attacker's side of a hit, before (post false) and after it lands. */
	protected void hurtTarget(DamageData.DefenceMax hit, boolean post) {}
	/** The target's side of a hit; true before it lands cancels it. */
	protected boolean hurtSelf(DamageData.DefenceMax hit, boolean post) { return false; }
	public void aiStep() {}
	@Override
	public void tick() { super.tick(); if (!isDeadOrDying()) aiStep(); }
}
