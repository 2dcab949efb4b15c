/*
 * Registers a change listener under a string key by appending it to the per-key list in the
 * manager implementation's listener registry. Any error during registration is reported, not
 * thrown.
 */
package com.zx2.device;

import android.text.TextUtils;

import com.zx2.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

public class AddIdListenerTask implements Runnable {
    public final String key;
    public final ZXIDChangedListener listener;
    /**
     * The manager argument is not stored; run looks up the implementation itself through
     * ZXManager.getImpl().
     */
    public AddIdListenerTask(final ZXManager manager, final String key, final ZXIDChangedListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ZXManagerImpl impl = ZXManager.getImpl();
            IdListenerRegistry registry = impl.idListeners;
            // A null or empty key registers nothing, and the listener is dropped.
            if (!TextUtils.isEmpty(key)) {
                LinkedList<ZXIDChangedListener> list = registry.listeners.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(listener);
                // The put is what stores a newly created list; for an existing list it rewrites
                // the same entry.
                registry.listeners.put(key, list);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, MessageBuilder.create("ZXManager.allowPermissionDialog failed: "));
        }
    }
}
