package com.ralnetra;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;

import org.junit.jupiter.api.BeforeAll;

/** Starts the mod through the stand-in host, as Fabric does, with no config or presets on disk. */
abstract class ClientTest {

    static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir();
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void start() throws Exception {
        // Removing the files gives defaults only if ConfigManager has not loaded yet in this JVM,
        // since it reads the file once.
        Files.deleteIfExists(CONFIG_DIR.resolve("ralnetra.json"));
        Files.deleteIfExists(CONFIG_DIR.resolve("ralnetra_presets.json"));
        // Runs once per test class, so the client entrypoints start again for each.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    /** Clicks the open screen's widget whose label starts with the text, at a fraction of its width. */
    static void click(String label, double at, int button) {
        AbstractWidget widget = MC.screen.children().stream()
                .filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        // One pixel below the top edge, so the point lies inside the widget; at 0.0 the x is its
        // left edge.
        MC.screen.mouseClicked(new MouseButtonEvent(widget.getX() + at * widget.getWidth(), widget.getY() + 1, button), false);
    }

    static void click(String label) {
        // The middle of the widget, with button 0, the left mouse button.
        click(label, 0.5, 0);
    }
}
