/*
 * Drives the two preset screens with clicks and checks what PresetManager stores afterwards.
 * saveAs opens the name screen over a blank parent, types into its first child (which must be the
 * EditBox) and presses Save preset. It expects a return to the parent whether or not anything was
 * saved.
 */
package com.ralnetra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.gui.PresetListScreen;
import com.ralnetra.gui.PresetNameScreen;
import com.ralnetra.preset.Preset;
import com.ralnetra.preset.PresetManager;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class PresetScreensTest extends ClientTest {

    private final Screen parent = new Screen(Component.literal("Parent")) {};

    private void saveAs(String name) {
        MC.setScreen(new PresetNameScreen(parent));
        ((EditBox) MC.screen.children().get(0)).setValue(name);
        click("Save preset");
        assertSame(parent, MC.screen);
    }

    @Test
    void saveAddsTheSettingsUnderTheTrimmedNameAndABlankNameSavesNothing() {
        // Measured against the count at the start, since the other test also writes the presets
        // file.
        int before = PresetManager.loadUserPresets().size();
        saveAs("   ");
        assertEquals(before, PresetManager.loadUserPresets().size());

        // Set on the live config so the saved preset must copy the current settings.
        ConfigManager.get().getConfig().masterVolume = 0.3f;
        saveAs(" quiet ");
        List<Preset> saved = PresetManager.loadUserPresets();
        assertEquals(before + 1, saved.size());
        // New presets are added at the end, so the new one sits at the old size.
        assertEquals("quiet", saved.get(before).name);
        assertEquals(0.3f, saved.get(before).masterVolume);
    }

    @Test
    void leftClickAppliesAndSavesAndRightClickDeletesEveryPresetOfThatName() throws Exception {
        Preset loud = Preset.builtInPresets().get(0);
        loud.name = "loud";
        Preset low = Preset.fromConfig("low", ConfigManager.get().getConfig());
        low.masterVolume = 0.2f;
        // loud is stored twice so that one right-click must remove both copies.
        PresetManager.saveUserPresets(List.of(loud, low, loud));

        MC.setScreen(new PresetListScreen(parent));
        // A left click applies low to the live config, writes ralnetra.json and returns to the
        // parent.
        click("low");
        assertEquals(0.2f, ConfigManager.get().getConfig().masterVolume);
        assertTrue(Files.readString(CONFIG_DIR.resolve("ralnetra.json")).contains("\"masterVolume\": 0.2"));
        assertSame(parent, MC.screen);

        MC.setScreen(new PresetListScreen(parent));
        // Button 1 is the right mouse button; after a delete the list screen stays open.
        click("loud", 0.5, 1);
        assertEquals(List.of("low"), PresetManager.loadUserPresets().stream().map(p -> p.name).toList());
        assertInstanceOf(PresetListScreen.class, MC.screen);
    }
}
