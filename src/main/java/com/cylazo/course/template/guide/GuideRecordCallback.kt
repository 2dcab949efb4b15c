package com.cylazo.course.template.guide

import com.bumptech.glide.d_2
import com.cylazo.model.RecordInfo

class GuideRecordCallback(private val guideView: RecordGuideView) : d_2() {

    /**
     * Redraws the wave from each level update while recording.
     */
    override fun b(status: Int, value: Int) {
        guideView.binding.waveLayoutSVGA.updateWave(value)
    }

    /**
     * Shows a result view with no record info.
     */
    override fun c(recordInfo: RecordInfo) {
        guideView.showRecordResult(null, false)
    }

    override fun t(recordInfo: RecordInfo) {
        guideView.showRecordResult(recordInfo, false)
        // Only colours words for a result tagged with this page, so a late result from another
        // page is not applied.
        if (recordInfo.uuid == guideView.pageTag) {
            recordInfo.chiVoxInfo?.list?.let {
                guideView.binding.recyclerFlowLayout.setTextResultChiVox(it)
            }
        }
    }
}
