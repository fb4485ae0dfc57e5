package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Stand-in for Minecraft's SoundManager: nothing is rendered; play runs the mixins' HEAD handlers first. */
public class SoundManager {

    public SoundEngine.PlayResult play(SoundInstance sound) {
        CallbackInfoReturnable<SoundEngine.PlayResult> cir = Mixins.callHead(SoundManager.class,
                "play(Lnet/minecraft/client/resources/sounds/SoundInstance;)Lnet/minecraft/client/sounds/SoundEngine$PlayResult;",
                sound);
        // Unlike Minecraft, nothing plays; uncancelled calls give STARTED.
        return cir.isCancelled() ? cir.getReturnValue() : SoundEngine.PlayResult.STARTED;
    }
}
