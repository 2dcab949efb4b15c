/*
 * Click handler for the collect screen's bars, with action choosing the effect. Action 0 enters
 * select mode, hides the top-right action and brings in the bottom button bar. Action 1 leaves
 * select mode and reverses those changes. Any other value asks for confirmation, and the dialog is
 * given CollectActionHandler with action 0, which performs the deletion.
 */
package com.cylazo.vocabulary

import com.jalvemex.library.R
import com.cylazo.R as AppR
import analytics.DialogHelper
import ui.ViewUtils

class CollectBarClickListener(
    private val activity: VocabularyCollectActivity,
    private val action: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                ViewUtils.hide(activity.binding.topBarLayout.topRightAction)
                activity.adapter.setSelectMode(true)
                val bottomBtnView = activity.binding.bottomBtnView
                // The enter animation runs only when visibilityOf returns something other than 0,
                // which is the value of View.VISIBLE.
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(bottomBtnView, "bottomBtnView", bottomBtnView, "view") != 0) {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(bottomBtnView.context, R.anim.bottom_enter, bottomBtnView, bottomBtnView)
                }
            }
            1 -> {
                activity.adapter.setSelectMode(false)
                ViewUtils.visible(activity.binding.topBarLayout.topRightAction)
                ViewUtils.hide(activity.binding.bottomBtnView)
            }
            else -> {
                DialogHelper.showConfirmDialog(
                    v.context,
                    v.context.getString(AppR.string.record_del),
                    CollectActionHandler(activity, 0)
                )
            }
        }
    }
}
