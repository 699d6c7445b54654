/*
 * Draws a point-and-figure style chart on a Swing panel from a string of '1' and '0' characters.
 * setData stores the string and asks for a repaint. paint then makes two passes over it: the first
 * finds the highest and lowest running level and the number of runs, and the second sizes rows and
 * columns from those and draws a square for each '1' and an oval for each '0'. Each run of equal
 * characters gets its own column.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class GraphPointsAndFigures extends JPanel {

    private BorderLayout layout = new BorderLayout();
    /**
     * These six fields are recomputed from the panel size at the start of every paint.
     */
    private int height;
    private int width;
    private int margin;
    private int topMargin;
    private int rightEdge;
    private int bottomEdge;
    
    /**
     * The string paint draws; while it is empty only the background and frame appear.
     */
    String data = "";
    
    private Color backgroundColor;
    private Color lineColor;
    private Color oneColor;
    private Color zeroColor;
    
    /**
     * bk fills the background, gr draws the border, and one and zero colour the squares and ovals.
     */
    public GraphPointsAndFigures(Color bk, Color gr, int dataPoints, Color one, Color zero) {

        this.backgroundColor = bk;
        this.lineColor = gr;
        this.oneColor = one;
        this.zeroColor = zero;
        
        try {

            setLayout(layout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * str must not be null, since length is called on it.
     */
    public final void setData(String str) {

        data = str;
        //count number of zeroes
        System.out.println(data.length());
        // Removing every '0' leaves the other characters, so the third print is the zero count;
        // for "0110" it prints 4, 2, 2.
        data = data.replaceAll("0", "");
        System.out.println(data.length());
        System.out.println(str.length()-data.length());
        // Restores the full string, because paint needs the zeros too.
        data = str;
        this.repaint();
    }

    @Override
    public void paint(Graphics g) {
        // upSquares is the running level (+1 per '1', -1 per '0'); the two max values end as its
        // highest and lowest value, and both start at 0, so level 0 always has a row.
        int i, maxUpSquares = 0, maxDownSquares = 0, upSquares = 0, downSquares = 0, columnCount = 0;
        int rowCount;
        int rowHeight;
        char lastString='.';
        char nowString;
        
        height = this.getHeight();
        width = this.getWidth();
        margin = 5;
        topMargin = 5;
        rightEdge = width - 5;
        bottomEdge = height - 5;
        g.setColor(backgroundColor);
        g.fill3DRect(0, 0, this.getWidth(), this.getHeight(), true);
        g.setColor(lineColor);
        g.drawLine(margin, topMargin, rightEdge, topMargin); //Top
        g.drawLine(margin, bottomEdge + 3, rightEdge, bottomEdge + 3); //Bottom
        g.drawLine(margin, topMargin, margin, bottomEdge + 3); //Left
        g.drawLine(rightEdge, topMargin, rightEdge, bottomEdge + 3); //Right
        
        if (!data.equals("")){
            //preprocess data:
            //find maxUpSquares and maxDownSquares:
            for (i=0;i<data.length();i++){
                if((nowString=data.charAt(i))=='1') {
                    upSquares++;
                    if (upSquares>maxUpSquares) {
                        // The level moves by one per step, so adding one keeps this equal to the
                        // highest level.
                        maxUpSquares++;
                    }
                } else if (nowString=='0') {
                    upSquares--;
                    if (upSquares<maxDownSquares)
                        maxDownSquares--;
                }
                // Any change of character starts a new column, including characters other than '1'
                // and '0'.
                if (lastString!=nowString)
                    columnCount++;
                lastString = nowString;
            }
            
            //draw graph
            //number of rows: every level from the highest to the lowest, both counted
            rowCount = maxUpSquares-maxDownSquares+1;
            //width of each column follows the number of changes
            char dataLastString = '.';
            // Rows are the levels from the lowest to the highest running level, e.g. "0110" spans
            // -1..1, so 3 rows; a 110 px panel gives (110-10)/3 = 33 px per row.
            rowHeight = (height-10)/rowCount;
            // columnCount is at least 1 for non-empty data, because the first character always
            // differs from the initial '.'.
            int columnWidth = (width-10)/columnCount;
            // Starts one column left, since the first character always advances x by columnWidth.
            int xOrigin = margin - columnWidth;
            // A leading '1' draws without stepping up (see the '.' check below), so its level-1
            // row is reached by starting one row lower instead.
            if (data.length()>0)
                maxUpSquares = maxUpSquares - (data.charAt(0)=='1' ? 1 : 0);
            // The row for level L is maxUpSquares - L from the top, so this is the top of level
            // 0's row.
            int yOrigin = rowHeight * maxUpSquares + 5;
            
            for (i=0;i<data.length();i++){
                // A character other than '1' or '0' advances x but draws nothing and leaves y
                // unchanged.
                if((nowString=data.charAt(i))!=dataLastString) {
                    xOrigin = xOrigin + columnWidth;
                    if (nowString=='1'){
                        if(dataLastString!='.')
                            yOrigin = yOrigin - rowHeight;
                        g.setColor(oneColor);
                        // The 1 px inset on each side leaves a gap between neighbouring boxes.
                        g.fillRect(xOrigin +1,yOrigin + 1, columnWidth -2, rowHeight-2);
                    } else if(nowString=='0'){
                        yOrigin = yOrigin + rowHeight;
                        g.setColor(zeroColor);
                        g.fillOval(xOrigin+1, yOrigin + 1, columnWidth -2, rowHeight-2);
                    }

                } else if (nowString==dataLastString) {
                    if (nowString=='1'){
                        yOrigin = yOrigin - rowHeight;
                        g.setColor(oneColor);
                        g.fillRect(xOrigin + 1, yOrigin + 1, columnWidth - 2, rowHeight - 2);
                    } else if(nowString=='0'){
                        yOrigin = yOrigin + rowHeight;
                        g.setColor(zeroColor);
                        g.fillOval(xOrigin + 1, yOrigin + 1, columnWidth - 2, rowHeight - 2);

                   }

                }
                // Each box lands in the row of the level reached after its character.
                dataLastString = nowString;
            }           

        }
    }

    public static void main(String args[]) {
        JFrame sf = new JFrame("Points And Figures");
        GraphPointsAndFigures pof = new GraphPointsAndFigures(Color.BLACK, Color.YELLOW, 12, Color.GREEN, Color.RED);

        sf.getContentPane().add(pof, BorderLayout.CENTER);
        sf.setSize(400, 160);
        sf.setVisible(true);

        // Set after the frame is shown; the repaint in setData draws the new data.
        pof.setData("011111111111101010111110100000011111111111111111111000");

    }
}
