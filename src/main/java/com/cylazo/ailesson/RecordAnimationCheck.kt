/*
 * Check run for the recognition animation, which does nothing unless that view is visible. With
 * recognized text present, it marks a request as started and applies the record UI with the stored
 * tip flags. Otherwise it resets the record state.
 */
package com.cylazo.ailesson

import android.view.View

/**
 * “识别动画是否显示”校验回调。
 */
class RecordAnimationCheck(
    val activity: AiLessonActivity,
    val isEnglish: Boolean,
    val aiTipText: Int,
    val aiTipTextLol: Int,
    val aiTip: Boolean,
    val recordTrTips: Boolean,
    val sendForce: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.binding.recordIdentifyingAnimationView.apply {
            if (visibility == View.VISIBLE) {
                // isEnglish selects the English recognized text; otherwise the Chinese text is
                // used.
                if ((if (isEnglish) activity.binding.aiRecordTextStatusView.recordEnText else activity.binding.aiRecordTextStatusView.recordZhText).isNotEmpty()) {
                    // 开始请求
                    activity.pageOffset = -1
                    activity.setRecordUi(aiTip, aiTipText, aiTipTextLol, recordTrTips, sendForce)
                } else {
                    // 恢复状态
                    activity.setRecordState(48, 0, true, recordTrTips)
                }
            }
        }
    }
}
