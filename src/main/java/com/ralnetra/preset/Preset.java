/*
 * Holds a named copy of seventeen of SoundConfig's values in public fields, which the no-arg
 * constructor lets Gson fill from JSON. fromConfig and applyTo copy the same fields in opposite
 * directions, so applying a snapshot restores exactly those values. footstepVolume, width and
 * underwaterFilter are not part of a preset and keep whatever value the config already has.
 */
package com.ralnetra.preset;

import com.ralnetra.config.SoundConfig;

import java.util.List;

/** A named snapshot of a full audio configuration. */
public class Preset {

    /**
     * Presets are identified by name when deleting: all entries with an equal name are removed
     * together.
     */
    public String name;
    public float masterVolume;
    public float pan;
    public float eq31, eq62, eq125, eq250, eq500, eq1000, eq2000, eq4000, eq8000, eq16000;
    public boolean footsteps, blocks, ambient, mobs;
    public float reverb;

    /** No-arg constructor for Gson. */
    public Preset() {}

    /**
     * Every float is positional, so arguments must follow field order; swapping two EQ bands still
     * compiles.
     */
    public Preset(String name, float masterVolume, float pan,
                  float eq31, float eq62, float eq125, float eq250, float eq500,
                  float eq1000, float eq2000, float eq4000, float eq8000, float eq16000,
                  boolean footsteps, boolean blocks, boolean ambient, boolean mobs, float reverb) {
        this.name = name;
        this.masterVolume = masterVolume;
        this.pan = pan;
        this.eq31 = eq31; this.eq62 = eq62; this.eq125 = eq125; this.eq250 = eq250; this.eq500 = eq500;
        this.eq1000 = eq1000; this.eq2000 = eq2000; this.eq4000 = eq4000; this.eq8000 = eq8000; this.eq16000 = eq16000;
        this.footsteps = footsteps; this.blocks = blocks; this.ambient = ambient; this.mobs = mobs;
        this.reverb = reverb;
    }

    /** Captures the current live values from a {@link SoundConfig}. */
    public static Preset fromConfig(String name, SoundConfig config) {
        return new Preset(name, config.masterVolume, config.pan,
                config.eq31, config.eq62, config.eq125, config.eq250, config.eq500,
                config.eq1000, config.eq2000, config.eq4000, config.eq8000, config.eq16000,
                config.footsteps, config.blocks, config.ambient, config.mobs, config.reverb);
    }

    /** Copies this preset's values into a {@link SoundConfig}. */
    public void applyTo(SoundConfig config) {
        config.masterVolume = masterVolume;
        config.pan = pan;
        config.eq31 = eq31; config.eq62 = eq62; config.eq125 = eq125; config.eq250 = eq250; config.eq500 = eq500;
        config.eq1000 = eq1000; config.eq2000 = eq2000; config.eq4000 = eq4000; config.eq8000 = eq8000; config.eq16000 = eq16000;
        config.footsteps = footsteps; config.blocks = blocks; config.ambient = ambient; config.mobs = mobs;
        config.reverb = reverb;
    }

    /** The built-in starter presets. */
    public static List<Preset> builtInPresets() {
        // Neutral values: unity volume, centred pan, flat EQ, every category on, no reverb.
        Preset def = new Preset("default", 1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                true, true, true, true, 0f);
        // Boosts bands up to 250 Hz by 10 to 12 dB, keeps 500 Hz at +6, and cuts from 1 kHz upward
        // down to -12 dB at 16 kHz, with reverb at 0.2.
        Preset pvp = new Preset("pvp", 1f, 0f, 12f, 12f, 12f, 10f, 6f, -2f, -5f, -9f, -11f, -12f,
                true, true, true, true, 0.2f);
        // List.of gives an unmodifiable list; allPresets copies it into an ArrayList before adding
        // the user presets.
        return List.of(def, pvp);
    }
}
