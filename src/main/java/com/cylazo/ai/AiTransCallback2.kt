/*
 * Handles both server replies of the translation screen: mode 0 takes the config and any other
 * mode takes a translation result. The config fills the language list and picks default source and
 * target languages from saved preferences before a user lookup. A result is stored on the
 * activity, shown as plain or segmented text along with playback and the detected language, and
 * then lowers the remaining count. end() resets the translating state only for mode 1.
 */
package com.cylazo.ai

import android.util.TypedValue
import com.fasterxml.jackson.databind.introspect.h0_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiTrans
import com.cylazo.model.AiTransConfig
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import app.ui3.showToast as toast
import app.ui3.showToast as toastRes
import ui.show as visible

class AiTransCallback2(private val activity: AiTransActivity, private val mode: Int) : HttpCallBack<Any>() {

    override fun success(t: Any) {
        when(mode) {
            0 -> {
                val config = t as AiTransConfig
                activity.maxWordsNum = config.max_words_num ?: 500

                activity.languages.run {
                    val list = config.languages
                    // A null language list leaves the previous list and defaults untouched, but
                    // the language bar is still shown below.
                    if (list != null) {
                        clear()
                        addAll(list)

                        val studyLang = PrefsHelper.getString(0, "CylaZo", "studyLang", "zh") ?: ""
                        // Only a saved study language of zh-rTW selects zh-Hant as the target; any
                        // other value, or none, selects zh.
                        val defaultLang = if (studyLang == "zh-rTW") "zh-Hant" else "zh"
                        activity.setSourceLang(list.find { it.lang == (PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "") })
                        activity.setTargetLang(list.find { it.lang == defaultLang })

                        // English becomes the source when it would equal the target or the user's language is Chinese
                        if (activity.sourceLang == activity.targetLang || (PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "") == "zh") {
                            // Two failed lookups compare equal as null, so a source missing from
                            // the list combined with a missing target also switches the source to
                            // English.
                            activity.setSourceLang(list.find { it.lang=="en" })
                        }

                        UserSync.withUser(AiCreateStateHandler(12, config, activity))
                    }
                }

                activity.binding.topLangLayout.visible()
            }
            else -> {
                val trans = t as AiTrans

                // An unknown language hides the result views and the translate button, but the
                // remaining count below is still lowered.
                if (trans.detected_language == "unknown") {

                    activity.binding.run {
                        aiTransResultFlowLayout.gone()
                        aiTransResultView.gone()
                        aiTransBtnView.gone()
                    }

                    activity.run {
                        val message = getString(R.string.detected_language).format(trans.detected_language)
                        binding.aiDetectedLangView.showText(message)
                        toastRes(R.string.tr_unknown)
                    }
                } else {

                    activity.currentTrans = trans

                    activity.binding.run {
                        // A translation of at most 6 characters, or a missing one counted as 0,
                        // gets 33sp text; one of 7 or more characters gets 17sp.
                        if((trans.translation?.length ?: 0) <= 6) {
                            aiTransResultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33f)
                        } else {
                            aiTransResultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        }
                        aiTransResultView.text = trans.translation ?: ""

                        // With no segmentation, the plain text view is shown only when a
                        // translation exists; otherwise both views keep their previous visibility.
                        if(trans.participle.isNullOrEmpty()) {
                            if (!trans.translation.isNullOrEmpty()) {
                                aiTransResultView.visible()
                                aiTransResultFlowLayout.gone()
                            }
                        } else {

                            // Longer segmented text uses a different flow layout type
                            if (trans.participle.trim().length > 6) {
                                // A segmentation over 6 trimmed characters, for example one of 10,
                                // takes type 19; one of 6 or fewer takes type 20.
                                aiTransResultFlowLayout.setData(19, trans.participle, trans.pinyin)
                            } else {
                                aiTransResultFlowLayout.setData(20, trans.participle, trans.pinyin)
                            }
                            aiTransResultFlowLayout.visible()
                            aiTransResultView.gone()
                        }

                        aiTransPlayView.canContinue = true
                        // Without server audio, a Chinese target still gets a play button driven
                        // by a listener; with audio, the listener is cleared and the path is
                        // played directly; otherwise the button is hidden.
                        if (trans.audio.isNullOrEmpty() && (activity.targetLang?.lang == "zh" || activity.targetLang?.lang == "zh-Hant")) {
                            aiTransPlayView.visible()
                            aiTransPlayView.setOnActionListener(h0_2(6, activity, trans))
                        } else if (!trans.audio.isNullOrEmpty()) {
                            aiTransPlayView.setOnActionListener(null)
                            aiTransPlayView.visible()
                            aiTransPlayView.mPath = trans.audio
                        } else {
                            aiTransPlayView.gone()
                        }

                        if (!trans.detected_language.isNullOrEmpty()) {
                            val message =
                                activity.getString(R.string.detected_language).format(trans.detected_language)
                            aiDetectedLangView.showText(message)
                            // The extra toast appears only when the user chose a source language
                            // rather than auto.
                            if (activity.sourceLang?.lang != "auto") {
                                val msg = activity.getString(R.string.detected_language_msg).format(
                                    trans.detected_language
                                )
                                activity.toast(msg)
                            }
                        } else {
                            aiDetectedLangView.gone()
                        }
                        activity.binding.aiTransBtnView.visible()
                    }
                }

                var count = activity.remainingCount
                // Negative counts are never changed: 3 becomes 2 and 0 becomes -1, after which
                // further results leave it at -1.
                if(count >= 0) {
                    count--
                    activity.remainingCount = count
                    activity.updateRemainingCount()
                }
            }
        }

    }

    override fun end() {
        when(mode) {
            // Only mode 1 dismisses the loading dialog and clears isTranslating; every other mode
            // defers to the base end().
            1 ->{
                activity.run {
                    dismissLoadingDialog()
                    isTranslating = false
                }
            }
            else -> {
                super.end()
            }
        }
    }

}
