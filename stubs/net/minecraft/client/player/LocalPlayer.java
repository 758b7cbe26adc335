package net.minecraft.client.player;

import net.minecraft.client.KeyMapping;

/**
 * Stand-in for the game's player on the client.
 */
public class LocalPlayer {
    public void respawn() {
        KeyMapping.resetToggleKeys();
    }
}
