package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.locale.Language;

import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, hands its mixin configs to
 * Mixins and its English texts to Language, and makes its entrypoints. The game directory is run/.
 */
public final class FabricLoader {

    private static FabricLoader instance;
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
            instance.loadMods();
        }
        return instance;
    }

    private void loadMods() {
        ClassLoader loader = FabricLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (InputStream in = url.openStream()) {
                    mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                mods.add(mod);
                // This requires a mixins array of plain names. Real Fabric Loader treats the key
                // as optional and also takes objects naming the config.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
                try (InputStream lang = loader.getResourceAsStream(
                        "assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
                    if (lang != null) Language.getInstance().loadFromJson(lang);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    public Path getConfigDir() {
        return Path.of("run", "config").toAbsolutePath();
    }

    /** Makes the classes that each mod names under the key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (JsonObject mod : mods) {
                JsonObject all = mod.getAsJsonObject("entrypoints");
                if (all == null || !all.has(key)) continue;
                for (JsonElement name : all.getAsJsonArray(key)) {
                    // This only takes class names with a no-argument constructor. Real Fabric
                    // Loader also takes member references written with ::.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not make the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
