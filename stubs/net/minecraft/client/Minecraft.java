package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

/**
 * Stand-in for the game's client: its options, the GUI and the player, null outside a world.
 */
public class Minecraft {
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public LocalPlayer player = new LocalPlayer();

    /**
     * One game tick; the game's own work in it is not modelled, and mods hook its end.
     */
    public void tick() {
    }
}
