/*
 * Lifecycle observer that holds one fragment. When the observed lifecycle reaches ON_DESTROY, it
 * sets that fragment's binding to null, so the binding is not kept past destruction.
 */
package com.jalvemex.library.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class DestroyViewObserver implements LifecycleObserver {
    public final BaseFragment owner;

    public DestroyViewObserver(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        this.owner.binding = null;
    }
}
