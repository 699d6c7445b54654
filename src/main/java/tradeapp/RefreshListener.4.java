package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener
    implements ActionListener
{

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        // The event itself is ignored; every action triggers a window refresh.
        frame.refresh();
    }

    RefreshListener(MainWindow mainwindow)
    {
        frame = mainwindow;
    }

    private MainWindow frame;
}
