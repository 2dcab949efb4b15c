/*
 * Plain mutable holder of start, last and elapsed nanosecond times and a running flag.
 */
package ui.layout;

public final class FrameTiming {
    public   long startNanos;
    public   long lastNanos;
    public   long elapsedNanos;
    public   boolean running;

}
