/*
 * Checks that broken JSON in the config file leaves the default master volume of 1.
 */
package com.ralnetra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnetra.config.ConfigManager;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigManagerTest {

    @Test
    void unreadableFileGivesTheDefaults() throws Exception {
        Files.createDirectories(ClientTest.CONFIG_DIR);
        Files.writeString(ClientTest.CONFIG_DIR.resolve("ralnetra.json"), "{\"masterVolume\": ");
        // Only the first ConfigManager.get reads the file, so this holds only if no earlier test
        // in the run made the manager.
        assertEquals(1.0f, ConfigManager.get().getConfig().masterVolume);
    }
}
