// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit.layouts;

/** Components keep their setX/setY in a width x height space, scaled to the screen by the form. */
public class CoordinateLayout {

    public final int width, height;

    public CoordinateLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
