package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/**
 * Stand-in for the game's entry point: it plays the client by commands typed one a line, until
 * the end of input (see the README). After each tick it prints whether the sprint key is down.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+", 2);
            switch (words[0]) {
                case "press", "release" -> {
                    KeyMapping key = find(minecraft, words);
                    if (key == null) {
                        System.out.println("No such key: " + line);
                    } else if (words[0].equals("press")) {
                        key.press();
                    } else {
                        key.release();
                    }
                }
                case "tick" -> {
                    minecraft.tick();
                    System.out.println("sprint key " + (minecraft.options.keySprint.isDown() ? "down" : "up"));
                }
                case "open" -> minecraft.gui.setScreen(new Screen());
                case "close" -> minecraft.gui.setScreen(null);
                case "leave" -> minecraft.player = null;
                case "join" -> minecraft.player = new LocalPlayer();
                case "respawn" -> minecraft.player.respawn();
                default -> System.out.println("Unknown command: " + line);
            }
        }
    }

    private static KeyMapping find(Minecraft minecraft, String[] words) {
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (words.length > 1 && mapping.getName().equals(words[1])) {
                return mapping;
            }
        }
        return null;
    }
}
