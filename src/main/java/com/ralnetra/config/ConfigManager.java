package com.ralnetra.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Holds the live SoundConfig and reads/writes it as JSON in the config directory. */
public final class ConfigManager {

    /**
     * Resolved once, when the class loads, against the loader's config directory.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("ralnetra.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ConfigManager instance;

    private SoundConfig config = new SoundConfig();

    private ConfigManager() {}

    /** Returns the one instance, loading the config file on the first call. */
    public static ConfigManager get() {
        // The file is read only on this first call, so later edits on disk are not picked up.
        if (instance == null) {
            instance = new ConfigManager();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try {
            // A missing file keeps the defaults, as does any read or parse failure below.
            if (Files.exists(CONFIG_PATH)) {
                String json = new String(Files.readAllBytes(CONFIG_PATH), StandardCharsets.UTF_8);
                // Fields the file lacks keep SoundConfig's defaults, since Gson builds the object
                // with its no-argument constructor.
                SoundConfig loaded = GSON.fromJson(json, SoundConfig.class);
                // Gson returns null for an empty file, which keeps the defaults.
                if (loaded != null) config = loaded;
            }
        } catch (Exception ignored) {
            // Unreadable config file: keep the defaults.
        }
    }

    /** The live config: the screens change it and SoundMixer reads it on every sound. */
    public SoundConfig getConfig() {
        return config;
    }

    /** Writes the live config to disk. */
    public void save() {
        // Failures are swallowed, so callers cannot tell whether the file was written.
        try {
            // The config directory may not exist yet on first save.
            if (!Files.exists(CONFIG_PATH.getParent())) {
                Files.createDirectories(CONFIG_PATH.getParent());
            }
            Files.write(CONFIG_PATH, GSON.toJson(config).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // Best-effort.
        }
    }
}
