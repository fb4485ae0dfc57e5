/*
 * Shows a centred text field, prefilled with a default name and capped at 32 characters, above
 * Save and Cancel buttons. Save trims the name and, if anything remains, appends a snapshot of the
 * live config to the user preset file; either button then returns to the parent screen.
 */
package com.ralnetra.gui;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.preset.Preset;
import com.ralnetra.preset.PresetManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Small popup for typing a name when saving the current settings as a preset. */
public class PresetNameScreen extends Screen {

    private final Screen parent;
    /**
     * Assigned in init and read by the Save callback, so it is only valid after init has run.
     */
    private EditBox nameField;

    public PresetNameScreen(Screen parent) {
        super(Component.translatable("ralnetra.gui.preset.save"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        nameField = new EditBox(this.font, centerX - 100, centerY - 10, 200, 20, Component.literal(""));
        nameField.setMaxLength(32);
        nameField.setValue("my_preset");
        nameField.setFocused(true);
        this.addRenderableWidget(nameField);

        this.addRenderableWidget(Button.builder(
                Component.translatable("ralnetra.gui.preset.save"), btn -> {
            String name = nameField.getValue().trim();
            // A blank or whitespace-only name saves nothing but still closes the popup. Names are
            // not checked against existing ones, so saving the same name twice stores two entries.
            if (!name.isEmpty()) {
                List<Preset> user = PresetManager.loadUserPresets();
                // The snapshot leaves out width, footstep volume and the underwater filter, which
                // Preset does not store.
                user.add(Preset.fromConfig(name, ConfigManager.get().getConfig()));
                PresetManager.saveUserPresets(user);
            }
            Minecraft.getInstance().setScreen(parent);
        }).pos(centerX - 100, centerY + 20).size(95, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.translatable("ralnetra.gui.cancel"),
                btn -> Minecraft.getInstance().setScreen(parent))
                .pos(centerX + 5, centerY + 20).size(95, 20).build());
    }
}
