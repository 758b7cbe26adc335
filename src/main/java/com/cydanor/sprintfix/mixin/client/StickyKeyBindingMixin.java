package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;
import com.cydanor.sprintfix.client.SprintSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.ToggleKeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels reset on the sticky key binding while a respawn is in
 * progress and the respawn fix is enabled, so the sprint key keeps its state.
 */
@Environment(EnvType.CLIENT)
@Mixin(ToggleKeyMapping.class)
public class StickyKeyBindingMixin {

    /**
     * Cancelling at HEAD skips the whole method, so nothing in it changes the key's stored state.
     */
    @Inject(method = "reset", at = @At("HEAD"), cancellable = true)
    private void sprint$keepStickySprintOnRespawn(CallbackInfo ci) {
        // Both conditions are required, so disabling the setting restores normal behaviour even
        // during a respawn.
        if (SprintClient.respawning && SprintSettings.respawnFixEnabled()) {
            ci.cancel();
        }
    }
}
