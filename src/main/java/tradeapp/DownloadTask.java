/*
 * Receives one file of a known size over a socket, storing each byte in an int array and advancing
 * the download window's progress bar one step per byte. It then resolves the target under
 * Vtrade.baseDir, refuses paths that land outside that directory, and writes the bytes out. The
 * static activeDownloads counter, shared by all tasks, decides whether this task shows the
 * completion dialog and ends the program. Use the four-argument constructor before startThread,
 * since run reads every field.
 */
package tradeapp;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public final class DownloadTask
        implements Runnable {
    private Thread       thread;

    private DownloadWindow window;

    private Socket       socket;

    private String       fileName;

    private long         fileSize;

    public DownloadTask() {
    }

    public DownloadTask(DownloadWindow window, Socket socket, String fileName, long fileSize) {
        this.window = window;
        this.socket = socket;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public final void run() {
        try {
            InputStream isr = socket.getInputStream();
            BufferedInputStream buf = new BufferedInputStream(isr);
            DataInputStream dis = new DataInputStream(buf);
            /* ########## Input Stream Decleraration ########## */
            int a[] = new int[(int) fileSize];
            // Count of bytes received so far; the loop stops when it equals fileSize, so a
            // fileSize of 3 means exactly three reads.
            int t = 0;
            /* ########## Integer Stream Decleraration ########## */
            while (t != fileSize) {
                // the stream ended before the announced size: the download was cut short
                if ((a[t] = dis.read()) < 0)
                    throw new SocketException("end of stream");
                t++;
                // One unit per byte, so the bar's value rises by fileSize over a complete
                // download.
                window.progressBar.setValue(window.progressBar.getValue()
                        + 1);
                window.progressBar.setStringPainted(true);
            }
            /* ########## Receive the Bytes from Server one by one ########## */
            File lf = new File(Vtrade.baseDir + fileName);
            // A name such as "../x" resolves to the parent of the base directory, fails the prefix
            // check, and is reported by the IOException handler.
            if (!isInsideDownloadDir(lf))
                throw new IOException("Invalid file name: " + fileName);
            FileOutputStream fos = new FileOutputStream(lf);
            DataOutputStream dos = new DataOutputStream(fos);
            /* ########## Creates a new local file ########## */
            int b = 0;
            // Only the low byte of each int is written, and read() returned values from 0 to 255.
            for (b = 0; b < t; b++)
                dos.write(a[b]);
            /* ########## Write the data from integer array to file ########## */
            dos.close();
            fos.close();
            dis.close();
            buf.close();

            // exit once the last running download has finished
            if (DownloadWindow.activeDownloads.decrementAndGet() == 0) {
                JOptionPane
                        .showMessageDialog(
                                window,
                                "Downloading has completed. Please Login Again.",
                                "Download Completed", JOptionPane.PLAIN_MESSAGE,
                                new ImageIcon("Information.gif"));
                window.dispose();
                System.exit(0);
            }
        } catch (SocketException e) {
            // SocketException extends IOException, so this handler must come before the general
            // one; it also receives the early end of stream thrown in the loop.
            JOptionPane
                    .showMessageDialog(
                            window,
                            "Due to Weak Connection, Download has been interrupted",
                            "Download Unsuccessful", JOptionPane.PLAIN_MESSAGE,
                            new ImageIcon("Information.gif"));

            // Exits without decrementing activeDownloads, ending every other download thread too.
            System.exit(0);

        } catch (IOException ioException) {
            JOptionPane
                    .showMessageDialog(
                            window,
                            "Download has failed: " + ioException.getMessage(),
                            "Download Unsuccessful", JOptionPane.PLAIN_MESSAGE,
                            new ImageIcon("Information.gif"));

            System.exit(0);
        }
        return;

    }

    /**
     * run executes on the new thread, so the progress bar is updated from that thread.
     */
    public final void startThread() {
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Appending "x" and taking the parent gives the directory part of baseDir: "downloads/" and
     * "downloads/pre" both yield "downloads".
     */
    private static boolean isInsideDownloadDir(File f) throws IOException {
        File base = new File(Vtrade.baseDir + "x").getAbsoluteFile()
                .getParentFile().getCanonicalFile();
        String prefix = base.getPath();
        // The trailing separator keeps a sibling such as "downloads2" from matching the prefix
        // "downloads".
        if (!prefix.endsWith(File.separator))
            prefix = prefix + File.separator;
        return f.getCanonicalPath().startsWith(prefix);
    }

}
