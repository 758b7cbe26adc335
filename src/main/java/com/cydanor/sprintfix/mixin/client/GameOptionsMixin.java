package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends our two key bindings to the game options' key binding array
 * inside the constructor, before load is called.
 */
@Environment(EnvType.CLIENT)
@Mixin(Options.class)
public class GameOptionsMixin {

    @Mutable
    @Shadow @Final
    public KeyMapping[] keyMappings;

    // Inject right before load() is called inside the constructor.
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;load()V"))
    private void sprint$addKeyBindings(CallbackInfo ci) {
        // Skip if our bindings are already present
        for (KeyMapping kb : this.keyMappings) {
            // Identity comparison is enough because the bindings are single static instances; this
            // guard keeps a repeated injection from appending them twice.
            if (kb == SprintClient.TOGGLE_AUTO_SPRINT
                    || kb == SprintClient.TOGGLE_RESPAWN_FIX) {
                return;
            }
        }

        // Copying to length plus two keeps every existing binding in place, e.g. 40 bindings
        // become 42 with ours at indexes 40 and 41.
        int len = this.keyMappings.length;
        this.keyMappings = Arrays.copyOf(this.keyMappings, len + 2);
        this.keyMappings[len]     = SprintClient.TOGGLE_AUTO_SPRINT;
        this.keyMappings[len + 1] = SprintClient.TOGGLE_RESPAWN_FIX;
    }
}
