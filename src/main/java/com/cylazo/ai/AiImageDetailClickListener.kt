/*
 * Handles clicks on the image recognition detail screen, where the mode fixed at construction
 * picks the action: switching tabs, toggling translation or pinyin, closing, or handing a bundle
 * off. Each toggle keeps its flag on the activity and copies it into the word adapter, the current
 * header view and every sentence row, so all of them stay in step.
 */
package com.cylazo.ai

import androidx.core.os.bundleOf
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.view.RecyclerFlowLayout
import app.ui3.setVisibleOrGone as showIf

class AiImageDetailClickListener(
    private val activity: AiImageRecognitionDetailActivity,
    private val mode: Int
) : View.OnClickListener{
    override fun onClick(p0: View?) {
        // Mode 0 selects tab 1 and any mode above 4 selects tab 0, so one class serves both tab
        // buttons.
        when(mode) {
            0 -> {
                activity.selectTab(1)
            }
            1 -> {

                activity.showTranslation = !activity.showTranslation
                activity.wordAdapter.run {
                    showTranslation = activity.showTranslation
                    // A full refresh is needed because the flag changes how every bound row draws,
                    // not just one item.
                    notifyDataSetChanged()
                }
                activity.binding.currentTrView.showIf(activity.showTranslation)
                // Each child of currentSentenceLayout is visited for its own sentenceTranslation
                // view, since these rows are plain children of the layout and the adapter refresh
                // above does not reach them.
                for (i in 0 until activity.binding.currentSentenceLayout.childCount) {
                    val view = activity.binding.currentSentenceLayout
                        .getChildAt(i)
                    val translationView = view.findViewById<View>(R.id.sentenceTranslation)
                    translationView.showIf(activity.showTranslation)
                }

                if (activity.showTranslation) {
                    activity.binding.trBtnView.setImageResource(R.mipmap.tr_white_alpha_y)
                } else {
                    activity.binding.trBtnView.setImageResource(R.mipmap.tr_white_alpha_n)
                }
            }
            2 -> {


                activity.showPinYin =!activity.showPinYin
                // Unlike the translation toggle, the pinyin choice is also written to preferences
                // under showPinYin.
                PrefsHelper.putBoolean(0, "CylaZo", "showPinYin", activity.showPinYin)
                activity.wordAdapter.run {
                    showPinyin = activity.showPinYin
                    notifyDataSetChanged()
                }
                activity.binding.currentPinyinView.showIf(activity.showPinYin)

                for (i in 0 until activity.binding.currentSentenceLayout.childCount) {
                    val view = activity.binding.currentSentenceLayout.getChildAt(i)
                    val layout = view.findViewById<RecyclerFlowLayout>(R.id.sentencePinYinLayout)
                    layout.setPinyinVisible(activity.showPinYin)
                }

                if (activity.showPinYin) {
                    activity.binding.pinyinBtnView.setImageResource(R.mipmap.pinyin_white_alpha_y)
                } else {
                    activity.binding.pinyinBtnView.setImageResource(R.mipmap.pinyin_white_alpha_n)
                }
            }
            3 -> {
                activity.finish()
            }
            4 -> {

                val bundle = bundleOf("from" to "AI识图详情")
                com.azure.core.util.serializer.c_2.y(bundle, activity, AiCreateStateHandler(5, activity, bundle))
            }
            else -> {

                activity.selectTab(0)
            }
        }
    }
}
