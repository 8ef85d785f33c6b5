// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Component {

    static final Font FONT = Font.getDefaultFont();
    int x, y, preferredW = -1, preferredH = -1;
    final Vector listeners = new Vector();
    private final Style style = new Style(), selectedStyle = new Style();
    private boolean focus;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /** CoordinateLayout gives each component its preferred size, so these are not kept. */
    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    public void setPreferredW(int preferredW) {
        this.preferredW = preferredW;
    }

    public void setPreferredH(int preferredH) {
        this.preferredH = preferredH;
    }

    public Style getStyle() {
        return style;
    }

    public Style getSelectedStyle() {
        return selectedStyle;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    int getPreferredW() {
        return preferredW;
    }

    int getPreferredH() {
        return preferredH;
    }

    void paint(Graphics g, int x, int y, int w, int h) {
        if (style.bgTransparency > 0) {
            g.setColor(style.bgColor);
            g.fillRect(x, y, w, h);
        }
    }

    /** A tap pressed and released on this component, py pixels below its top. */
    void tapped(int py) {
    }

    void dragged(int dy, int h) {
    }

    void fireAction() {
        ActionEvent event = new ActionEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
        }
    }
}
