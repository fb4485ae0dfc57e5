/*
 * Drives the mod the way the game would and prints what it sees. It starts every client
 * entrypoint, presses P and ticks, then prints the open screen's title and each widget's label. It
 * then plays three sounds at x 3, z 4 and prints each play result with the sound's final volume,
 * position and relative flag. Last, it opens each modmenu entrypoint's config screen over a blank
 * parent titled Mod Menu.
 */
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import org.lwjgl.glfw.GLFW;

/** The start: does the host's part of a Fabric client run in run/ and prints what the mod does. */
public class RunClient {

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();

        // The press only queues a click on mappings bound to P. Nothing opens until the tick runs
        // the end-of-tick listeners.
        KeyMapping.click(GLFW.GLFW_KEY_P);
        mc.tick();
        // Throws if the tick opened no screen.
        System.out.println("P opens: " + mc.screen.getTitle().getString());
        mc.screen.children().forEach(widget -> System.out.println("  [" + widget.getMessage().getString() + "]"));

        play(mc, "block.stone.step", SoundSource.PLAYERS);
        play(mc, "block.stone.break", SoundSource.BLOCKS);
        play(mc, "entity.zombie.ambient", SoundSource.HOSTILE);

        Screen modMenu = new Screen(Component.literal("Mod Menu")) {};
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            // An entrypoint that keeps the default factory gives null, and the next line then
            // throws.
            mc.setScreen(api.getModConfigScreenFactory().create(modMenu));
            System.out.println("Mod Menu opens: " + mc.screen.getTitle().getString());
        }
    }

    private static void play(Minecraft mc, String id, SoundSource source) {
        SimpleSoundInstance sound = new SimpleSoundInstance(Identifier.withDefaultNamespace(id), source, 1.0f, 3.0, 4.0);
        // Arguments run left to right, so play happens before the volume, position and relative
        // flag are read, and the printout shows them after any change made while playing.
        System.out.printf("%s (%s) at x 3, z 4: %s, volume %.3f, x %.2f, z %.2f, relative %s%n",
                id, source, mc.getSoundManager().play(sound),
                sound.getVolume(), sound.getX(), sound.getZ(), sound.isRelative());
    }
}
