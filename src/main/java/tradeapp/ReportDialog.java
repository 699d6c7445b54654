package tradeapp;

import javax.swing.JInternalFrame;

/**
 * A dialog whose closing also closes the report panel it holds (CloseReportAction). No window of
 * the program is one, so its member is declared here and left to the window that extends it.
 */
abstract class ReportDialog extends JInternalFrame {

    ReportModel panel;
}
