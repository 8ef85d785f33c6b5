// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

public class Button extends Label {

    private final Style pressedStyle = new Style();

    public Button(String text) {
        super(text);
    }

    public Button(Image icon) {
        super("");
        setIcon(icon);
    }

    public Style getPressedStyle() {
        return pressedStyle;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    void tapped(int py) {
        fireAction();
    }
}
