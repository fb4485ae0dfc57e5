/*
 * Builds one 200×20 button per user-saved preset, stacked 25 pixels apart from y = 40, plus a Back
 * button 30 pixels above the bottom edge. Left-clicking a preset copies it into the live config,
 * saves it and returns to the parent. Right-clicks are intercepted in mouseClicked: the hovered
 * button's index gives the preset name, every preset with that name is removed from the file, and
 * the screen is rebuilt.
 */
package com.ralnetra.gui;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.preset.Preset;
import com.ralnetra.preset.PresetManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Lets the player pick a saved preset (left-click) or delete one (right-click).
 */
public class PresetListScreen extends Screen {

    private final Screen parent;
    /**
     * Parallel to presetNames: index i in both lists refers to the same preset, so they are always
     * cleared and appended together.
     */
    private final List<Button> presetButtons = new ArrayList<>();
    private final List<String> presetNames = new ArrayList<>();

    public PresetListScreen(Screen parent) {
        super(Component.translatable("ralnetra.gui.preset.manage"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        List<Preset> user = PresetManager.loadUserPresets();
        int x = this.width / 2 - 100;
        int y = 40;

        // init runs again when the window is resized, so old buttons must be dropped or the index
        // lookup would hit stale entries.
        presetButtons.clear();
        presetNames.clear();

        for (Preset preset : user) {
            String name = preset.name;
            Button button = Button.builder(Component.literal(name), btn -> {
                // applyTo only copies the fields a Preset holds, so width, footstep volume and the
                // underwater filter keep their current values.
                preset.applyTo(ConfigManager.get().getConfig());
                ConfigManager.get().save();
                Minecraft.getInstance().setScreen(parent);
            }).pos(x, y).size(200, 20).build();
            button.setTooltip(Tooltip.create(
                    Component.translatable("ralnetra.gui.preset.manage.hint")));
            this.addRenderableWidget(button);
            presetButtons.add(button);
            presetNames.add(name);
            // For example, the third preset's button sits at y = 40 + 2 × 25 = 90.
            y += 25;
        }

        this.addRenderableWidget(Button.builder(Component.translatable("ralnetra.gui.back"),
                btn -> Minecraft.getInstance().setScreen(parent))
                .pos(x, this.height - 30).size(200, 20).build());
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean hold) {
        if (event.button() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) { // deletes the hovered preset
            double mx = event.x();
            double my = event.y();
            for (int i = 0; i < presetButtons.size(); i++) {
                Button b = presetButtons.get(i);
                if (b.isMouseOver(mx, my)) {
                    String name = presetNames.get(i);
                    // The list is reloaded from disk rather than reused, and removeIf drops every
                    // entry sharing that name, so duplicates saved under one name are deleted
                    // together.
                    List<Preset> current = PresetManager.loadUserPresets();
                    current.removeIf(p -> p.name.equals(name));
                    PresetManager.saveUserPresets(current);
                    // A new screen is opened so the buttons match the saved file; returning true
                    // keeps the click from reaching other widgets.
                    Minecraft.getInstance().setScreen(new PresetListScreen(parent));
                    return true;
                }
            }
        }
        // Left clicks, and right clicks outside every preset button, go through normal widget
        // handling.
        return super.mouseClicked(event, hold);
    }
}
