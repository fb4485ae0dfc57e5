/*
 * Drives the settings screen with clicks. The open key and Mod Menu both lead to it, and Done
 * returns to whichever parent opened it. The controls write straight into the live config, Done
 * saves it, and the preset buttons step through presets or open preset screens that return to the
 * same screen.
 */
package com.ralnetra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.config.SoundConfig;
import com.ralnetra.gui.PresetListScreen;
import com.ralnetra.gui.PresetNameScreen;
import com.ralnetra.gui.WPSoundScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WPSoundScreenTest extends ClientTest {

    @Test
    void openKeyOpensTheScreenAndDoneReturnsToTheGame() {
        KeyMapping.click(GLFW.GLFW_KEY_P);
        // The press only queues a click; the tick takes it and opens the screen.
        MC.tick();
        assertInstanceOf(WPSoundScreen.class, MC.screen);
        click("Done");
        // The key opens the screen with no parent, so Done returns to the game.
        assertNull(MC.screen);
    }

    @Test
    void modMenuOpensTheScreenOverItsOwn() {
        Screen modMenu = new Screen(Component.literal("Mods")) {};
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        MC.setScreen(api.getModConfigScreenFactory().create(modMenu));
        assertInstanceOf(WPSoundScreen.class, MC.screen);
        click("Done");
        assertSame(modMenu, MC.screen);
    }

    @Test
    void controlsChangeTheLiveConfigAndDoneSavesIt() throws Exception {
        MC.setScreen(WPSoundScreen.create(null));
        // A quarter across the slider gives value 0.25, which maps to 0 + 0.25 × (1 - 0) = 0.25.
        click("Master volume", 0.25, 0);
        // The left edge gives value 0, which maps to -12 + 0 × 24 = -12 dB.
        click("31 Hz", 0.0, 0);
        // Footsteps start on, so one click turns them off.
        click("Footsteps");
        SoundConfig config = ConfigManager.get().getConfig();
        assertEquals(0.25f, config.masterVolume);
        assertEquals(-12f, config.eq31);
        assertFalse(config.footsteps);

        // Done saves through onClose before leaving.
        click("Done");
        String saved = Files.readString(CONFIG_DIR.resolve("ralnetra.json"));
        assertTrue(saved.contains("\"masterVolume\": 0.25") && saved.contains("\"footsteps\": false"));
    }

    @Test
    void presetButtonAppliesTheNextPresetAndPresetScreensReturnHere() {
        WPSoundScreen screen = WPSoundScreen.create(null);
        MC.setScreen(screen);
        // The button starts on the first preset, default; a click applies the next one, which sets
        // the 31 Hz band to 12.
        click("Preset: default");
        assertEquals(12f, ConfigManager.get().getConfig().eq31);

        click("Save preset");
        assertInstanceOf(PresetNameScreen.class, MC.screen);
        click("Cancel");
        // The preset screens were given this screen as their parent, so the same instance comes
        // back.
        assertSame(screen, MC.screen);
        click("Manage presets");
        assertInstanceOf(PresetListScreen.class, MC.screen);
        click("Back");
        assertSame(screen, MC.screen);
    }
}
