/*
 * Supplies the vocabulary detail screen with values and actions, chosen by the kind number given
 * at construction. Kinds 0 to 2 return the strategy, try_position and fromStudy extras of the
 * launch intent. Kind 3 leaves the screen, and any other kind hides the lock view and shows a tip
 * dialog.
 */
package com.cylazo.vocabulary

import com.cylazo.ext.VocabularyCache
import android.os.Bundle
import com.azure.core.util.serializer.c_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class DetailActions(
    private val activity: VocabularyDetailActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ViewUtils.intExtra(activity.intent, "strategy")
        1 -> ViewUtils.intExtra(activity.intent, "try_position")
        2 -> activity.intent.getBooleanExtra("fromStudy", false)
        3 -> Unit.also {
            val vVar = activity
            // Outside study mode nothing is launched, but the shared word list is still cleared
            // and the screen finished.
            if (vVar.fromStudy.value) {
                // Only the first position is free; later ones require the stored "vip" flag
                val isVip =
                    if (vVar.tryPosition.value == 0) PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1 else true
                val bundle = Bundle()
                if (isVip) {
                    bundle.putAll(vVar.intent.extras)
                    ViewUtils.launch(
                        activity,
                        VocabularyStudyActivity::class.java,
                        bundle
                    )
                } else {

                    bundle.putString("pageFrom", "词汇详情开始学习")
                    bundle.putString("from", "词汇详情开始学习")
                    c_2.x(bundle, activity, SwitchCallback(20, activity, bundle))
                }
            }
            VocabularyCache.wordList.clear()
            activity.finish()
        }

        else -> Unit.also {
            val vVar = activity
            ViewUtils.gone(vVar.binding().vipLockView)
            vVar.trialTip = DialogUtil.showTip(activity, "词汇试学")
        }
    }
}
