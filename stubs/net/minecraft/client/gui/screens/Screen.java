package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen: a title, a size and widgets that take clicks; nothing is drawn. */
public abstract class Screen {

    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Sizes the screen and builds its widgets anew. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.font = Minecraft.getInstance().font;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected void rebuildWidgets() {
        init(width, height);
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() {
        return children;
    }

    /** A left-click goes to the widget under it. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Unlike Minecraft's Screen, which hands every mouse button to its children, this stub
        // drops all but left clicks and calls onClick on the first widget under the pointer.
        if (event.button() != 0) return false;
        for (AbstractWidget widget : children) {
            if (widget.isMouseOver(event.x(), event.y())) {
                widget.onClick(event, doubleClick);
                return true;
            }
        }
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
