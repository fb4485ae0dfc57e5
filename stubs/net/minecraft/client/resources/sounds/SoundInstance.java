package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's SoundInstance: only its attenuation. */
public interface SoundInstance {

    enum Attenuation {
        NONE, LINEAR
    }
}
