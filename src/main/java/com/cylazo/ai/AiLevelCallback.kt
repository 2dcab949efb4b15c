/*
 * Handles either a User or a Level for the AI question start screen, and which one is fixed by the
 * constructor used. In mode 0 it chooses among the price button, the upgrade view and the
 * free-count view from the user's is_chao flag and the detail's strategy. In mode 1 it stores the
 * chosen level id on the activity, persists it and asks the activity to refresh the detail.
 */
package com.cylazo.ai

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.AiSpecialDetail
import com.cylazo.model.Level
import com.cylazo.model.User
import ui.hide
import app.ui3.setHtmlText
import ui.show
import com.jalvemex.library.R as LibraryR

class AiLevelCallback : Function1<Any?, Unit> {
    val __mode: Int
    val __activity: AiQaStartActivity
    val __detail: AiSpecialDetail

    /**
     * The two constructors take the same arguments in swapped order: activity first gives mode 1
     * (level), detail first gives mode 0 (user).
     */
    constructor(activity: AiQaStartActivity, detail: AiSpecialDetail) {
        __mode = 1
        __activity = activity
        __detail = detail
    }

    constructor(detail: AiSpecialDetail, activity: AiQaStartActivity) {
        __mode = 0
        __detail = detail
        __activity = activity
    }

    override operator fun invoke(value: Any?) {
        when (__mode) {
            0 -> {
                val activity: AiQaStartActivity = __activity
                val detail: AiSpecialDetail = __detail
                // value must be a User here; passing a Level to this instance throws
                // ClassCastException.
                val user = value as User
                when {
                    // is_chao 1 or strategy 1 is checked before any other strategy, so such a user
                    // never sees the upgrade or free-count views; strategy values outside 0 to 2
                    // match no branch and leave all three views as they were.
                    user.is_chao == 1 || detail.strategy == 1 -> {
                        activity.setPrice(activity.getBinding().aiQaStartView, detail.role?.id, "")
                        activity.getBinding().updateChaoView.hide()
                        activity.getBinding().freeNumView.hide()
                    }
                    detail.strategy == 0 -> {
                        val updateChaoView = activity.getBinding().updateChaoView
                        // 0 is View.VISIBLE. PrefsHelper.showWithAnimation is only called while the view is not visible,
                        // so repeated calls skip it.
                        if (updateChaoView.visibility != 0) {
                            PrefsHelper.showWithAnimation(updateChaoView.context, LibraryR.anim.bottom_enter, updateChaoView, updateChaoView)
                        }
                        activity.getBinding().aiQaStartView.hide()
                        activity.getBinding().freeNumView.hide()
                    }
                    detail.strategy == 2 -> {
                        // A null free_num counts as 0 and falls through to the upgrade path; e.g.
                        // free_num 3 is formatted into free_num_format and the price button stays.
                        val free_num = detail.free_num ?: 0
                        if (free_num > 0) {
                            activity.getBinding().freeNumView.setHtmlText(
                                String.format(activity.getString(R.string.free_num_format), free_num)
                            )
                            activity.getBinding().freeNumView.show()
                            activity.setPrice(activity.getBinding().aiQaStartView, detail.role?.id, "")
                            activity.getBinding().updateChaoView.hide()
                        } else {
                            // With no free uses left, this branch does the same as strategy 0.
                            val updateChaoView = activity.getBinding().updateChaoView
                            if (updateChaoView.visibility != 0) {
                                PrefsHelper.showWithAnimation(updateChaoView.context, LibraryR.anim.bottom_enter, updateChaoView, updateChaoView)
                            }
                            activity.getBinding().aiQaStartView.hide()
                            activity.getBinding().freeNumView.hide()
                        }
                    }
                }
            }
            else -> {
                val activity: AiQaStartActivity = __activity
                val detail: AiSpecialDetail = __detail
                // value must be a Level here; a User passed to this instance throws
                // ClassCastException.
                val level = value as Level
                // specialLevel is set before PrefsHelper.putString and refreshDetail so both use the new id. A
                // null name shows as empty text.
                activity.specialLevel = level.id.toString()
                activity.getBinding().currentLevelView.text = level.name ?: ""
                PrefsHelper.putString(0, "CylaZo", "specialLevel", activity.specialLevel)
                activity.refreshDetail(detail)
            }
        }
    }
}
