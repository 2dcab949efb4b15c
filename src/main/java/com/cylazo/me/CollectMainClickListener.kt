/*
 * Handles taps on the collection list screen: each control gets its own instance, and the action
 * number chooses the branch. It opens search, toggles select mode and the level picker, and starts
 * a review. The chosen words reach ReviewCourseActivity through the shared
 * VocabularyCache.selectedWords list, because the bundle carries only knowl_type and type.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.fastjson.parser.Builders
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.logMessage
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.review.model.ReviewUtil
import ui.ViewUtils

class CollectMainClickListener(
    val activity: CollectMainActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> ViewUtils.startActivity(
                activity,
                CollectSearchActivity::class.java,
                false
            )
            1 -> {
                activity.selectMode = false
                activity.updateSelectMode()
            }
            2 -> ViewUtils.hide(activity.binding.levelSelectLayout)
            3 -> {
                if (activity.binding.levelSelectLayout.isVisible) {
                    ViewUtils.hide(activity.binding.levelSelectLayout)
                } else {
                    ViewUtils.show(activity.binding.levelSelectLayout)
                }
            }
            4 -> {
                // Tag 2 marks the select-review state. Any other tag, including null, takes the
                // plain review path, which clears the shared selection first.
                if (activity.binding.aiReviewView.tag == 2) {//选择复习
                    val selectedWords = activity.adapter.selectedItems
                    // The shared list is replaced rather than appended to, so words from an
                    // earlier review are not carried into this one.
                    VocabularyCache.selectedWords.clear()
                    VocabularyCache.selectedWords.addAll(selectedWords)
                    // The count must lie within inclusive bounds for the current type, and any
                    // collectType other than "word" uses the grammar bounds. For example, with
                    // wordMin 5 and wordMax 20, picking 4 or 21 words only logs false and leaves
                    // the shared list filled.
                    val isValid =
                        if (activity.collectType == "word") {
                            (activity.wordMin <= VocabularyCache.selectedWords.size
                                    && VocabularyCache.selectedWords.size <= activity.wordMax)
                        } else {
                            (activity.grammarMin <= VocabularyCache.selectedWords.size
                                    && VocabularyCache.selectedWords.size <= activity.grammarMax)
                        }
                    activity.logMessage("开始选择复习:$isValid")
                    if (isValid) {
                        val intent = Builders.stringBundle("knowl_type", "sc_collect")
                        intent.putString(
                            "type",
                            if (activity.collectType == "word") ReviewUtil.wordType else ReviewUtil.grammarType
                        )
                        ViewUtils.startActivityWithBundle(
                            activity,
                            ReviewCourseActivity::class.java,
                            intent,
                            12
                        )
                        // Select mode is left only after a valid start, so an invalid count keeps
                        // the user in select mode.
                        activity.selectMode = false
                        activity.updateSelectMode()
                    }
                } else {//开始复习
                    // Clearing the shared list keeps an earlier selection from reaching this
                    // review.
                    VocabularyCache.selectedWords.clear()
                    val intent = Bundle()
                    intent.putString("knowl_type", "sc_collect")
                    intent.putString(
                        "type",
                        if (activity.collectType == "word") ReviewUtil.wordType else ReviewUtil.grammarType
                    )
                    ViewUtils.startActivityWithBundle(
                        activity,
                        ReviewCourseActivity::class.java,
                        intent,
                        12
                    )
                }
            }
            else -> {
                activity.selectMode = true
                activity.updateSelectMode()
            }
        }
    }
}
