package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class SaveFileListener implements ActionListener {

  private PriceHistoryFrame frame;

  SaveFileListener(PriceHistoryFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    PriceHistoryFrame p1 = this.frame; PriceHistoryFrame p2 = p1; PriceHistoryFrame p = p2;
    p.repaint();
    // The trimmed field text plus ".txt" is the suggested name, e.g. " q3 " becomes "q3.txt".
    String text = p.symbolField.getText().trim() + ".txt";
    File file = new File(text);
    p.fileChooser.setSelectedFile(file);
    // 0 is JFileChooser.APPROVE_OPTION; cancel or error only repaints.
    if(p.fileChooser.showSaveDialog(p) == 0) {
      String path =
        p.fileChooser.getSelectedFile().getPath();
      p.repaint();
      p.saveCsv(path);
    }
    else {
      p.repaint();
    }
  }
}
