// Stand-in for Minecraft's text colours, only named.
package net.minecraft;

public enum ChatFormatting { GREEN, AQUA }
