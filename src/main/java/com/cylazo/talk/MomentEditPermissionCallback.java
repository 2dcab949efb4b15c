/*
 * Two callbacks for the moment edit page. A state change resets the audio play button to its idle
 * look. A dialog selection asks the system for camera and external-storage write permissions.
 */
package com.cylazo.talk;

import android.app.Dialog;

import com.cylazo.R;
import com.cylazo.base.StateListener;
import com.cylazo.util.DialogResultCallback;
import permission.PermissionRequester;

/**
 * 朋友圈编辑页回调。
 * - onSelected：向系统申请相机和写存储权限；
 * - onStateChanged：重置音频播放图标并停止动画。
 */
public final class MomentEditPermissionCallback implements StateListener, DialogResultCallback {

    public final MomentEditActivity activity;

    public MomentEditPermissionCallback(MomentEditActivity activity) {
        this.activity = activity;
    }

    // 状态变化：重置播放按钮图标和动画
    @Override
    public void onStateChanged(boolean isPlaying, boolean hasError) {
        // Both flags are ignored, so every state change gives the same reset: the tag is set to 0,
        // the play icon is shown and the animation is cancelled.
        activity.getBinding().momentRecordAudioPlayView.setTag(0);
        activity.getBinding().momentRecordAudioPlayView.setImageResource(R.mipmap.moment_audio_play);
        activity.getBinding().momentRecordAudioPlayAnimationView.cancelAnimation();
    }

    // 对话框选择：向系统申请相机和写存储权限
    @Override
    public void onSelected(Dialog dialog, int which) {
        // The dialog and which are ignored, so any choice requests both permissions together,
        // under request code 11.
        PermissionRequester.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 11);
    }
}
