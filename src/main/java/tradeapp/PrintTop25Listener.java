/*
 * Rebuilds the shared line buffer of a TablePanel with a title, rule lines and a padded column
 * header, then has the panel append its rows through fillTableBuffer. Once the user confirms the
 * print dialog, the buffer is sent in chunks of up to 50 lines, each chunk as its own print job
 * through DataPrinter.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final class PrintTop25Listener implements ActionListener {

    private TablePanel table;

    PrintTop25Listener(TablePanel table) {
        this.table = table;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Clearing first drops lines from any earlier run, so the header appears once, at the top.
        table.lines.clear();
        table.lines.add(TablePanel.pad(" ", 30)+"Top25 Symbols");
        table.lines.add("------------------------------------------------------------------------------");
        String tableHead =
                TablePanel.pad("Symbol", 8)
                        +TablePanel.pad("LastClose", 12)
                        +TablePanel.pad("LastPrice", 12)
                        +TablePanel.pad("TotalVolume", 14)
                        +TablePanel.pad("High", 9)
                        +TablePanel.pad("Low", 9)
                        +TablePanel.pad("Change", 9);
        table.lines.add(tableHead);

        table.lines.add("------------------------------------------------------------------------------");
        // This runs after the header lines are added, so the table rows follow them.
        table.fillTableBuffer();
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        // This returns false when the user cancels, and then nothing prints.
        boolean doPrint = printerJob.printDialog();
        if (doPrint) {
            // Print in pages of 50 lines, one print job per page
            LinkedList<String> linkedList = new LinkedList<>();
            int i = 0;
            for (int j = 0; j < table.lines.size(); j++) {
                i++;
                linkedList.add((String) table.lines.get(j));
                // For example, 120 lines print as jobs of 50 and 50, and the last 20 go through
                // the leftover check below.
                if (i >= 50) {
                    printerJob.setPrintable(new DataPrinter(linkedList, 10));
                    try {
                        printerJob.print();
                    }
                    catch (PrinterException printerException1) {
                        // A failed job is only written to standard output, and the next chunk
                        // still prints.
                        System.out.println(printerException1);
                    }
                    linkedList = new LinkedList<>();
                    i = 0;
                }
            }
            // This is skipped when the line count is an exact multiple of 50, so no empty job is
            // sent.
            if (linkedList.size() > 0) {
                printerJob.setPrintable(new DataPrinter(linkedList, 10));
                try {
                    printerJob.print();
                }
                catch (PrinterException printerException2) {
                    System.out.println(printerException2);
                }
            }
        }
    }
}
