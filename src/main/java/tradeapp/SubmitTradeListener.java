/*
 * On any action event, asks the view's trade model to apply a filter with fixed arguments.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitTradeListener implements ActionListener{

  private TradeView view;

  SubmitTradeListener(TradeView t){view = t;}
  public final void actionPerformed(ActionEvent event){
    // The literal text "null" is passed, not a null reference.
    view.tradeModel.applyFilter(false, "null");
  }
}
