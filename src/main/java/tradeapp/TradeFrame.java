package tradeapp;

import java.awt.Color;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class TradeFrame
    extends JInternalFrame
    implements InternalFrameListener {
  
  
  public void internalFrameOpened(InternalFrameEvent e){}
  public void internalFrameIconified(InternalFrameEvent e){}
  public void internalFrameDeiconified(InternalFrameEvent e){}
  public void internalFrameActivated(InternalFrameEvent e){}
  public void internalFrameDeactivated(InternalFrameEvent e){
    statusBar.setStatus(title);
  }

  public void internalFrameClosing(InternalFrameEvent e){
    // Exceptions are swallowed so closing still goes ahead.
    try{
    if (currentSymbol.equals("")) return;
    StringBuilder sb = new StringBuilder();
    sb.append("~ONESYMBOLREQMBO|").append(currentSymbol).append("|MBO$");
    TradeClient.connection.send(sb.toString());
  }catch(Exception ex)
{ }  
}

  public void internalFrameClosed(InternalFrameEvent e){
  }


  public final void fillRows(String symbol ,String[] rows){
    // Kept so closing the frame can send its request for this symbol.
    currentSymbol = (symbol);
    double dtotal = 0;
    float ftotal=0;
    for (int i=0; i < rows.length; i++){
      String a [] = t.split(rows[i],",");
      double d = (Double.valueOf(a[1]));
      dtotal+=d;
      float f = Float.valueOf(a[0]);
      ftotal+=(f*d);
      if (a.length == 1){
        clearTable();
      }else if (a.length >=3){
        Color color;
        // known keys get the highlight colour, others a shade by row
        if (Vtrade.colorMap.get(a.length==3?a[2]:a[3])!=null){
          color =TradeClient.markedColor;
          rowLabels[i]=a[2];
        }else{
          // For rows 0..9 the components stay within 0-255, at most (185, 228, 255).
          color = new Color(50+i*15,120+i*12, 255);
          rowLabels[i]=null;
        }
        JLabel jl = (JLabel)table.getValueAt(i,0);
        jl.setText(a.length==4?a[2]:"dc");
        jl.setBackground(color);
        table.setValueAt(jl,i,0);

        jl = (JLabel)table.getValueAt(i,1);
        jl.setText(Vtrade.formatVolume(d));
        jl.setBackground(color);
        table.setValueAt(jl,i,1);
        jl = (JLabel)table.getValueAt(i,2);
        jl.setText(Vtrade.formatPrice(f));
        jl.setBackground(color);
        table.setValueAt(jl,i,2);
      }
    }
    // blank the remaining rows of the ten-row table
    for (int i= rows.length; i < 10; i++){
      JLabel jl = (JLabel)table.getValueAt(i, 0);
      jl.setText("");
      table.setValueAt(jl,i,0);

      jl = (JLabel)table.getValueAt(i, 1);
      jl.setText("");
      table.setValueAt(jl,i,1);
      jl = (JLabel)table.getValueAt(i, 2);
      jl.setText("");
      table.setValueAt(jl,i,2);
    }
    totalLabel.setText(Vtrade.formatVolume(dtotal));
    // Weighted average, sum(price*qty)/sum(qty): rows "10,2" and "20,3" give 80/5 = 16. With no
    // rows this is 0/0, NaN.
    averageLabel.setText(Vtrade.formatPrice(ftotal/dtotal));
    repaint();
  }

  
  
}
