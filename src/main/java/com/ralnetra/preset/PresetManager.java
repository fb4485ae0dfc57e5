package com.ralnetra.preset;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** Reads/writes user presets to a JSON file in the config directory. */
public final class PresetManager {

    private static final Path PRESET_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("ralnetra_presets.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the element type so Gson builds Preset objects, not maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<Preset>>() {}.getType();

    private PresetManager() {}

    /** Returns the user-saved presets (does not include built-ins). */
    public static List<Preset> loadUserPresets() {
        // Always returns a new mutable list, so callers may add to or remove from it and save it
        // back.
        List<Preset> user = new ArrayList<>();
        try {
            if (Files.exists(PRESET_PATH)) {
                String json = new String(Files.readAllBytes(PRESET_PATH), StandardCharsets.UTF_8);
                List<Preset> loaded = GSON.fromJson(json, LIST_TYPE);
                // Gson returns null for an empty file, which here gives an empty list.
                if (loaded != null) user.addAll(loaded);
            }
        } catch (Exception ignored) {
            // Unreadable preset file: keep a copy of it, as a later save overwrites it, and fall
            // back to an empty list.
            try {
                Files.copy(PRESET_PATH, PRESET_PATH.resolveSibling("ralnetra_presets.json.bak"),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // Best-effort.
            }
        }
        return user;
    }

    /** Saves the given list of user presets to disk. */
    public static void saveUserPresets(List<Preset> presets) {
        try {
            // The config directory may not exist yet on first save.
            if (!Files.exists(PRESET_PATH.getParent())) {
                Files.createDirectories(PRESET_PATH.getParent());
            }
            String json = GSON.toJson(presets, LIST_TYPE);
            // The whole file is overwritten with the given list; write errors are silently
            // dropped.
            Files.write(PRESET_PATH, json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // Best-effort.
        }
    }

    /** Returns built-in presets followed by the user's saved ones. */
    public static List<Preset> allPresets() {
        // Built-ins come first; a user preset with the same name as a built-in appears as a
        // separate entry.
        List<Preset> all = new ArrayList<>(Preset.builtInPresets());
        all.addAll(loadUserPresets());
        return all;
    }
}
