package com.cydanor.sprintfix.client;

import com.cydanor.sprintfix.SprintFix;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Client-side behaviour.
 *
 * <p>Auto sprint works by forcing Minecraft's own sprint key to be down while
 * forward movement is held, so sprinting itself is still handled by the game.</p>
 */
public final class SprintClient implements ClientModInitializer {
    public static final KeyMapping.Category KEY_CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(SprintFix.MOD_ID, "controls")
    );

    public static final KeyMapping TOGGLE_AUTO_SPRINT = new KeyMapping(
            "key.sprintfix.toggle_auto_sprint",
            InputConstants.Type.KEYBOARD,
            InputConstants.UNKNOWN.getValue(),
            KEY_CATEGORY
    );

    public static final KeyMapping TOGGLE_RESPAWN_FIX = new KeyMapping(
            "key.sprintfix.toggle_respawn_fix",
            InputConstants.Type.KEYBOARD,
            InputConstants.UNKNOWN.getValue(),
            KEY_CATEGORY
    );

    /**
     * True while a respawn is in progress. Toggle mappings consult this
     * through the mixin so their toggled state is not reset meanwhile.
     */
    public static volatile boolean respawning;

    private static boolean forcingAutoSprint;
    /**
     * Written only on respawn start and read only by the time-out check in isRespawning.
     */
    private static long respawnStartMillis;

    @Override
    public void onInitializeClient() {
        SprintSettings.load();
    }

    public static void onRespawnStart() {
        respawning = true;
        respawnStartMillis = System.currentTimeMillis();
    }

    public static void onRespawnEnd() {
        respawning = false;
    }

    /** Fail-safe: drop the flag if it was not cleared within 30 seconds. */
    public static boolean isRespawning() {
        // The 30_000L window counts from the last onRespawnStart; a respawn that never reaches
        // onRespawnEnd stops blocking resets after 30 seconds.
        if (respawning && System.currentTimeMillis() - respawnStartMillis > 30_000L) {
            respawning = false;
        }
        return respawning;
    }

    public static void onClientTick(Minecraft minecraft) {
        // Each loop drains every queued click, so two presses within one tick toggle twice and end
        // where they started.
        while (TOGGLE_AUTO_SPRINT.consumeClick()) {
            sendStatus(minecraft, "Auto Sprint", SprintSettings.toggleAutoSprint());
        }

        while (TOGGLE_RESPAWN_FIX.consumeClick()) {
            sendStatus(minecraft, "Respawn Sprint Fix", SprintSettings.toggleRespawnFix());
        }

        Screen currentScreen = minecraft.gui.screen();
        boolean movingForward = minecraft.options.keyUp.isDown();
        // All four conditions must hold on the same tick. A null player, any open screen or a
        // released forward key ends the forced sprint.
        boolean shouldForceAutoSprint = SprintSettings.autoSprintEnabled()
                && minecraft.player != null
                && currentScreen == null
                && movingForward;

        if (shouldForceAutoSprint) {
            // A toggle sprint key flips on each press, so it is pressed only while it is up.
            if (!minecraft.options.keySprint.isDown()) {
                minecraft.options.keySprint.setDown(true);
            }
            forcingAutoSprint = true;
            // Returning here skips the release branch, so the flag stays set for as long as
            // forcing continues.
            return;
        }

        // Release our forced press once the player stops moving or opens a GUI.
        if (forcingAutoSprint) {
            minecraft.options.keySprint.setDown(false);
            forcingAutoSprint = false;
        }
    }

    private static void sendStatus(Minecraft minecraft, String feature, boolean enabled) {
        // With no player there is nothing to show the status on. The toggle still happens and is
        // saved.
        if (minecraft.player != null) {
            minecraft.gui.hud.setOverlayMessage(Component.literal("§7[SprintFix] §f" + feature + " §7" + (enabled ? "§aON" : "§cOFF")), false);
        }
    }
}
