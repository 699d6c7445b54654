/*
 * Swing action that closes a report by disposing its dialog window, then closing the panel that
 * dialog holds.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseReportAction extends AbstractAction{
  private ReportDialog dialog;

  CloseReportAction(ReportDialog d){dialog = d;}
  public final void actionPerformed(ActionEvent event){
    dialog.dispose();
    dialog.panel.close();
  }
}
