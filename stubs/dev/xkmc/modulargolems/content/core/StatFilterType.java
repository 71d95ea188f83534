// Stand-in for Modular Golems' modifier groups.
package dev.xkmc.modulargolems.content.core;

public enum StatFilterType { ATTACK, HEALTH, MASS, MOVEMENT }
