// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
// One full-screen MIDP Canvas paints the current form and hands it the taps.
package com.sun.lwuit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Display {

    static Canvas canvas;
    static Form current;

    public static void init(MIDlet midlet) {
        canvas = new Canvas() {
            protected void paint(Graphics g) {
                if (current != null) {
                    current.paint(g);
                }
            }

            protected void pointerPressed(int x, int y) {
                current.pointerPressed(x, y);
            }

            protected void pointerDragged(int x, int y) {
                current.pointerDragged(x, y);
            }

            protected void pointerReleased(int x, int y) {
                current.pointerReleased(x, y);
            }
        };
        canvas.setFullScreenMode(true);
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(canvas);
    }
}
