// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit.plaf;

public class Style {

    public int fgColor = 0x000000, bgColor = 0xffffff, bgTransparency;
    private Border border;

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public void setBgTransparency(int bgTransparency) {
        this.bgTransparency = bgTransparency;
    }

    public void setBorder(Border border) {
        this.border = border;
    }
}
