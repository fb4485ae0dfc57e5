package net.minecraft.client.sounds;

/** Stand-in for Minecraft's SoundEngine: only the result of a play. */
public class SoundEngine {

    public enum PlayResult {
        STARTED, NOT_STARTED
    }
}
