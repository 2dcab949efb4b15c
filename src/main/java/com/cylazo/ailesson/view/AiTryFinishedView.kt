/*
 * Builds a try-finished panel by inflating its layout, painting the content, tips and buy
 * backgrounds, and sending taps on the buy and give-up views to AiTryFinishedClickListener with
 * actions 0 and 1, passing itself. onBackListener and studyNext are public fields filled from
 * outside, and setMessage sets the message text.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cylazo.model.StudyNext
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.AiTryFinishedBinding
import util.DensityUtils

class AiTryFinishedView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    private val binding = AiTryFinishedBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmField var onBackListener: AiTryFinishedListener? = null
    @JvmField var studyNext: StudyNext? = null
    init{
        addView(binding.root)
        // Set after addView so the inflated root fills the width and wraps its height.
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val corners = DensityUtils.dip(context, 23).toFloat()
        // A non-null AppPrefs.nightMode wins; otherwise the stored nightSwitch flag is read,
        // defaulting to false, and the colour is chosen once here.
        val backgroundColor = if(AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))"#3C4865" else "#0E4770"
        // Two radius arguments get 23dp and the other two get 0, so only part of the outline is
        // rounded.
        binding.aiTryFinishedContentView.background = AppPrefs.cornerDrawable(
            backgroundColor,
            corners,
            corners,
            0f,
            0f
        )
        binding.aiTryFinishedTipsView.background = AppPrefs.roundDrawable(
            backgroundColor,
            DensityUtils.dip(context, 96).toFloat()
        )

        binding.aiTryFinishedBuyView.background = AppPrefs.roundDrawable(
            "#151E2B",
            DensityUtils.dip(context, 13).toFloat()
        )
        binding.aiTryFinishedBuyView.setOnClickListener(AiTryFinishedClickListener(this, 0))
        binding.aiTryFinishedGiveUpView.setOnClickListener(AiTryFinishedClickListener(this, 1))
    }

    fun setMessage(msg: String){
        binding.aiTryFinishedMsgView.text = msg
    }

    fun setStudyNext(studyNext: StudyNext?){
        this.studyNext = studyNext
    }
}
