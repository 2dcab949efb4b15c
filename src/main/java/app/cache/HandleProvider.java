/*
 * Declares a single method that hands out a ReleasableHandle.
 */
package app.cache;

public interface HandleProvider {
    ReleasableHandle acquire();
}
