/*
 * Hands one counter update for a given sequence number to a shared executor. The increments, the
 * record call and the update call run on that executor, not on the thread that runs this task.
 */
package com.zx2.device;

public class CounterIncrementTask implements Runnable {
    public final UsageCounter owner;
    public final long sequence;
    public CounterIncrementTask(final UsageCounter owner, final long sequence) {
        this.owner = owner;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        try {
            ThreadHolder.Singleton.INSTANCE.executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // scheduledCount is raised before record so record gets the new count: 0
                        // becomes 1 and record receives 1. completedCount is raised only after
                        // record returns.
                        owner.scheduledCount++;
                        UsageCounter.record(owner, sequence, owner.scheduledCount);
                        owner.completedCount++;

                        UsageCounter.update(owner);
                    } catch (Throwable e) {
                        ZXLogger.exception(e);
                    }
                }
            });
        } catch (Throwable e) {
            ZXLogger.exception(e);
        }
    }
}
