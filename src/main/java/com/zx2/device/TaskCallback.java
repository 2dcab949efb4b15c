/*
 * Task listener that keeps a reference to the ZXSdkImpl it serves.
 */
package com.zx2.device;

import com.zx2.sdk.utils.ZXTask;

public class TaskCallback implements ZXTask.TaskListener {

    public final ZXSdkImpl sdkImpl;

    public TaskCallback(ZXSdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }
}
