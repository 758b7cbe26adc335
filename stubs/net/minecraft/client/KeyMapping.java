package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's key mapping: a named key that is down or up and counts its presses
 * (clicks) until they are consumed.
 */
public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        ALL.add(this);
    }

    /**
     * Lets every toggle key go, as the game does when the player respawns.
     */
    public static void resetToggleKeys() {
        for (KeyMapping key : ALL) {
            if (key instanceof ToggleKeyMapping toggle) {
                toggle.reset();
            }
        }
    }

    public String getName() {
        return name;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    /**
     * A press of the bound key: it goes down and counts a click.
     */
    public void press() {
        clickCount++;
        setDown(true);
    }

    public void release() {
        setDown(false);
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /**
     * A heading of the Controls screen, under which keys are listed.
     */
    public record Category(Identifier id) {
        public static final Category MOVEMENT = new Category(Identifier.fromNamespaceAndPath("minecraft", "movement"));

        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
