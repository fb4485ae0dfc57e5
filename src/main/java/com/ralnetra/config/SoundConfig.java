package com.ralnetra.config;

/**
 * All user-tweakable audio settings.
 */
public class SoundConfig {

    // General
    public float masterVolume = 1.0f;

    // Stereo
    public float pan = 0.0f;
    /** Volume multiplier applied to footstep sounds; 1.0 = no change. */
    public float footstepVolume = 1.0f;
    /** Virtual surround width; 0.0 leaves sound positions unchanged. */
    public float width = 0.0f;

    // Equalizer (dB gains)
    /**
     * Each eq field is a gain in dB for the band named by its frequency in Hz; 0 leaves that band
     * unchanged.
     */
    public float eq31 = 0.0f;
    public float eq62 = 0.0f;
    public float eq125 = 0.0f;
    public float eq250 = 0.0f;
    public float eq500 = 0.0f;
    public float eq1000 = 0.0f;
    public float eq2000 = 0.0f;
    public float eq4000 = 0.0f;
    public float eq8000 = 0.0f;
    public float eq16000 = 0.0f;

    // Toggles
    /**
     * The toggles enable or disable whole sound categories; a disabled category is not played at
     * all.
     */
    public boolean footsteps = true;
    public boolean blocks = true;
    public boolean ambient = true;
    public boolean mobs = true;

    // Advanced
    public float reverb = 0.0f;
    /**
     * When true, underwater playback gets an extra volume multiplier from SoundMixer.
     */
    public boolean underwaterFilter = true;
}
