package net.minecraft.network.chat;

/**
 * Stand-in for the game's text component: a literal text, its formatting codes kept as given.
 */
public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }
}
