package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadReportListener implements ActionListener {
    private ReportFrame report;

    ReloadReportListener(final ReportFrame report) {
        super();
        this.report = report;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Each action reloads the same report; repeated events repeat the reload.
        this.report.reload();
    }
}
