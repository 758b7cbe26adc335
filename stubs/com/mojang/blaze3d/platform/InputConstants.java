package com.mojang.blaze3d.platform;

/**
 * Stand-in for the game's input constants: the kinds of key and the unbound key.
 */
public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    private InputConstants() {
    }

    public enum Type {
        KEYBOARD
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
