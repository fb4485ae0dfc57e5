package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.ByteBuddy;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stand-in for Mixin, with no weaving: it keeps the HEAD injectors of a config's client mixins, each
 * on an instance made through a Byte Buddy subclass, and the host's stand-ins call them first.
 */
public final class Mixins {

    /** Handlers and their mixin instances, by target class name and method descriptor. */
    private static final Map<String, List<Object[]>> HEADS = new HashMap<>();

    private Mixins() {}

    public static void addConfiguration(String configFile) {
        try (var in = new InputStreamReader(Mixins.class.getClassLoader().getResourceAsStream(configFile), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(in).getAsJsonObject();
            // Only the client list is read; Mixin also applies the mixins list.
            for (JsonElement name : config.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                // Mixin merges handlers into the target; here they run on this subclass instance
                // instead.
                Object instance = new ByteBuddy().subclass(mixin).make().load(mixin.getClassLoader())
                        .getLoaded().getDeclaredConstructor().newInstance();
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
                    handler.setAccessible(true);
                    for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                        for (String method : inject.method()) {
                            HEADS.computeIfAbsent(target.getName() + "." + method, k -> new ArrayList<>())
                                    .add(new Object[] { handler, instance });
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not apply " + configFile, e);
        }
    }

    /** Calls a target method's HEAD handlers with its argument and a callback, until one cancels. */
    public static <R> CallbackInfoReturnable<R> callHead(Class<?> target, String method, Object arg) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>();
        for (Object[] head : HEADS.getOrDefault(target.getName() + "." + method, List.of())) {
            if (cir.isCancelled()) break;
            try {
                ((Method) head[0]).invoke(head[1], arg, cir);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return cir;
    }
}
