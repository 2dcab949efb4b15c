/*
 * Cancels the scope's current job when the observed lifecycle is destroyed; ViewCoroutineScope
 * registers it while the view is attached.
 */
package com.cylazo.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewJobCanceller(val scope:
                           ViewCoroutineScope)
    : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        scope.job.cancel(null)
    }
}
