package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorChooserAction
    implements ActionListener {
  private ColorSettingsWindow owner;

  ColorChooserAction( ColorSettingsWindow owner ) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed( ActionEvent e ) {
    // new dialog per action, tied to owner's frame and its blink light minus swatch
    ColorChooserDialog dialog
        = new ColorChooserDialog( owner.parentFrame, owner.blinkLightMinusColorLabel, "BlinkLightMinusColor", true );
    owner.showDialog( dialog );
  }
}
