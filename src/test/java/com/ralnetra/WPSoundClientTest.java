/*
 * Writes a config with master volume 0.25, runs the client entrypoints itself and checks that the
 * config was read. It then checks that one P press queues exactly one click on the open key.
 */
package com.ralnetra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnetra.config.ConfigManager;

import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WPSoundClientTest {

    @Test
    void startRegistersTheOpenKeyAndReadsTheConfigFile() throws Exception {
        Files.createDirectories(ClientTest.CONFIG_DIR);
        Files.writeString(ClientTest.CONFIG_DIR.resolve("ralnetra.json"),
                "{\"masterVolume\": 0.25}");
        // Doesn't extend ClientTest, whose start deletes this file. The value is read only if this
        // is the first ConfigManager.get in the run.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        assertEquals(0.25f, ConfigManager.get().getConfig().masterVolume);
        KeyMapping.click(GLFW.GLFW_KEY_P);
        assertTrue(WPSoundClient.openKey.consumeClick());
        // The single click was taken by the call above.
        assertFalse(WPSoundClient.openKey.consumeClick());
    }
}
