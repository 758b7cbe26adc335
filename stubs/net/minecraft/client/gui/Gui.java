package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's GUI: the open screen, if any, and the HUD.
 */
public class Gui {
    public final Hud hud = new Hud();
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * The HUD, whose overlay line is printed as the player sees it: formatting codes left out.
     */
    public static class Hud {
        public void setOverlayMessage(Component message, boolean animateColor) {
            System.out.println("overlay: " + message.text().replaceAll("§.", ""));
        }
    }
}
