package com.ralnetra.gui;

import com.ralnetra.config.ConfigManager;
import com.ralnetra.config.SoundConfig;
import com.ralnetra.preset.Preset;
import com.ralnetra.preset.PresetManager;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The settings screen: a slider or an on/off button for every field of SoundConfig, a preset
 * button, and the ways to save and manage presets.
 */
public class WPSoundScreen extends Screen {

    private final Screen parent;
    /** Index into PresetManager.allPresets() of the preset the preset button shows. */
    private int presetIndex;

    private WPSoundScreen(Screen parent) {
        super(Component.translatable("ralnetra.gui.title"));
        this.parent = parent;
    }

    /** A null parent means closing returns to the game. */
    public static WPSoundScreen create(Screen parent) {
        return new WPSoundScreen(parent);
    }

    @Override
    protected void init() {
        SoundConfig config = ConfigManager.get().getConfig();
        // Boolean fields get an on/off button; every other public field gets a slider that reads
        // and writes it as a float.
        Field[] fields = SoundConfig.class.getFields();
        // Three columns of controls, in the order the fields are declared.
        for (int i = 0; i < fields.length; i++) {
            // At width 480 the columns start at x 10, 165 and 320, each 150 wide with a gap of 5;
            // rows are 24 apart from y 30.
            int x = this.width / 2 - 230 + (i % 3) * 155;
            int y = 30 + (i / 3) * 24;
            if (fields[i].getType() == boolean.class) {
                this.addRenderableWidget(toggle(fields[i], config, x, y));
            } else {
                this.addRenderableWidget(slider(fields[i], config, x, y));
            }
        }

        int x = this.width / 2 - 230;
        // At 480 by 270 the bottom row sits at y 220, and Done at x 140, y 244.
        int y = this.height - 50;
        List<Preset> presets = PresetManager.allPresets();
        // User presets may have been deleted since the last init.
        presetIndex %= presets.size();
        this.addRenderableWidget(Button.builder(
                Component.translatable("ralnetra.gui.preset", presets.get(presetIndex).name), btn -> {
            // Steps to the next preset and applies it; the controls are rebuilt to show its values.
            presetIndex = (presetIndex + 1) % presets.size();
            presets.get(presetIndex).applyTo(ConfigManager.get().getConfig());
            // presetIndex is a field, so it survives the rebuild; the preset list is fetched again
            // there.
            this.rebuildWidgets();
        }).pos(x, y).size(150, 20).build());

        // This screen is the parent, so the preset screens return to this same object.
        this.addRenderableWidget(Button.builder(Component.translatable("ralnetra.gui.preset.save"),
                btn -> Minecraft.getInstance().setScreen(new PresetNameScreen(this)))
                .pos(x + 155, y).size(150, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("ralnetra.gui.preset.manage"),
                btn -> Minecraft.getInstance().setScreen(new PresetListScreen(this)))
                .pos(x + 310, y).size(150, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("ralnetra.gui.done"),
                btn -> this.onClose())
                .pos(this.width / 2 - 100, this.height - 26).size(200, 20).build());
    }

    /** Saves the live config and returns to the parent. */
    @Override
    public void onClose() {
        // Saving here covers every path that calls onClose, not just Done.
        ConfigManager.get().save();
        Minecraft.getInstance().setScreen(parent);
    }

    /** Eq bands go from -12 to +12 dB, pan from -1 to 1, the other numbers from 0 to 1. */
    private static AbstractSliderButton slider(Field field, SoundConfig config, int x, int y) {
        VarHandle handle = handle(field);
        float min = field.getName().startsWith("eq") ? -12f : field.getName().equals("pan") ? -1f : 0f;
        float max = field.getName().startsWith("eq") ? 12f : 1f;
        float current = (float) handle.get(config);
        // The start position comes from the stored value: 0 dB on an eq band gives 0.5, and so
        // does pan 0.
        return new AbstractSliderButton(x, y, 150, 20, Component.literal(""), (current - min) / (max - min)) {
            {
                // Sets the label from the field at once, replacing the empty one given to the
                // constructor.
                updateMessage();
            }

            @Override
            protected void updateMessage() {
                // Reads the field back, so the label shows the value applyValue stored, to two
                // places.
                setMessage(label(field, String.format("%.2f", (float) handle.get(config))));
            }

            @Override
            protected void applyValue() {
                // Maps 0..1 back onto the range: 0 on an eq band is -12 dB, and 0.25 is -6 dB.
                handle.set(config, (float) (min + value * (max - min)));
            }
        };
    }

    private static Button toggle(Field field, SoundConfig config, int x, int y) {
        VarHandle handle = handle(field);
        return Button.builder(label(field, onOff((boolean) handle.get(config))), btn -> {
            // Flips the live config at once; it reaches disk only when the screen closes.
            handle.set(config, !(boolean) handle.get(config));
            btn.setMessage(label(field, onOff((boolean) handle.get(config))));
        }).pos(x, y).size(150, 20).build();
    }

    private static Component onOff(boolean on) {
        return Component.translatable(on ? "ralnetra.gui.on" : "ralnetra.gui.off");
    }

    /** The field's name from the lang file, with its value. */
    private static Component label(Field field, Object value) {
        // A key like ralnetra.option.masterVolume, with the value filling the text's placeholder.
        return Component.translatable("ralnetra.option." + field.getName(), value);
    }

    private static VarHandle handle(Field field) {
        try {
            // The lookup is this class's, so it works only for fields this class can access; a
            // failure stops init with IllegalStateException.
            return MethodHandles.lookup().unreflectVarHandle(field);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
