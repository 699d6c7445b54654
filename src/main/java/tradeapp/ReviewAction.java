/*
 * Passes every action event on to the held ReviewView by calling its review method.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReviewAction implements ActionListener {
	private ReviewView view;

	ReviewAction(ReviewView view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		view.review();
	}
}
