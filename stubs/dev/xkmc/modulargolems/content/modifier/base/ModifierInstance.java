// Stand-in for Modular Golems' modifier at a level.
package dev.xkmc.modulargolems.content.modifier.base;

public record ModifierInstance(GolemModifier mod, int level) {}
