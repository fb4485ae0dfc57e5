package net.minecraft.client.player;

/** Stand-in for Minecraft's LocalPlayer: where the player stands, and whether in water or powder snow. */
public class LocalPlayer {

    public boolean isInPowderSnow;
    public boolean wasTouchingWater;
    private double x, z;

    /**
     * Minecraft's setPos also takes y.
     */
    public void setPos(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }
}
