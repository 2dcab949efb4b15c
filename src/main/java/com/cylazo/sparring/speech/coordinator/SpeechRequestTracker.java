package com.cylazo.sparring.speech.coordinator;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the current speech request: activeId gates callbacks, and pendingId with consumed lets
 * its result be taken only once.
 */
public final class SpeechRequestTracker {
    /**
     * Shared by every tracker, so ids never repeat across instances.
     */
    private static final AtomicLong idCounter = new AtomicLong(0L);
    // Id of the request whose result may still be consumed once.
    public Long pendingId;
    // Id of the request that callbacks are still delivered for.
    public Long activeId;
    public boolean consumed;

    /**
     * Starting a request replaces both ids and resets consumed, so every earlier id stops being
     * active or pending.
     */
    public final synchronized long nextId() {
        long id = idCounter.incrementAndGet();
        this.pendingId = id;
        this.activeId = id;
        this.consumed = false;
        return id;
    }

    public final synchronized boolean isPending(long id) {
        Long pending;
        pending = this.pendingId;
        // True only for the current pending id while it is not yet consumed.
        return (pending == null || pending.longValue() != id || this.consumed) ? false : true;
    }

    /**
     * Succeeds only on the first call for the current pending id; later calls and stale ids return
     * false.
     */
    public final synchronized boolean tryConsume(long id) {
        Long pending;
        boolean consumedNow = false;
        pending = this.pendingId;
        if (pending != null && pending.longValue() == id && !this.consumed) {
            this.consumed = true;
            consumedNow = true;
        }
        return consumedNow;
    }

    public final synchronized boolean isActive(long id) {
        Long active;
        active = this.activeId;
        return active != null && active.longValue() == id;
    }

    /**
     * Only the caller that consumes the id also clears activeId, which stops further callbacks;
     * returns false if the id was already consumed or is stale.
     */
    public final synchronized boolean release(long id) {
        if (!tryConsume(id)) {
            return false;
        }
        Long active = this.activeId;
        if (active != null && active.longValue() == id) {
            this.activeId = null;
        }
        return true;
    }

    /**
     * Ignores stale ids, so an older request cannot clear a newer pending one.
     */
    public final synchronized void clearPending(long id) {
        Long pending;
        pending = this.pendingId;
        if (pending != null && pending.longValue() == id) {
            this.pendingId = null;
            this.consumed = false;
        }
    }

    public final synchronized Long getPendingId() {
        return this.pendingId;
    }

    /** True while id is the request callbacks are delivered for (SpeechCoordinator). */
    public final boolean isCurrent(long id) {
        return isActive(id);
    }

    /** A cancel counts once for the current request, and stops its callbacks. */
    public final boolean markCancelled(long id) {
        return release(id);
    }

    /** A result (or error) counts once for the current request. */
    public final boolean markCompleted(long id) {
        return tryConsume(id);
    }
}
