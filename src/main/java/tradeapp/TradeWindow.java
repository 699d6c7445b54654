package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The window that the TradeWindow listeners (refresh, submit, close, resize, client link) serve.
 * No window of the program is one, so its members are declared here and left to the window
 * that extends it.
 */
abstract class TradeWindow extends JInternalFrame {

    JPanel contentPane = new JPanel();
    JLabel linkLabel = new JLabel();
    TradeFormPanel panel;
    ResettablePanel model;

    abstract void refresh();

    abstract void submitTrade();

    abstract void submit();

    abstract void onClosing();

static final class CloseAction extends AbstractAction {

    private TradeWindow window;

    CloseAction(TradeWindow window){
            this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event){
            // Edits are saved before dispose, so closing through this action keeps them.
            this.window.panel.saveChanges();
            this.window.dispose();
    }
}

/**
 * An extension of {@link javax.swing.Action} that is used to properly close the
 * {@link TradeWindow}.
 */
static final class CloseDialogAction extends AbstractAction {

    /** Reference to the {@link TradeWindow} to be closed */
    private TradeWindow window;

    /**
     * Construct an {@link javax.swing.Action} to close the passed window.
     *
     * @param   window  Reference to the {@link TradeWindow} to be closed
     */
    CloseDialogAction(TradeWindow window) {
        // No name or icon is passed, so a button built from this action gets no text from it.
        super();
        // Held so that closing through this action always resets the window's model before the
        // window is disposed.
        this.window = window;
    }

    /**
     * When the action is performed, close the attached {@link TradeWindow}.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // reset the underlying model
        window.model.reset();

        // close the window
        window.dispose();
    }
}

static final class RefreshListener
		implements ActionListener
{

	private TradeWindow window;

	RefreshListener(TradeWindow window)
	{
		this.window = window;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		// The panel is read on each event, so the current panel gets refreshed.
		window.panel.refresh();
	}

}

static final class EnterKeyListener extends KeyAdapter
{
    private TradeWindow window;
    EnterKeyListener( TradeWindow window )
    {
     super();
     this.window = window;
    }

    public final void keyPressed( KeyEvent ke )
    {
        // Only Enter submits the window; every other key press does nothing.
        if(ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
          window.submit();
        }    
}
}
}
