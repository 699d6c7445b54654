package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorChooserAction
    implements ActionListener {
  private TradeEditor owner;

  ColorChooserAction( TradeEditor owner ) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed( ActionEvent e ) {
    // new dialog per action, tied to owner's frame and color panel
    ColorChooserDialog dialog
        = new ColorChooserDialog( owner.frame, owner.colorPanel, "BlinkLightMinusColor", true );
    owner.showDialog( dialog );
  }
}
