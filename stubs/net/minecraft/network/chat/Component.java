package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

/** Stand-in for Minecraft's Component: a literal text, or a key that Language translates. */
public final class Component {

    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    /** A translatable's text with its arguments in place of %s, else its key; a literal's text. */
    public String getString() {
        if (!translatable) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // A bad format throws here; Minecraft shows the key instead.
        return String.format(Language.getInstance().getOrDefault(text), shown);
    }
}
