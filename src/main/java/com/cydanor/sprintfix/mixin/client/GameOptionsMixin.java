package com.cydanor.sprintfix.mixin.client;

import com.cydanor.sprintfix.client.SprintClient;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends our two key bindings to the game options' key binding array
 * inside the constructor, before method_1636 is called.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_315.class)
public class GameOptionsMixin {

    @Mutable
    @Shadow @Final
    public class_304[] field_1839;

    // Inject right before method_1636() is called inside the constructor.
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_315;method_1636()V"))
    private void sprint$addKeyBindings(CallbackInfo ci) {
        // Skip if our bindings are already present
        for (class_304 kb : this.field_1839) {
            // Identity comparison is enough because the bindings are single static instances; this
            // guard keeps a repeated injection from appending them twice.
            if (kb == SprintClient.TOGGLE_AUTO_SPRINT
                    || kb == SprintClient.TOGGLE_RESPAWN_FIX) {
                return;
            }
        }

        // Copying to length plus two keeps every existing binding in place, e.g. 40 bindings
        // become 42 with ours at indexes 40 and 41.
        int len = this.field_1839.length;
        this.field_1839 = Arrays.copyOf(this.field_1839, len + 2);
        this.field_1839[len]     = SprintClient.TOGGLE_AUTO_SPRINT;
        this.field_1839[len + 1] = SprintClient.TOGGLE_RESPAWN_FIX;
    }
}
