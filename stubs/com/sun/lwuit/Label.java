// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {

    private static final int GAP = 4;
    private String text;
    private Image icon;

    public Label(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    /**
     * Size comes from the text and icon alone; LWUIT also adds the style's padding.
     */
    int getPreferredW() {
        int w = text.length() == 0 ? 0 : FONT.stringWidth(text);
        if (icon != null) {
            w += icon.image.getWidth() + (w > 0 ? GAP : 0);
        }
        return preferredW >= 0 ? preferredW : w;
    }

    int getPreferredH() {
        int h = text.length() == 0 ? 0 : FONT.getHeight();
        if (icon != null) {
            h = Math.max(h, icon.image.getHeight());
        }
        return preferredH >= 0 ? preferredH : h;
    }

    void paint(Graphics g, int x, int y, int w, int h) {
        super.paint(g, x, y, w, h);
        if (icon != null) {
            g.drawImage(icon.image, x, y + h / 2, Graphics.LEFT | Graphics.VCENTER);
            x += icon.image.getWidth() + GAP;
        }
        g.setColor(getStyle().fgColor);
        g.setFont(FONT);
        g.drawString(text, x, y + (h - FONT.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
    }
}
