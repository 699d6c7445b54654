package tradeapp;

import java.io.DataOutputStream;

public final class Heartbeat implements Runnable {


    private Thread thread;

    private DataOutputStream stream;

    private int delay;


    public Heartbeat(TradeClient client, DataOutputStream stream, int delay) {

        // SAVE VARIABLES
        this.stream = stream;
        this.delay  = delay;
    }

    // HEARTBEAT LOOP
    public final void run() {

        // Any exception, including an interrupt during sleep or a failed write, ends the loop and
        // the thread.
        try {
            for (;;) {

                // PAUSE AND SEND MESSAGE
                // Sleep comes first, so the first heartbeat goes out one delay after start, not
                // immediately.
                Thread.sleep(delay);

                byte[] bytes = "~HB|$".getBytes("UTF-8");
                this.stream.write(bytes, 0, bytes.length);

                // WRAP HEARTBEAT COUNTER AND RELEASE RES
                if (++Vtrade.heartbeatCount > 115) {
                    // The counter stores 1 to 115, then resets to 0 on reaching 116.
                    Vtrade.heartbeatCount = 0;
                }

                System.gc();
            }

        } catch (Exception err) {
            // LOOP ENDS ON INTERRUPT OR WRITE FAILURE
        }
    }

    // START HEARTBEAT THREAD
    public final void start() {

        // NEW THEAD AND START
        this.thread = new Thread(this);
        this.thread.start();
    }
}
