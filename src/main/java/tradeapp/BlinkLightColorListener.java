/*
 * Opens a color chooser for the blink light setting when the action fires, passing the window's
 * parent frame and blink light label to the dialog.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlinkLightColorListener implements ActionListener {
   private ColorSettingsWindow window;
   
   BlinkLightColorListener (ColorSettingsWindow window) {
     this.window = window;
   }  
   
   @Override
   public final void actionPerformed(ActionEvent event) {
     window.showDialog(
     new ColorChooserDialog(window.parentFrame, 
                            window.blinkLightColorLabel, "BlinkLightColor", true));
   }
}
