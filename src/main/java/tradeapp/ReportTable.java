/*
 * When the action fires, PrintActionListener shows the print dialog, then reads the rows list of
 * the ReportTable given to its constructor. It prints those rows in batches of 50 strings, each
 * batch as its own print job through DataPrinter. Print failures go to standard output and do not
 * stop later batches.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

/**
 * A report table whose rows are printed 50 to a page (PrintActionListener). No table of the
 * program extends it.
 */
abstract class ReportTable {

    LinkedList rows = new LinkedList();

static final class PrintActionListener
    implements ActionListener
{

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        PrinterJob printerjob = PrinterJob.getPrinterJob();
        // A cancelled dialog yields false, and nothing is printed.
        boolean flag = printerjob.printDialog();
        if(flag)
        {
            LinkedList linkedlist = new LinkedList();
            int j = 0;
            // Rows are sent to the printer in separate jobs of 50 lines each
            for(int i = 0; i < table.rows.size(); i++)
            {
                j++;
                // Every row must be a String, or this cast throws.
                linkedlist.add((String) table.rows.get(i));
                // For 120 rows this prints 50, then 50, and the loop leaves 20 for the final job.
                if(j >= 50)
                {
                    printerjob.setPrintable(new DataPrinter(linkedlist, 9));
                    try
                    {
                        printerjob.print();
                    }
                    catch(PrinterException printerexception)
                    {
                        System.out.println(printerexception);
                    }
                    linkedlist = new LinkedList();
                    j = 0;
                }
            }

            // Sends the leftover partial batch; with no rows, no job is sent at all.
            if(linkedlist.size() > 0)
            {
                printerjob.setPrintable(new DataPrinter(linkedlist, 9));
                try
                {
                    printerjob.print();
                }
                catch(PrinterException printerexception1)
                {
                    System.out.println(printerexception1);
                }
            }
        }
    }

    PrintActionListener(ReportTable tablepanel)
    {
        table = tablepanel;
    }

    private ReportTable table;
}
}
