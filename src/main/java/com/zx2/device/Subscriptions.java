/*
 * Routes messages by category to the subscribers registered for that category, acting as a
 * Listener so a message source can push into it.
 */
package com.zx2.device;

import com.zx2.module.base.Listener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Subscriptions implements Listener {
    public final Map<String, Set<Subscriber2>> subscribers = new HashMap<>();

    public synchronized void subscribe(String category, Subscriber2 subscriber) {
        if (!subscribers.containsKey(category)) {
            subscribers.put(category, new HashSet<>());
        }
        subscribers.get(category).add(subscriber);
    }

    @Override
    public void onMessage(String category, final String message) {
        Set<Subscriber2> subscribers;
        synchronized (this) {
            Set<Subscriber2> current = this.subscribers.get(category);
            // Copying the set under the lock lets receive run without holding it, so a subscriber
            // can subscribe during delivery without a ConcurrentModificationException.
            subscribers = current == null ? null : new HashSet<>(current);
        }
        if (subscribers != null) {
            for (Subscriber2 subscriber : subscribers) {
                subscriber.receive(message);
            }
        }
    }
}
