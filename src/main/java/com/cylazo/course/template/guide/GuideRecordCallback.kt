/*
 * Forwards recorder events to the recording guide view: a level drives the wave animation and a
 * retry clears the shown result. A result is shown, and when its uuid equals the page tag, its
 * per-word list is passed to the flow layout.
 */
package com.cylazo.course.template.guide

import com.bumptech.glide.BaseRecordListener
import com.cylazo.model.RecordInfo

class GuideRecordCallback(private val guideView: RecordGuideView) : BaseRecordListener() {

    override fun onLevel(status: Int, value: Int) {
        guideView.binding.waveLayoutSVGA.updateWave(value)
    }

    override fun onRetry(recordInfo: RecordInfo) {
        guideView.showRecordResult(null, false)
    }

    override fun onResult(recordInfo: RecordInfo) {
        guideView.showRecordResult(recordInfo, false)
        if (recordInfo.uuid == guideView.pageTag) {
            recordInfo.chiVoxInfo?.list?.let {
                guideView.binding.recyclerFlowLayout.setTextResultChiVox(it)
            }
        }
    }
}
