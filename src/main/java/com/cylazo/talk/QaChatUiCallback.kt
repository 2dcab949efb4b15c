/*
 * Receives results as an untyped value and applies them to the QA chat screen, with the
 * construction-time type code choosing how the value is cast and used. Config results set the word
 * limit, the help icon, a one-time guide, the sentence time limit and whether the send area shows.
 * String results are appended to the input box. A Disposable result is stored on the activity so
 * the click handler can dispose the running request later.
 */
package com.cylazo.talk

import android.graphics.Color
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.AiConfig
import com.cylazo.model.TalkSessionConfig
import com.cylazo.util.AppSettings as AppPrefs
import app.config.DurationManager
import io.reactivex.disposables.Disposable
import app.ui3.setVisibleOrGone as changeVisibility
import ui.hide as gone
import ui.show as visible
import util.DensityUtils

/**
 * Each branch casts without checking, so a value of the wrong type throws ClassCastException. Type
 * 2 and any unknown type run the same append logic.
 */
class QaChatUiCallback(val activity: QaChatActivity, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(type) {
            0 -> {
                val data = it as AiConfig
                activity.userOtherMaxWords = data.user_other_max_words
            }
            1 -> {
                val data = it as TalkSessionConfig
                val helpUrl = data.help_url
                // With no help URL, the icon and the guide are both hidden, but the sentence time
                // limit below is still applied.
                if (helpUrl.isNullOrEmpty()) {
                    activity.binding.iconRight.gone()
                    activity.binding.qaHelpGuideLayout.gone()
                } else {
                    activity.binding.iconRight.setImageResource(R.mipmap.qa_help)
                    activity.binding.iconRight.visible()
                    activity.binding.iconRight.setOnClickListener(HttpCallBackDispatcher(3, helpUrl, activity))

                    // update help guide
                    if (AppPrefs.getBooleanPref("guide_ai_help", true)) {
                        AppPrefs.putBooleanPref("guide_ai_help", false)
                        activity.binding.qaHelpGuideLayout.visible()

                        // on click event
                        activity.binding.qaHelpGuideLayout.setOnClickListener(QaChatClickHandler(activity, 0))

                        // ui style
                        val color = if (AppPrefs.isNightMode()) "#303132" else "#FFFFFF"
                        // The background colour follows night mode. The icon background gets a
                        // 50dp corner radius, converted to pixels for this screen's density.
                        val cornerHelpRadius = DensityUtils.dp2px(activity, 50).toFloat()
                        val gdH = PrefsHelper.createDrawable(color, "color")
                        gdH.setColor(Color.parseColor(color))
                        gdH.cornerRadius = cornerHelpRadius
                        activity.binding.qaHelpGuideIconView.background = gdH

                        val cornerHelpGuideRadius = DensityUtils.dp2px(activity, 13)
                        val gdG = PrefsHelper.createDrawable(color, "color")
                        PrefsHelper.setRoundBackground(color, gdG, cornerHelpGuideRadius, activity.binding.qaHelpGuideTextView, gdG)
                    }
                }

                // single_sentence_max_time
                DurationManager.limitSeconds = data.single_sentence_max_time
            }
            2 -> {
                val data = it as String
                val value = activity.binding.qaChatEditView.text.toString() + data
                activity.binding.qaChatEditView.setText(value)
                // The cursor is moved to the end of the new text, so further typing continues
                // after the appended string.
                activity.binding.qaChatEditView.setSelection(value.length)
            }
            3 -> {
                val data = it as AiConfig
                // The send area is shown only when show_wenda_ai equals the string "1". Any other
                // value, null included, hides it.
                activity.binding.qaChatSendLayout.changeVisibility(data.show_wenda_ai == "1")
            }
            4 -> {
                // A null value is accepted and simply clears the stored subscription.
                activity.aiDisposable = it as Disposable?
            }
            else -> {
                val data = it as String
                val value = activity.binding.qaChatEditView.text.toString() + data
                activity.binding.qaChatEditView.setText(value)
                activity.binding.qaChatEditView.setSelection(value.length)
            }
        }
    }
}
