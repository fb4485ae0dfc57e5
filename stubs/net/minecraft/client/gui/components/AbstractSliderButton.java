package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's AbstractSliderButton: a click sets the value, 0 to 1, from its x. */
public abstract class AbstractSliderButton extends AbstractWidget {

    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        // The game's slider leaves 4 pixels out at each side; here the whole width counts.
        value = Math.max(0.0, Math.min(1.0, (event.x() - getX()) / getWidth()));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
