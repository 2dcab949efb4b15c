/*
 * A Kotlin no-argument function. When invoked, it starts the host activity's photoLauncher with
 * the camera permission string and null options, then returns Unit as Function0 requires.
 */
package com.jalvemex.library.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final BasePhotoActivity host;

    public CameraPermissionAction(BasePhotoActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override
    public final Object invoke() {
        this.host.photoLauncher.launch("android.permission.CAMERA", null);
        return Unit.INSTANCE;
    }
}
