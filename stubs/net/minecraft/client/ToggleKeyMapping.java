package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * Stand-in for the game's toggle key, as the sprint key is with the Toggle Sprint option on: a
 * press flips it and a release leaves it, while {@code setDown} sets it as given.
 */
public class ToggleKeyMapping extends KeyMapping {
    public ToggleKeyMapping(String name, int keyCode, Category category) {
        super(name, InputConstants.Type.KEYBOARD, keyCode, category);
    }

    @Override
    public void press() {
        boolean wasDown = isDown();
        super.press();
        setDown(!wasDown);
    }

    @Override
    public void release() {
    }

    public void reset() {
        setDown(false);
    }
}
