// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
// Styles keep the border they are given; it is not drawn.
package com.sun.lwuit.plaf;

public class Border {

    private final int thickness, color;

    private Border(int thickness, int color) {
        this.thickness = thickness;
        this.color = color;
    }

    public static Border createLineBorder(int thickness, int color) {
        return new Border(thickness, color);
    }
}
