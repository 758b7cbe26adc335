package net.minecraft.client.gui.screens;

/**
 * Stand-in for a screen of the game, such as the inventory or a menu.
 */
public class Screen {
}
