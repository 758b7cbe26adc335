/*
 * Hands each client tick to SprintClient after the game's own tick code has run, passing along the
 * running client.
 */
package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(Minecraft.class)
public class MinecraftClientMixin {

    /**
     * TAIL runs only after tick returns normally, so a tick that throws skips it.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void sprint$onClientTick(CallbackInfo ci) {
        // The cast goes through Object because this class is not typed as Minecraft, though at
        // runtime this is the Minecraft instance.
        SprintClient.onClientTick((Minecraft)(Object)this);
    }
}
