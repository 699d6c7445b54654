package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class represents an action listener associated with the
 * {@link ToggleTarget} that sets the visible state of its owner.
 */
final class ToggleListener implements ActionListener {

	/**
	 * The {@link ToggleTarget} that triggers the action
	 */
	private ToggleTarget target;

	/**
	 * parameterized constructor that initializes the {@link ToggleListener#target} 
	 * @param target The {@link ToggleTarget} that trigger the action
	 */
	ToggleListener(ToggleTarget target){
		this.target = target;
	}
	
	/**
	 * {@inheritDoc}
	 * Action to be triggered when the {@link ToggleListener#target} is clicked
	 */
	@Override
	public final void actionPerformed(ActionEvent event){
		// Always passes true, so this listener only ever makes the owner visible and never hides
		// it.
		target.owner.setVisibleState(true);
	}
	
}
