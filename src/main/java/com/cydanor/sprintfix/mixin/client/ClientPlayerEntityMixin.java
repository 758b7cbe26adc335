package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the client as respawning for the duration of respawn,
 * using HEAD and TAIL injections to start and end the respawn in SprintClient.
 */
@Environment(EnvType.CLIENT)
@Mixin(LocalPlayer.class)
public class ClientPlayerEntityMixin {

    /**
     * HEAD runs before any of respawn's body, so code it calls already sees the respawning
     * flag set, with the start time that the fail-safe counts from.
     */
    @Inject(method = "respawn", at = @At("HEAD"))
    private void sprint$respawnHead(CallbackInfo ci) {
        SprintClient.onRespawnStart();
    }

    /**
     * TAIL only fires on a normal return; if respawn throws, the flag stays true until the
     * next call completes or the 30-second fail-safe drops it.
     */
    @Inject(method = "respawn", at = @At("TAIL"))
    private void sprint$respawnTail(CallbackInfo ci) {
        SprintClient.onRespawnEnd();
    }
}
