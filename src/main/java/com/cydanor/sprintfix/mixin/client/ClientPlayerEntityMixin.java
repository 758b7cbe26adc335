package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the client as respawning for the duration of method_7331,
 * using HEAD and TAIL injections to set and clear the flag.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    /**
     * HEAD runs before any of method_7331's body, so code it calls already sees the respawning
     * flag set.
     */
    @Inject(method = "method_7331", at = @At("HEAD"))
    private void sprint$respawnHead(CallbackInfo ci) {
        SprintClient.respawning = true;
    }

    /**
     * TAIL only fires on a normal return; if method_7331 throws, the flag stays true until the
     * next call completes.
     */
    @Inject(method = "method_7331", at = @At("TAIL"))
    private void sprint$respawnTail(CallbackInfo ci) {
        SprintClient.respawning = false;
    }
}
