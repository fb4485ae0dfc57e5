package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's KeyMapping: a named key, bound to a key code, that queues presses. */
public class KeyMapping {

    /** The mappings registered with the game; a press reaches only these. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        // Minecraft's constructor adds the mapping to ALL; this one doesn't.
        this.key = key;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** The host's part: a press of a key queues a click on each mapping bound to it. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
