/*
 * Reacts to a loaded AiConfig by showing or hiding the question-add view of the moment tag screen,
 * and only when show_wenda is "1". Mode 0 runs for the first load. It slides the view in when the
 * tab at index is both the default tab and of type "wenda", and it always attaches the click
 * listener. Other modes follow tab switches: a "wenda" tab slides the view in, and any other tab
 * slides it out.
 */
package com.cylazo.talk

import android.view.View
import android.view.animation.AnimationUtils
import ui.ViewUtils
import com.jalvemex.library.R
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentTypeModel

class MomentTagConfigCallback(
    val list: ArrayList<MomentTypeModel>,
    val index: Int,
    val activity: MomentTagDetailActivity,
    val mode: Int
) : Function1<AiConfig, Unit> {

    override fun invoke(config: AiConfig): Unit {
        when (mode) {
            0 -> {
                if (config.show_wenda == "1") {
                    if (list[index].default == 1 && list[index].type == "wenda") {
                        val view = activity.binding.qaAddView
                        // The visibility check keeps the enter animation from playing again on a
                        // view that is already shown.
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_enter))
                            ViewUtils.show(view)
                        }
                    }
                    // The listener is set whenever show_wenda is "1", even if the view stays
                    // hidden.
                    activity.binding.qaAddView.setOnClickListener(MomentTagClickListener(activity, 1))
                }
                return Unit
            }

            else -> {
                if (config.show_wenda == "1") {
                    if (list[index].type == "wenda") {
                        val view = activity.binding.qaAddView
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_enter))
                            ViewUtils.show(view)
                        }
                    } else {
                        val view = activity.binding.qaAddView
                        // Only a visible view gets the exit animation, so moving between non-wenda
                        // tabs leaves the view alone.
                        if (view.getVisibility() == View.VISIBLE) {
                            view.setAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_out))
                            ViewUtils.hide(view)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
