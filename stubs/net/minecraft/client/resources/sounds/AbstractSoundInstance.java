package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

/** Stand-in for Minecraft's AbstractSoundInstance: a sound's values. */
public abstract class AbstractSoundInstance implements SoundInstance {

    protected Identifier identifier;
    protected SoundSource source;
    protected float volume;
    protected double x, z;
    protected boolean relative;
    protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;

    public Identifier getIdentifier() {
        return identifier;
    }

    public SoundSource getSource() {
        return source;
    }

    /**
     * Returns the raw field, whereas Minecraft's version scales it by the resolved sound's own
     * volume.
     */
    public float getVolume() {
        return volume;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public boolean isRelative() {
        return relative;
    }

    public SoundInstance.Attenuation getAttenuation() {
        return attenuation;
    }
}
