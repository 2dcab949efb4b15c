/*
 * Queues asynchronous calls and hands them to a lazily created thread pool, with at most 64
 * running at once. Calls wait in readyAsyncCalls and move to runningAsyncCalls when promoted.
 * finished removes a call and can promote more waiting calls.
 */
package com.zx2.device;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher {
    public final Deque<Call2.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    public final Deque<Call2.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    public final Deque<Call2> runningCalls = new ArrayDeque<>();
    public ExecutorService executorService;

    /**
     * Moves calls from ready to running in queue order until 64 are running or none wait. For
     * example, with 62 running and 5 ready, two start and three stay queued.
     */
    public final void promoteAndExecute() {
        if (runningAsyncCalls.size() >= 64) return;
        if (readyAsyncCalls.isEmpty()) return;
        for (Iterator<Call2.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            Call2.AsyncCall call = i.next();
            i.remove();
            runningAsyncCalls.add(call);
            ExecutorService executorService;
            synchronized (this) {
                if (this.executorService == null) {
                    // Core size 1, an unbounded maximum and a SynchronousQueue mean each task gets
                    // an idle thread or a new one. Idle threads are dropped after 60 seconds.
                    this.executorService = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60,
                            TimeUnit.SECONDS, new SynchronousQueue<>(), new DispatcherThreadFactory(this));
                }
                executorService = this.executorService;
            }
            executorService.execute(call);
            if (runningAsyncCalls.size() >= 64) return;
        }
    }

    public final <T> void finished(Deque<T> calls, T call, boolean promoteCalls) {
        synchronized (this) {
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
            if (promoteCalls) promoteAndExecute();
        }
    }

}
