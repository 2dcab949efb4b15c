/*
 * Receives the boolean result of a photo launch and, only when it is true, runs takePhotoInternal
 * as a coroutine in the activity's lifecycle scope.
 */
package com.jalvemex.library.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TakePhotoCallback implements ActivityResultCallback<Boolean> {
    public final BasePhotoActivity activity;

    public TakePhotoCallback(BasePhotoActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        // Unboxing means a null result throws. A false result returns without doing any work.
        if (obj.booleanValue()) {
            // lifecycleScope ties the coroutine to the activity, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> this.activity.takePhotoInternal(continuation));
        }
    }
}
