package tradeapp;

import java.awt.Rectangle;
import java.io.DataInputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Offers the updated application files and fetches them from the server (Start button).
 *
 * Each file comes on its own connection to the login port: the request is "~DOWNLOAD|name|$",
 * the server answers with the file's size (8 bytes, DataOutputStream.writeLong) and then its bytes.
 */
final class DownloadWindow extends JInternalFrame {

    // downloads still running; the last one to finish ends the program
    static final AtomicInteger activeDownloads = new AtomicInteger();

    private String[] fileNames;
    private String host;

    JProgressBar progressBar = new JProgressBar();
    JLabel statusLabel = new JLabel("Click on Start button to download the update.");
    JButton actionButton = new JButton("Start");

    DownloadWindow(TradeClient client, String[] fileNames, String host, LoginFrame loginFrame) {
        this.fileNames = fileNames;
        this.host = host;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setTitle("Download Update");
        getContentPane().setLayout(null);
        setBounds(new Rectangle(150, 200, 400, 160));
        statusLabel.setBounds(new Rectangle(15, 15, 360, 22));
        progressBar.setBounds(new Rectangle(15, 45, 360, 22));
        progressBar.setMaximum(0);
        actionButton.setBounds(new Rectangle(155, 80, 90, 25));
        actionButton.addActionListener(new DownloadListener(this));
        getContentPane().add(statusLabel);
        getContentPane().add(progressBar);
        getContentPane().add(actionButton);
        setVisible(true);
    }

    /**
     * Asks the server for each file and starts its download thread.
     */
    void startDownload() {
        for (int i = 0; i < fileNames.length; i++) {
            try {
                Socket s = new Socket(host, Vtrade.PORT);
                byte[] request = ("~DOWNLOAD|" + fileNames[i] + "|$").getBytes("UTF-8");
                s.getOutputStream().write(request, 0, request.length);
                long size = new DataInputStream(s.getInputStream()).readLong();
                progressBar.setMaximum(progressBar.getMaximum() + (int) size);
                activeDownloads.incrementAndGet();
                new DownloadTask(this, s, fileNames[i], size).startThread();
            } catch (Exception e) {
                statusLabel.setText("Download failed, please try again.");
                actionButton.setEnabled(true);
            }
        }
    }
}
