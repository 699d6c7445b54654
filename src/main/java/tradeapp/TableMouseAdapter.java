package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseAdapter
        extends MouseAdapter {

    private TradeMouseHandler owner;

    TableMouseAdapter(final TradeMouseHandler handler) {
        super();
        owner = handler;
    }

    /**
     * 鼠标在组件上被单击(按下并释放)时调用。
     */
    @Override
    public final void mouseClicked(final MouseEvent etv) {
        // Every click is forwarded unfiltered; the handler decides what the click means.
        owner.handleMouse(etv);
    }
}
