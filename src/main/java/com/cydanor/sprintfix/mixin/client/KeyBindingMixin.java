/*
 * Hooks the end of KeyMapping's static initializer on the client so that, once it finishes, the
 * key "key.categories.sprintfix" is added to the shadowed static map field_1656.
 */
package com.cydanor.sprintfix.mixin.client;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(KeyMapping.class)
public class KeyBindingMixin {
    @Shadow @Final private static Map<String, Integer> field_1656;

    // Gives the mod's key category a sort position after the existing ones.
    @Inject(at = @At("TAIL"), method = "<clinit>")
    private static void sprintfix$addCategoryOrder(CallbackInfo ci) {
        // putIfAbsent leaves an existing entry untouched; otherwise the value is one more than the
        // entry count, so a map holding 7 entries gets 8.
        field_1656.putIfAbsent("key.categories.sprintfix", field_1656.size() + 1);
    }
}
