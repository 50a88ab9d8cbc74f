package com.daltevex.util.animation;

/**
 * Runs a value linearly from a start to an end over a duration that begins when the interpolator
 * is made. An animation loop reads getValue once a frame until isFinished; each read after the
 * first waits for the next frame, so the loop does not spin.
 */
public class Interpolator {

    /** Milliseconds between two frames. */
    private static final long FRAME = 20L;

    private final double start;
    private final double end;
    private final long duration;
    private final long startTime;
    /**
     * Stays -1 until the first read, which never waits.
     */
    private long lastRead = -1;

    public Interpolator(double start, double end, long duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * The value for the time now, from start to end; it stays at end once the duration is over.
     */
    public double getValue() {
        if (lastRead >= 0) {
            // Waits out the rest of a frame since the last read; for example, last read at 1000 ms
            // and now 1005 ms sleeps 15 ms.
            final long wait = lastRead + FRAME - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the loop's caller; the value is then read
                    // without the full wait.
                    Thread.currentThread().interrupt();
                }
            }
        }
        lastRead = System.currentTimeMillis();
        return start + (end - start) * getProgress(lastRead);
    }

    /**
     * True once getValue has given the end value, so a loop's last frame shows the end.
     */
    public boolean isFinished() {
        return lastRead >= 0 && getProgress(lastRead) >= 1.0;
    }

    private double getProgress(long time) {
        // A zero or negative duration jumps straight to the end.
        if (duration <= 0) {
            return 1.0;
        }
        return Math.min(1.0, (time - startTime) / (double) duration);
    }
}
