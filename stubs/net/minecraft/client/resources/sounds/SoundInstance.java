package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's SoundInstance: a sound the engine plays; AbstractSoundInstance holds its values. */
public interface SoundInstance {

    enum Attenuation {
        NONE, LINEAR
    }
}
