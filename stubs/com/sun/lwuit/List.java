// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class List extends Component {

    private final Vector items = new Vector();
    private ListCellRenderer renderer;
    private int selected, scroll;

    public void addItem(Object item) {
        items.addElement(item);
    }

    public Object getSelectedItem() {
        return items.elementAt(selected);
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    /** The renderer's height for a row, or the font's while the list is empty. */
    private int rowHeight() {
        return items.isEmpty() ? FONT.getHeight() : renderer.getListCellRendererComponent(this, items.elementAt(0), 0, false).getPreferredH();
    }

    void paint(Graphics g, int x, int y, int w, int h) {
        super.paint(g, x, y, w, h);
        g.setClip(x, y, w, h);
        int rowH = rowHeight();
        for (int i = 0; i < items.size(); i++) {
            int top = y + i * rowH - scroll;
            renderer.getListCellRendererComponent(this, items.elementAt(i), i, i == selected).paint(g, x, top, w, rowH);
            if (i == selected) {
                renderer.getListFocusComponent(this).paint(g, x, top, w, rowH);
            }
        }
    }

    void tapped(int py) {
        int row = (py + scroll) / rowHeight();
        if (row < items.size()) {
            selected = row;
            fireAction();
        }
    }

    /** A list longer than its height scrolls with the drag. */
    void dragged(int dy, int h) {
        scroll = Math.max(0, Math.min(scroll - dy, items.size() * rowHeight() - h));
    }
}
