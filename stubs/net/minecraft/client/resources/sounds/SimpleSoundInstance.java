package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

/** Stand-in for Minecraft's SimpleSoundInstance: a sound at a position. */
public class SimpleSoundInstance extends AbstractSoundInstance {

    /**
     * Unlike Minecraft's, this takes no pitch, height or random.
     */
    public SimpleSoundInstance(Identifier identifier, SoundSource source, float volume, double x, double z) {
        this.identifier = identifier;
        this.source = source;
        this.volume = volume;
        this.x = x;
        this.z = z;
    }
}
