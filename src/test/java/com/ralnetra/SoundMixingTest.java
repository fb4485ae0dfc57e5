/*
 * Checks how the mod changes a sound as it plays: whether it starts, its volume and its position.
 * Before each test, every public field of the shared live config is reset to a new SoundConfig's
 * value and a fresh player is set, so no test sees another's changes. play builds a sound at x 0,
 * z 5, sends it through the sound manager and keeps it so the test can read the result.
 */
package com.ralnetra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.config.SoundConfig;
import com.ralnetra.sound.SoundMixer;

import java.lang.reflect.Field;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine.PlayResult;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoundMixingTest extends ClientTest {

    private final SoundConfig config = ConfigManager.get().getConfig();
    private SimpleSoundInstance sound;

    @BeforeEach
    void defaults() throws Exception {
        // Copies field by field because ConfigManager hands out this one object and offers no way
        // to replace it.
        for (Field field : SoundConfig.class.getFields()) field.set(config, field.get(new SoundConfig()));
        MC.player = new LocalPlayer();
    }

    /** Plays a sound at x 0, z 5 with volume 1. */
    private PlayResult play(String id, SoundSource source) {
        sound = new SimpleSoundInstance(Identifier.withDefaultNamespace(id), source, 1.0f, 0.0, 5.0);
        return MC.getSoundManager().play(sound);
    }

    @Test
    void footstepsGetOnlyTheirOwnToggleAndVolumeAndDisabledCategoriesDontPlay() {
        config.masterVolume = 0.5f;
        config.footstepVolume = 0.3f;
        assertEquals(PlayResult.STARTED, play("block.stone.step", SoundSource.PLAYERS));
        // Footsteps take their own volume, 0.3, and not 0.5 × 0.3.
        assertEquals(0.3f, sound.getVolume(), 1e-6);
        config.footsteps = false;
        assertEquals(PlayResult.NOT_STARTED, play("block.stone.step", SoundSource.PLAYERS));
        // With footsteps still off, turning off blocks also stops a block break.
        config.blocks = false;
        assertEquals(PlayResult.NOT_STARTED, play("block.stone.break", SoundSource.BLOCKS));
    }

    @Test
    void volumeIsMasterTimesBandGainTimesUnderwater() {
        config.masterVolume = 0.8f;
        // Set straight on the field, past the slider's ±12 dB range; 20 dB is a gain of 10.
        config.eq1000 = 20f;
        MC.player.wasTouchingWater = true;
        play("entity.zombie.ambient", SoundSource.HOSTILE);
        // 0.8 master × 10 band gain × 0.4 underwater = 3.2.
        assertEquals(0.8f * 10f * 0.4f, sound.getVolume(), 1e-5);
    }

    @Test
    void panMakesTheSoundRelativeWithNoAttenuation() {
        config.pan = -1f;
        play("block.stone.break", SoundSource.BLOCKS);
        assertTrue(sound.isRelative());
        assertEquals(SoundInstance.Attenuation.NONE, sound.getAttenuation());
        // Pan -1 gives a relative x of -0.5.
        assertEquals(-0.5, sound.getX(), 1e-9);
    }

    @Test
    void widthTurnsAWorldSoundAroundThePlayerAtTheSameDistance() {
        config.width = 1f;
        // The player is 4 from the sound along z.
        MC.player.setPos(0.0, 1.0);
        play("block.stone.break", SoundSource.BLOCKS);
        assertFalse(sound.isRelative());
        // Width 1 turns the offset by 0.9 radians at the same distance 4: x ≈ -3.133, z ≈ 1 +
        // 2.486 = 3.486.
        assertEquals(-4 * Math.sin(0.9), sound.getX(), 1e-9);
        assertEquals(1 + 4 * Math.cos(0.9), sound.getZ(), 1e-9);
    }

    @Test
    void mixerRules() {
        assertTrue(SoundMixer.isFootstepSound(Identifier.withDefaultNamespace("entity.player.swim")));
        assertFalse(SoundMixer.isFootstepSound(Identifier.withDefaultNamespace("block.stone.break")));
        // -6.0206 dB gives 10^(-6.0206 / 20) ≈ 0.5.
        assertEquals(0.5f, SoundMixer.dbToMultiplier(-6.0206f), 1e-4);
        // A zero offset comes back as zero.
        assertArrayEquals(new double[] { 0.0, 0.0 }, SoundMixer.rotateAroundPlayer(0.0, 0.0, 1f));
    }
}
