package net.minecraft.resources;

/** Stand-in for Minecraft's Identifier: here only the path of an id in the minecraft namespace. */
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
