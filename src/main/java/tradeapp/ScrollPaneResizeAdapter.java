/*
 * Relays resize events so that the owner's inner panel and its bottom content strip follow the new
 * size.
 */
package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ScrollPaneResizeAdapter
        extends ComponentAdapter {

    private ScrollPanePanel owner;

    ScrollPaneResizeAdapter(final ScrollPanePanel panel) {
        super();
        owner = panel;
    }

    /**
     * 在组件调整大小时调用。
     */
    @Override
    public final void componentResized(final ComponentEvent ce) {
        // Keeps fixed margins of 20 in width and 100 in height: a 500 by 400 owner gives a 480 by
        // 300 panel.
        owner.panel.setSize(owner.getWidth() - 20, owner.getHeight() - 100);
        // 底部内容条固定在距下边缘 40 像素处
        owner.content.setBounds(new Rectangle(8, owner.getHeight() - 40, 448, 15));
    }
}
