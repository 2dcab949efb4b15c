/*
 * Tracks a volatile released flag; checkNotReleased throws IllegalStateException once it is true.
 */
package app.cache;

public final class ReleasableHandle {
    public volatile boolean released = false;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }

}
