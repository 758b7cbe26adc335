package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * Stand-in for the game's options: the list of keys that the Controls screen binds.
 */
public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward", InputConstants.Type.KEYBOARD, 87, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.Type.KEYBOARD, 32, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keySprint = new ToggleKeyMapping("key.sprint", 341, KeyMapping.Category.MOVEMENT);
    public final KeyMapping[] keyMappings;

    public Options() {
        keyMappings = new KeyMapping[] {keyUp, keyJump, keySprint};
        load();
    }

    /**
     * The game reads options.txt here and binds each key in {@link #keyMappings} as saved; the
     * stand-in keeps every key's default.
     */
    public void load() {
    }
}
