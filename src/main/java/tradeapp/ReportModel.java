package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

/**
 * The lines of a report, printed 50 to a page (PrintActionListener), and closed with the window
 * that shows them. No report of the program extends it; the one that does says what close does.
 */
abstract class ReportModel {

    LinkedList lines = new LinkedList();

    abstract void close();

/**
 * Prints report data
 */
static final class PrintActionListener implements ActionListener
{
private ReportModel model; // Report model

/**
 * Class constructor
 * @param model Report model
 */
PrintActionListener(ReportModel model)
	{
	this.model  = model;
	}

/**
 * Print generated report
 * @param ae Action event
 */
@Override
final public void actionPerformed(ActionEvent ae)
	{
	// One printer job is reused; each print() call prints the printable set just before it.
	PrinterJob        pj = PrinterJob.getPrinterJob();

	// Nothing is printed when the dialog is cancelled.
	if(pj.printDialog() )
		{
		int          count = 0;
  	LinkedList page = new LinkedList();

  	for(int i = 0; i < model.lines.size(); i++)
  		{
  		count++;
  		page.add((String)model.lines.get(i));
  		// Each print call receives at most 50 lines and a separator.
  		if(count >= 50)
  			{
  			page.add("------------------------------------------------------------------------------------------------------------");

    		// Create and configure printable
    		DataPrinter plist = new DataPrinter(page, 7);
    		pj.setPrintable(plist);

        try {
         	pj.print();
        	}
        catch (PrinterException ex)
        	{
        	// A failed batch is only logged; later batches are still attempted.
        	System.out.println(ex);
        	}

        // Reset print job page and elements count
        page = new LinkedList();
        count = 0;
  			}
  		}

  	// Print residual elements if present
  	if (page.size() > 0)
  		{
  		// Lines left after the last full batch of 50 go out as one final print call.
  		page.add("------------------------------------------------------------------------------------------------------------");

    	// Create and configure printable
    	DataPrinter plist = new DataPrinter(page, 7);
    	pj.setPrintable(plist);

        try {
         	pj.print();
        	}
        catch (PrinterException ex)
        	{
        	System.out.println(ex);
        	}
  		}
		}
	}
}
}
