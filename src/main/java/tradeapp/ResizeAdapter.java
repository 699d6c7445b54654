/*
 * Resizes a TradeWindow's content pane whenever that window itself is resized.
 */
package tradeapp;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeAdapter extends ComponentAdapter {
	
	private TradeWindow frame;

	ResizeAdapter(TradeWindow frame) {
		this.frame = frame;
	}
	
	@Override
	public final void componentResized(ComponentEvent e) {
		// The pane stays 20 pixels narrower and 90 shorter than the frame, so an 800x600 frame
		// gives 780x510.
		frame.contentPane.setSize(
			frame.getWidth()  - 20,
			frame.getHeight() - 90
		);
	}
}
