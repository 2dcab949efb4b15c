/*
 * Shares one single-thread executor, so submitted tasks run one at a time.
 */
package app.image;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
