package tradeapp;

// This thread counts a tick and calls updateClock on the clock label every 1000 ms until interrupted
final class TickerThread extends Thread {

    private ClockLabel clock;

    public TickerThread(ClockLabel clock) {
        this.clock = clock;
    }

    public final void run() {
        while(true) {
            try {
                // count this second, then wait one second
                ClockLabel.ticks++;
                sleep(1000L);
            } catch(InterruptedException ie) {
                break;
            }
            // Runs only after a full uninterrupted sleep; an interrupt exits the loop before this
            // tick.
            this.clock.updateClock();
        }
    }
}
