package tradeapp;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

/**
 * Prints a batch of report lines on one page, one line per font height, in a monospaced font of
 * the given size so that the padded columns line up.
 */
final class DataPrinter implements Printable {

    private List lines;
    private int fontSize;

    DataPrinter(List lines, int fontSize) {
        this.lines = lines;
        this.fontSize = fontSize;
    }

    @Override
    public final int print(Graphics g, PageFormat pageFormat, int page) {
        // Each batch fits one page; the callers start a new job for the next batch.
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        g2.setFont(new Font("Monospaced", Font.PLAIN, fontSize));
        int lineHeight = g2.getFontMetrics().getHeight();
        int y = lineHeight;
        for (int i = 0; i < lines.size(); i++) {
            g2.drawString(String.valueOf(lines.get(i)), 0, y);
            y += lineHeight;
        }
        return PAGE_EXISTS;
    }
}
