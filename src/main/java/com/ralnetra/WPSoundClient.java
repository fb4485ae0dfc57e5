/*
 * Registers a key mapping, bound to P by default under its own category, and checks it at the end
 * of every client tick; a press opens the settings screen with no parent screen. The config is
 * fetched once during initialization.
 */
package com.ralnetra;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.gui.WPSoundScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class WPSoundClient implements ClientModInitializer {

    public static final String MOD_ID = "ralnetra";
    public static KeyMapping openKey;

    @Override
    public void onInitializeClient() {
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.withDefaultNamespace("ralnetra.category")
        );
        openKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.ralnetra.open", GLFW.GLFW_KEY_P, category)
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick reports a recorded press rather than the held state, so keeping the key
            // held does not reopen the screen on every tick.
            if (openKey.consumeClick()) {
                // The same create method serves as Mod Menu's factory, where it gets the calling
                // screen; opened by key there is no screen to return to, hence null.
                Minecraft.getInstance().setScreen(WPSoundScreen.create(null));
            }
        });

        // Load the config eagerly at startup.
        ConfigManager.get();
    }
}
