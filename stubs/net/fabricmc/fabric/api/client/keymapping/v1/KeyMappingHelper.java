package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Stand-in for Fabric API's KeyMappingHelper: registers key mappings. */
public final class KeyMappingHelper {

    private KeyMappingHelper() {}

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // Adds even a repeat; Fabric API throws on a second mapping with the same name.
        KeyMapping.ALL.add(keyMapping);
        return keyMapping;
    }
}
