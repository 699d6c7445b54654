package tradeapp;

public final class GcRunner implements Runnable {

	Thread thread;

	// Requests a garbage collection once a minute, forever.
	public final void run() {
		while(true) {
			try {
				System.gc();
				// Static sleep pauses the running thread; swallowed interrupts never stop the
				// loop.
				Thread.currentThread().sleep(60000);
			} catch (Exception ignore) {
			}
		}
	}

}
