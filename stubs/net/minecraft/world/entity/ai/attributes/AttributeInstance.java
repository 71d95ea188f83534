// Stand-in for one attribute of an entity: its base value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double value;
	public void setBaseValue(double value) { this.value = value; }
	public double getValue() { return value; }
}
