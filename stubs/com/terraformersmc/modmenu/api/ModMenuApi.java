package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's ModMenuApi: the `modmenu` entrypoint. */
public interface ModMenuApi {

    /** Mod Menu's default: no config screen. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
