package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final class PrintActionListener implements ActionListener {

    //~--- fields -------------------------------------------------------------

    private ReportLines lines = null;

    //~--- constructors -------------------------------------------------------

    PrintActionListener(ReportLines lines) {
        this.lines = lines;
    }

    //~--- methods ------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Clearing first keeps repeated clicks from appending to the previous report.
        lines.printLines.clear();
        lines.refresh();
        lines.printLines.add("   ");
        lines.printLines.add("----------------");
        lines.printLines.add("CURRENT SESSION");
        lines.printLines.add("------------------------------------------------------------------------------------------------------------");
        lines.printLines.add(ReportLines.padLeading("Symbol", 11) + ReportLines.pad("Bought", 10) + ReportLines.pad("BRate", 10) + ReportLines.pad("Sold", 10) + ReportLines.pad("SRate", 10) + ReportLines.pad("OutstandingBuy", 20) + ReportLines.pad("OutstandingSell", 20));
        lines.printLines.add("------------------------------------------------------------------------------------------------------------");

        int lineCount = lines.session.table.getRowCount();

        for (int i = 0; i < lineCount; i++) {
            // Columns 10 and 11 feed OutstandingBuy and OutstandingSell, and columns 5 to 9 are
            // skipped. These must stay in the header's order.
            lines.printLines.add(ReportLines.padLeading("" + lines.session.table.getValueAt(i, 0), 11) + ReportLines.pad("" + lines.session.table.getValueAt(i, 1), 10) + ReportLines.pad("" + lines.session.table.getValueAt(i, 2), 10) + ReportLines.pad("" + lines.session.table.getValueAt(i, 3), 10) + ReportLines.pad("" + lines.session.table.getValueAt(i, 4), 10) + ReportLines.pad("" + lines.session.table.getValueAt(i, 10), 20) + ReportLines.pad("" + lines.session.table.getValueAt(i, 11), 20));
        }

        lines.printLines.add("------------------------------------------------------------------------------------------------------------");
        lines.printLines.add("   ");
        lines.printLines.add("---------");
        lines.printLines.add("SECURITIES");
        lines.printLines.add("------------------------------------------------------------------------------------------------------------");
        lines.printLines.add(ReportLines.padLeading("Symbol", 11) + ReportLines.pad("Quantity", 10) + ReportLines.pad("Avg", 10) + ReportLines.pad("Sold Qty", 10) + ReportLines.pad("SRate", 10) + ReportLines.pad("OutstandingSell", 18) + ReportLines.pad("Unreal P/L", 12) + ReportLines.pad("Mkt Value", 15));
        lines.printLines.add("------------------------------------------------------------------------------------------------------------");
        lineCount = lines.securities.table.getRowCount();

        int total_pl = 0;

        int total_mkt_v = 0;

        for (int i = 0; i < lineCount; i++) {
            lines.printLines.add(ReportLines.padLeading("" + lines.securities.table.getValueAt(i, 0), 11) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 1), 10) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 2), 10) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 3), 10) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 4), 10) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 5), 18) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 6), 12) + ReportLines.pad("" + lines.securities.table.getValueAt(i, 7), 15));
            // Float parsing then intValue() truncates each row toward zero before summing, so 12.7
            // and 3.6 add up to 15, not 16. A cell that does not parse as a float throws
            // NumberFormatException and stops the print.
            total_pl += (new Float(lines.securities.table.getValueAt(i, 6).toString())).intValue();
            total_mkt_v += (new Float(lines.securities.table.getValueAt(i, 7).toString())).intValue();
        }

        lines.printLines.add("------------------------------------------------------------------------------------------------------------");
        // Widths 12 and 15 match the Unreal P/L and Mkt Value header columns.
        lines.printLines.add("                                                                    Total " + ReportLines.pad(String.valueOf(total_pl), 12) + ReportLines.pad(String.valueOf(total_mkt_v), 15));
        lines.printLines.add("------------------------------------------------------------------------------------------------------------");

        PrinterJob printJob = PrinterJob.getPrinterJob();

        // Nothing is printed if the user cancels the dialog.
        if (printJob.printDialog()) {
            LinkedList<String> text = new LinkedList<String>();
            int i = 0;

            // Each print job carries at most 50 lines
            for (int j = 0; j < lines.printLines.size(); j++) {
                i++;
                text.add(lines.printLines.get(j));

                // Every 50 lines go out as a separate print() call on the same PrinterJob, each
                // with a new DataPrinter.
                if (i >= 50) {
                    printJob.setPrintable(new DataPrinter(text, 7));

                    try {
                        printJob.print();
                    } catch (PrinterException e) {
                        // A failed chunk is only logged, and the loop goes on to the next chunk.
                        System.out.println(e);
                    }

                    // A fresh list is used so the one already given to DataPrinter is left as it
                    // was.
                    text = new LinkedList<String>();
                    i = 0;
                }
            }

            // Sends the leftover lines. This is skipped when the count is an exact multiple of 50,
            // so no empty job is sent.
            if (text.size() > 0) {
                printJob.setPrintable(new DataPrinter(text, 7));

                try {
                    printJob.print();
                } catch (PrinterException e) {
                    System.out.println(e);
                }
            }
        }
    }
}
