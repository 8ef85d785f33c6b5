// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Form {

    /** A press that moves further than this is a drag, not a tap. */
    private static final int TAP_SLOP = 8;
    private final Vector components = new Vector();
    private Image bgImage;
    private CoordinateLayout layout;
    private ActionListener commandListener;
    private Transition transitionIn, transitionOut;
    private Component pressed;
    private int pressX, pressY, lastY;
    private boolean dragging;

    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    public void setLayout(CoordinateLayout layout) {
        this.layout = layout;
    }

    public void setCommandListener(ActionListener commandListener) {
        this.commandListener = commandListener;
    }

    public void setTransitionInAnimator(Transition transitionIn) {
        this.transitionIn = transitionIn;
    }

    public void setTransitionOutAnimator(Transition transitionOut) {
        this.transitionOut = transitionOut;
    }

    public void addComponent(Component c) {
        components.addElement(c);
    }

    public void removeComponent(Component c) {
        components.removeElement(c);
    }

    /**
     * Shows at once; the stored transitions are never played, while LWUIT animates the out and in
     * transitions on show.
     */
    public void show() {
        Display.current = this;
        repaint();
    }

    public void repaint() {
        if (Display.current == this) {
            Display.canvas.repaint();
        }
    }

    /** The screen bounds of c: its place scaled from the layout's space, at its preferred size. */
    private int[] bounds(Component c) {
        return new int[]{c.x * Display.canvas.getWidth() / layout.width, c.y * Display.canvas.getHeight() / layout.height, c.getPreferredW(), c.getPreferredH()};
    }

    /**
     * Paints only the background and components; LWUIT also draws the form's title and menu bar.
     */
    void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, Display.canvas.getWidth(), Display.canvas.getHeight());
        if (bgImage != null) {
            g.drawImage(bgImage.image, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        for (int i = 0; i < components.size(); i++) {
            int[] b = bounds((Component) components.elementAt(i));
            ((Component) components.elementAt(i)).paint(g, b[0], b[1], b[2], b[3]);
            g.setClip(0, 0, Display.canvas.getWidth(), Display.canvas.getHeight());
        }
    }

    /** The topmost component at (x, y): the last added is painted last, over the others. */
    private Component componentAt(int x, int y) {
        for (int i = components.size() - 1; i >= 0; i--) {
            int[] b = bounds((Component) components.elementAt(i));
            if (x >= b[0] && y >= b[1] && x < b[0] + b[2] && y < b[1] + b[3]) {
                return (Component) components.elementAt(i);
            }
        }
        return null;
    }

    void pointerPressed(int x, int y) {
        pressed = componentAt(x, y);
        pressX = x;
        pressY = lastY = y;
        dragging = false;
    }

    void pointerDragged(int x, int y) {
        dragging |= Math.abs(x - pressX) > TAP_SLOP || Math.abs(y - pressY) > TAP_SLOP;
        if (pressed != null && dragging) {
            pressed.dragged(y - lastY, bounds(pressed)[3]);
            lastY = y;
            repaint();
        }
    }

    void pointerReleased(int x, int y) {
        Component c = pressed;
        pressed = null;
        if (c != null && !dragging && c == componentAt(x, y)) {
            c.tapped(y - bounds(c)[1]);
            repaint();
        }
    }
}
