/*
 * Applies HTTP results to the ranking fragment, with an integer mode fixed at construction
 * choosing how the payload is cast and used. Mode 0 builds a paged guide dialog from a list, and
 * mode 1 lays out the reward panel. Any other mode, including 2 set by the context constructor,
 * opens the reward-receive screen while the reward is unclaimed. In mode 2, end() dismisses the
 * host activity's loading dialog instead of running the base end().
 */
package com.cylazo.ranking

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.jalvemex.library.base.BaseActivity
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.model.RankingGuideModel
import com.cylazo.model.RankingRewardInfo
import com.cylazo.util.DialogUtil
import app.binding2.DialogRankingGuideBinding
import ui.hide
import ui.show
import ui.openActivity as startActivityForResult
import kotlin.jvm.internal.Ref

class RankingFragmentCallback : HttpCallBack<Any> {

    private val fragment: RankingV2Fragment
    /**
     * The context constructor always sets 2; the other accepts any value, and values other than 0
     * and 1 fall to the reward-receive branch.
     */
    private val mode: Int

    constructor(fragment: RankingV2Fragment, mode: Int): super() {
        this.mode = mode
        this.fragment = fragment
    }

    constructor(fragment: RankingV2Fragment, context: Context): super(context) {
        mode = 2
        this.fragment = fragment
    }


    override fun success(t: Any) {
        when(mode) {
            0 -> {
                // Only the ArrayList type is checked at runtime; the element type is checked only
                // when an element is read as RankingGuideModel.
                val list = t as ArrayList<RankingGuideModel>
                // Reset the ranking guide flag
                PrefsHelper.putBoolean(0, "CylaZo", "GuideUtil_guideRankingActivity", false)
                // A detached fragment has no context, so nothing is shown.
                fragment.context?.let {context->
                    val object_dialog = Dialog(context)
                    val rankingGuideDialogBinding = DialogRankingGuideBinding.inflate(LayoutInflater.from(context), null, false);
                    // Starts at page 0 and is handed over as a shared holder, so a position change
                    // made inside bindRankingGuide is visible through the same reference.
                    val index = Ref.IntRef()
                    // The guide is bound when at least one page exists; with no item the dialog
                    // is not shown.
                    if (list.isNotEmpty()) {
                        val model = list.get(index.element)
                        DialogUtil.bindRankingGuide(rankingGuideDialogBinding, context, index, list, object_dialog, model)
                    }
                    // 17 = Gravity.CENTER
                    DialogUtil.setupDialogWindow(context, object_dialog, rankingGuideDialogBinding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, 17, false)
                    // A dialog needs a live window, so a context that is not a BaseActivity, or
                    // one finishing or destroyed, leaves the dialog unshown.
                    val activity = context as? BaseActivity
                    if (list.isNotEmpty() && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        object_dialog.show()
                    }
                    // Taking effect after show() still works, since it governs later back-press
                    // cancellation.
                    object_dialog.setCancelable(false)
                }
            }
            1 -> {
                val model = t as RankingRewardInfo
                with(fragment) {
                    // Any is_show other than 1 hides the panel. Otherwise is_receive == 1 shows
                    // the receive view, and any other value starts the countdown from
                    // countdown_at, with null as 0.
                    if (model.is_show == 1) {
                        binding.rankingRewardInfoLayout.show()
                        if (model.is_receive == 1) {
                            binding.rankingRewardReceiveView.show()
                            binding.rankingRewardInfoTimeView.hide()
                        } else {
                            binding.rankingRewardReceiveView.hide()
                            fragment.setRewardCountdown(model.countdown_at ?: 0)
                        }
                        // A null or empty icon or title keeps whatever the views already hold.
                        if (!model.treasure_image.isNullOrEmpty()) {
                            binding.rankingRewardInfoIconView.loadImage(model.treasure_image, 0, 0)
                        }
                        if (!model.title.isNullOrEmpty()) {
                            binding.rankingRewardInfoTitleView.text = model.title
                        }
                    } else {
                        binding.rankingRewardInfoLayout.hide()
                    }
                }
            }
            else -> {
                val model = t as RankingRewardInfo
                with(fragment) {
                    // An unclaimed reward restarts the countdown and opens the receive screen with
                    // the model serialized under "model".
                    if (model.is_receive != 1) {
                        binding.rankingRewardReceiveView.hide()
                        fragment.setRewardCountdown(model.countdown_at ?: 0)
                        val bundle = Bundle()
                        bundle.putSerializable("model", model)
                        fragment.context?.startActivityForResult(
                            RankingRewardReceiveActivity::class.java,
                            bundle,
                            12
                        )
                    } else {
                        binding.rankingRewardReceiveView.show()
                        binding.rankingRewardInfoTimeView.hide()
                    }
                }
            }
        }
    }

    override fun end() {
        when(mode) {
            // Only the loading dialog is closed, and super.end() is skipped; a context that is not
            // a CylaZoBaseActivity dismisses nothing.
            2 -> {
                (fragment.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            else -> {
                super.end()
            }
        }
    }


}
