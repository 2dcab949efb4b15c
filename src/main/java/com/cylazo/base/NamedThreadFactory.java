/*
 * ThreadFactory whose mode only chooses the thread name: mode 0 gives GT-Push-Worker and any other
 * mode ExoPlayer:AudioTrackReleaseThread. Each call returns a new thread that is not yet started,
 * so the caller starts it.
 */
package com.cylazo.base;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0: {
                App instance = App.instance;
                return new Thread(runnable, "GT-Push-Worker");
            }
            default: {
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            }
        }
    }
}
