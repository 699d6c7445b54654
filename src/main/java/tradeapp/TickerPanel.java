/*
 * Draws a line of text that scrolls right to left across a Swing panel. A background thread
 * running run() advances the shared offset field and requests a repaint every 10 ms. paint() draws
 * the text at the panel width minus that offset, between two horizontal bars. main shows a 400x160
 * frame holding the panel, then starts the scroll thread at minimum priority.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

public class TickerPanel extends javax.swing.JPanel implements Runnable {

private Thread thread;
    private BorderLayout layout = new BorderLayout();

    private int height;
    private int width;

    private Color background;
    private Color foreground;
    private int fontSize;
    private Color textColor;

    private java.text.DecimalFormat format;

    private int left;
    private int top;
    private int right;
    private int bottom;
    
    /**
     * Pixels the text has moved left. The scroll thread writes it and paint() reads it.
     */
    private int offset = 0;
    private String scrollText = "PSO22PSO22PSO22PSO22" +
								"PSO22PSO22PSO22PSO22" +
								"PSO22PSO22PSO22PSO22" +
								"PSO22PSO22PSO22PSO22";
    /**
     * While true, run() keeps reassigning the same offset instead of advancing it.
     */
    boolean paused = false;
    
    private TickerPanel(Color background, 
                        Color foreground, 
                        int fontSize, 
                        Color textColor, 
                        Color upColor) {
        this.background = background;
        this.foreground = foreground;
        this.fontSize = 12;
        this.textColor = textColor;

        try {
            // Always shows exactly two fraction digits, so 3.5 formats as "3.50".
            format = new java.text.DecimalFormat("#####.##");
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);      
        
            this.setLayout(layout);

            addMouseListener(new TickerHoverListener(this));
            addMouseListener(new EmptyHoverListener(this));
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Scrolls the text one pixel every 10 ms; while paused the offset is held.
        while (true) {
	        // Shifting left by 4 multiplies the length by 16, so the 80-character text takes 1280
	        // steps, about 12.8 s. The loop then restarts at 0 and the text re-enters from the
	        // right edge.
	        for (int offset = 0; offset < (scrollText.length() << 4) ; offset++) {
	            // This cancels the loop's increment, so the step index stays put.
	            if (paused)
	                offset--;
	            this.offset = offset;
	            repaint();
                // A failed or interrupted sleep is ignored and scrolling goes on.
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                }
	        }
	    }
    }

    @Override
    public void paint(Graphics g) {
        // The size is read on every paint, so the bars and the start point follow resizes.
        height = this.getHeight();
        width = this.getWidth();

        g.setColor(background);

        //Paints the background beneath the border.
        g.fill3DRect(0, 0, width, height, true);

        //Paint the top and bottom bars.
        left = 5;
        top = 5;
        right = width - 5;
        bottom = height - 5;
        
        g.setColor(foreground);
        g.drawLine(left, top, right, top);
        g.drawLine(left, bottom, right, bottom);

        if (scrollText != null) {
            g.setFont(new java.awt.Font("Ms Sans Serif", java.awt.Font.BOLD, fontSize));
            g.setColor(textColor);
        
            // At offset 0 the text starts at the right edge. With height 120 and font size 12, the
            // baseline is 66.
            g.drawString(scrollText, width - offset, (height / 2) + (fontSize / 2));
        }
    }


public static void main(String[] args) {
        JFrame form = new JFrame("Ticker");
        
        TickerPanel p = new TickerPanel(Color.DARK_GRAY, Color.YELLOW, 12, Color.GREEN, Color.RED);
        form.getContentPane().add(p, BorderLayout.CENTER);
        
        form.setSize(400,160);
        form.setVisible(true);
        
        // Scrolling starts only once the frame is visible.
        p.thread = new Thread(p);
        p.thread.setPriority(Thread.MIN_PRIORITY);
        p.thread.start();
    }

/**
 * Keeps a reference to the panel, but both of its handlers do nothing.
 */
static final class EmptyHoverListener extends MouseAdapter {
    @Override
    public final void mouseEntered(MouseEvent mouseevent) {
    }

    @Override
    public final void mouseExited(MouseEvent mouseevent) {
        
    }

    EmptyHoverListener(TickerPanel hoverpanel) {
        component = hoverpanel;
    }

    private TickerPanel component;
}
}
