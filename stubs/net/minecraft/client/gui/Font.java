package net.minecraft.client.gui;

/** Stand-in for Minecraft's Font: nothing is drawn here. */
public class Font {
}
