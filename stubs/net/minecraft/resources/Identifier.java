package net.minecraft.resources;

/** Stand-in for Minecraft's Identifier: only an id's path. */
public final class Identifier {

    private final String path;

    private Identifier(String path) {
        this.path = path;
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier(path);
    }

    public String getPath() {
        return path;
    }
}
