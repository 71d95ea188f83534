// Stand-in for Minecraft's text colours: colour is the renderer's, so they are only named.
package net.minecraft;

public enum ChatFormatting { GREEN, AQUA }
