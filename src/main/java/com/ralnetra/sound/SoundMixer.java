/*
 * Static helpers that turn the current config into per-sound mixing values: decibel gains per
 * category, category and footstep toggles, pan and width shifts of a sound's horizontal position,
 * and an underwater volume factor. Each config getter calls ConfigManager.get().getConfig() on
 * every call, so config changes apply on the next call with no cached state. The position helpers
 * read the local player from Minecraft.getInstance() and work only in the horizontal x/z plane.
 */
package com.ralnetra.sound;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.config.SoundConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

/**
 * Reads the parameters needed for pan, width and the other EQ/mixer settings
 * from the config and applies them.
 */
public final class SoundMixer {
    private SoundMixer() {}

    /**
     * Converts decibels to a linear amplitude factor with 10^(db/20): 0 dB gives 1.0, -6 dB about
     * 0.50, and +20 dB gives 10.0.
     */
    public static float dbToMultiplier(float db) {
        return (float) Math.pow(10.0, db / 20.0);
    }

    public static float getCategoryGain(SoundSource source) {
        SoundConfig config = ConfigManager.get().getConfig();
        // Each category has its own EQ band field; categories not listed get 0 dB, which gives a
        // factor of 1.0.
        float db = switch (source) {
            case MASTER -> config.eq31;
            case MUSIC -> config.eq62;
            case RECORDS -> config.eq125;
            case WEATHER -> config.eq250;
            case BLOCKS -> config.eq500;
            case HOSTILE -> config.eq1000;
            case NEUTRAL -> config.eq2000;
            case PLAYERS -> config.eq4000;
            case AMBIENT -> config.eq8000;
            case VOICE -> config.eq16000;
            default -> 0.0f;
        };
        return dbToMultiplier(db);
    }

    public static float getMasterVolume() {
        return ConfigManager.get().getConfig().masterVolume;
    }

    public static float getPan() {
        return ConfigManager.get().getConfig().pan;
    }

    public static float getFootstepVolume() {
        return ConfigManager.get().getConfig().footstepVolume;
    }

    public static float getWidth() {
        return ConfigManager.get().getConfig().width;
    }

    public static boolean isFootstepsEnabled() {
        return ConfigManager.get().getConfig().footsteps;
    }

    public static boolean isUnderwaterFilterEnabled() {
        return ConfigManager.get().getConfig().underwaterFilter;
    }

    public static boolean isPlayerInWaterLike(LocalPlayer player) {
        // A null player counts as not submerged.
        if (player == null) {
            return false;
        }
        return player.isInWater() || player.isInPowderSnow;
    }

    public static boolean isCategoryEnabled(SoundSource source) {
        SoundConfig config = ConfigManager.get().getConfig();
        return switch (source) {
            case BLOCKS -> config.blocks;
            // These four categories share the single mobs toggle.
            case HOSTILE, NEUTRAL, PLAYERS, VOICE -> config.mobs;
            case AMBIENT -> config.ambient;
            default -> true;
        };
    }

    public static boolean isFootstepSound(Identifier id) {
        if (id == null) {
            return false;
        }
        // Matches a substring anywhere in the path and ignores the namespace, so
        // "block.stone.step" matches.
        String path = id.getPath();
        return path.contains("step") || path.contains("walk") || path.contains("swim");
    }

    public static double applyPan(double x, double z, float pan) {
        // Zero pan returns x unchanged; otherwise x shifts by pan * 0.5, for example pan 1.0 moves
        // the sound 0.5 blocks along x.
        if (pan == 0.0f) {
            return x;
        }
        return x + pan * 0.5;
    }

    public static double[] rotateAroundPlayer(double x, double z, float width) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Without a player, the rotation is centred on the world origin.
        double px = 0.0;
        double pz = 0.0;
        if (player != null) {
            px = player.getX();
            pz = player.getZ();
        }

        double dx = x - px;
        double dz = z - pz;
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Sounds at the listener's position have no defined angle, so they are returned unrotated.
        if (dist < 0.0001) {
            return new double[] { x, z };
        }

        // Azimuth rotation: width 0 => no spread; the spread grows with width and sin(azimuth)
        double azimuth = Math.atan2(dz, dx);
        // For example, width 1.0 at azimuth π/2 rotates the sound by 0.9 rad, while sounds at
        // azimuth 0 or π are not moved.
        double spread = width * 0.9 * Math.sin(azimuth);
        double newAzimuth = azimuth + spread;

        // Only the angle changes; the horizontal distance from the player is kept.
        double rx = px + Math.cos(newAzimuth) * dist;
        double rz = pz + Math.sin(newAzimuth) * dist;
        return new double[] { rx, rz };
    }

    public static float getUnderwaterMultiplier(SoundSource source) {
        if (!isUnderwaterFilterEnabled()) {
            return 1.0f;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        if (!isPlayerInWaterLike(player)) {
            return 1.0f;
        }
        // The same 0.4 factor is returned for every source.
        return 0.4f;
    }
}
