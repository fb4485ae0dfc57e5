package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Language: the texts of the lang files loaded so far. */
public final class Language {

    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Minecraft's version is static and hands entries to a callback; this stub stores them itself.
     */
    public void loadFromJson(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
