/*
 * Lets the learner choose simplified or traditional characters. The two boxes send taps to
 * StudyLangClickListener with codes 0 and 1. updateStudyLang runs once at start and marks the
 * script named by the stored studyLang preference.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding2.ActivityStudyLangBinding
import app.callback2.StudyLangClickListener
import app.callback2.ViewBindingLoader
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity

/** Simplified ("zh") or traditional ("zh-rTW") characters for the lessons, with a sample line. */
class StudyLangActivity : CylaZoBaseActivity() {

    val binding: ActivityStudyLangBinding by lazy { ViewBindingLoader(this, 6).invoke() as ActivityStudyLangBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.studyLang1.setOnClickListener(StudyLangClickListener(this, 0))
        binding.studyLang2.setOnClickListener(StudyLangClickListener(this, 1))
        updateStudyLang()
    }

    /** The chosen script is marked. */
    fun updateStudyLang() {
        // Any value other than "zh-rTW", including a missing preference read as "zh", counts as
        // simplified and selects the first box.
        val traditional = com.huawei.hms.adapter.PrefsHelper.getString("studyLang", "zh") == "zh-rTW"
        // The two boxes always take opposite backgrounds, so exactly one shows as selected.
        binding.studyLang1.setBackgroundResource(if (traditional) R.drawable.guide_study_box_default else R.drawable.guide_study_box_select)
        binding.studyLang2.setBackgroundResource(if (traditional) R.drawable.guide_study_box_select else R.drawable.guide_study_box_default)
    }
}
