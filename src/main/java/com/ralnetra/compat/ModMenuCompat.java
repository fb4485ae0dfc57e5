package com.ralnetra.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.ralnetra.gui.WPSoundScreen;

/** Exposes the config screen to Mod Menu when it is installed. */
public class ModMenuCompat implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory takes the Mod Menu screen as the parent, so closing returns there.
        return WPSoundScreen::create;
    }
}
