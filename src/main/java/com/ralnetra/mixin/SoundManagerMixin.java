/*
 * Runs at the start of SoundManager.play and either cancels the sound or rewrites the instance's
 * private fields before playback continues. Footstep sounds are handled first: dropped when
 * footsteps are off, otherwise scaled by the footstep volume alone. Other sounds are dropped when
 * their category is off; the rest have master, category and underwater gains multiplied into their
 * volume, then pan and width move their position. The private fields are reached through
 * reflection handles resolved once in the static block.
 */
package com.ralnetra.mixin;

import com.ralnetra.sound.SoundMixer;

import java.lang.reflect.Field;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoundManager.class)
public abstract class SoundManagerMixin {

    private static final Field VOLUME_FIELD;

    private static final Field ATTENUATION_FIELD;

    private static final Field X_FIELD;

    private static final Field Z_FIELD;

    private static final Field RELATIVE_FIELD;

    static {
        try {
            VOLUME_FIELD = AbstractSoundInstance.class.getDeclaredField("volume");
            VOLUME_FIELD.setAccessible(true);

            ATTENUATION_FIELD = AbstractSoundInstance.class.getDeclaredField("attenuation");
            ATTENUATION_FIELD.setAccessible(true);

            X_FIELD = AbstractSoundInstance.class.getDeclaredField("x");
            X_FIELD.setAccessible(true);

            Z_FIELD = AbstractSoundInstance.class.getDeclaredField("z");
            Z_FIELD.setAccessible(true);

            RELATIVE_FIELD = AbstractSoundInstance.class.getDeclaredField("relative");
            RELATIVE_FIELD.setAccessible(true);

        } catch (ReflectiveOperationException e) {
            // A static initializer cannot throw checked exceptions; if any field name is missing,
            // class initialization fails here instead of on the first sound.
            throw new RuntimeException(e);
        }
    }

    @Inject(
        method = "play(Lnet/minecraft/client/resources/sounds/SoundInstance;)Lnet/minecraft/client/sounds/SoundEngine$PlayResult;",
        at = @At("HEAD"),
        cancellable = true
    )
    @SuppressWarnings("unused")
    private void ralnetra$onPlay(SoundInstance instance, CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
        // Only AbstractSoundInstance declares the reflected fields, so other SoundInstance
        // implementations play unchanged.
        if (!(instance instanceof AbstractSoundInstance sound)) return;

        SoundSource source = sound.getSource();
        if (source == null) return;

        Identifier id = null;
        // If resolving the identifier throws, id stays null, so the footstep branch is skipped and
        // the sound is treated like any other in its category.
        try {
            id = sound.getIdentifier();
        } catch (Exception e) {
        }

        if (id != null && SoundMixer.isFootstepSound(id)) {
            if (!SoundMixer.isFootstepsEnabled()) {
                cir.setReturnValue(SoundEngine.PlayResult.NOT_STARTED);
                cir.cancel();
                return;
            }
            try {
                float currentVolume = VOLUME_FIELD.getFloat(sound);
                VOLUME_FIELD.set(sound, currentVolume * SoundMixer.getFootstepVolume());
            } catch (ReflectiveOperationException ignored) {
            }
            // Returning here means footsteps bypass master volume, category gain, underwater
            // scaling, pan and width.
            return;
        }

        if (!SoundMixer.isCategoryEnabled(source)) {
            cir.setReturnValue(SoundEngine.PlayResult.NOT_STARTED);
            cir.cancel();
            return;
        }

        try {
            // For example, master 0.8 times category gain 0.5 times underwater 1.0 gives 0.4, so a
            // sound at volume 1.0 plays at 0.4.
            float multiplier = SoundMixer.getMasterVolume() * SoundMixer.getCategoryGain(source);
            multiplier *= SoundMixer.getUnderwaterMultiplier(source);
            float pan = SoundMixer.getPan();
            float width = SoundMixer.getWidth();

            float currentVolume = VOLUME_FIELD.getFloat(sound);
            VOLUME_FIELD.set(sound, currentVolume * multiplier);

            // Read before the pan block sets relative to true, so the width check below sees the
            // sound's original value.
            boolean relative = RELATIVE_FIELD.getBoolean(sound);

            // Sounds that are already relative go through here even with pan at 0. Attenuation
            // NONE turns off distance falloff for the moved sound, and x is recomputed by
            // applyPan.
            if (pan != 0.0f || relative) {
                ATTENUATION_FIELD.set(sound, SoundInstance.Attenuation.NONE);
                double currentX = X_FIELD.getDouble(sound);
                X_FIELD.set(sound, SoundMixer.applyPan(currentX, 0.0, pan));
                RELATIVE_FIELD.set(sound, true);
            }

            // Because relative holds the earlier value, a world-positioned sound with both pan and
            // width set is panned and then also rotated.
            if (width != 0.0f && !relative) {
                double currentX = X_FIELD.getDouble(sound);
                double currentZ = Z_FIELD.getDouble(sound);
                // Index 0 of the result is the new x and index 1 the new z.
                double[] rotated = SoundMixer.rotateAroundPlayer(currentX, currentZ, width);
                X_FIELD.set(sound, rotated[0]);
                Z_FIELD.set(sound, rotated[1]);
            }

        } catch (ReflectiveOperationException ignored) {
        }
    }
}
