/*
 * Suggests a file name built from the frame's symbol field, shows the frame's save dialog, and
 * hands the chosen path to the frame's saveCsv. The frame is repainted on every path through the
 * handler.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class SaveFileListener implements ActionListener {

  private PriceHistoryFrame frame;

  SaveFileListener(PriceHistoryFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.repaint();
    // The symbol is trimmed before the suffix is added, so " ABC " suggests "ABC.txt".
    String text = frame.symbolField.getText().trim() + ".txt";
    File file = new File(text);
    frame.fileChooser.setSelectedFile(file);
    // Only an approved choice saves; cancel or error only repaints.
    if(frame.fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
      String path =
        frame.fileChooser.getSelectedFile().getPath();
      frame.repaint();
      frame.saveCsv(path);
    }
    else {
      frame.repaint();
    }
  }
}
