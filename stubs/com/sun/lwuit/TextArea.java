// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {

    private final String text;
    private boolean editable = true;

    public TextArea(String text) {
        this.text = text;
    }

    /**
     * The flag is never read and taps do nothing here; LWUIT lets a tapped editable TextArea be
     * edited.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** The text wrapped at spaces to the width, with a new line at each '\n'. */
    void paint(Graphics g, int x, int y, int w, int h) {
        super.paint(g, x, y, w, h);
        g.setColor(getStyle().fgColor);
        g.setFont(FONT);
        int start = 0;
        for (int line = y; start < text.length() && line < y + h; line += FONT.getHeight()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != '\n') {
                int next = text.indexOf(' ', end + 1);
                int newline = text.indexOf('\n', end + 1);
                if (next < 0 || (newline >= 0 && newline < next)) {
                    next = newline < 0 ? text.length() : newline;
                }
                if (end > start && FONT.substringWidth(text, start, next - start) > w) {
                    break;
                }
                end = next;
            }
            g.drawString(text.substring(start, end).trim(), x, line, Graphics.LEFT | Graphics.TOP);
            start = end < text.length() && (text.charAt(end) == '\n' || text.charAt(end) == ' ') ? end + 1 : end;
        }
    }
}
