package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

/** Stand-in for the game client: the open screen, the player, the sound manager and the tick. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public LocalPlayer player;
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens a screen at the GUI size 480 x 270; null returns to the game. */
    public void setScreen(Screen screen) {
        // Null stays null here; Minecraft shows the title screen when no world is loaded.
        this.screen = screen;
        if (screen != null) screen.init(480, 270);
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
