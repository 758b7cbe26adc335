package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;
import com.cydanor.sprintfix.client.SprintSettings;

import net.minecraft.client.ToggleKeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps sticky toggle keys through respawn.
 *
 * <p>While a respawn is in progress and the respawn fix is enabled, toggle
 * bindings skip {@code reset()}, so a toggled key stays toggled.</p>
 */
@Mixin(ToggleKeyMapping.class)
public class ToggleKeyMappingMixin {
    @Inject(method = "reset", at = @At("HEAD"), cancellable = true)
    private void sprint$keepStickySprintOnRespawn(CallbackInfo ci) {
        // The time check runs first, so a stale respawn flag is cleared even when the fix is off.
        // Cancelling at HEAD skips the whole reset body.
        if (SprintClient.isRespawning() && SprintSettings.respawnFixEnabled()) {
            ci.cancel();
        }
    }
}
