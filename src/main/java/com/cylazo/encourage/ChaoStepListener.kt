/*
 * Updates the shared step state when the shown step changes: it sets the done flag and the next
 * index, relabels the button as done or continue, and plays that step's Lottie view.
 */
package com.cylazo.encourage

import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import kotlin.jvm.internal.Ref

class ChaoStepListener(
    val doneFlag: Ref.BooleanRef,
    val itemList: ArrayList<*>,
    val indexRef: Ref.IntRef,
    val activity: EncourageMiddleActivity,
    val viewMap: HashMap<Int, LottieAnimationView>,
) {
    fun onStepChanged(step: Int) {
        // With three items, step 2 sets the flag to true and the index to 3.
        doneFlag.element = (step == itemList.size - 1)
        indexRef.element = step + 1
        if (doneFlag.element) {
            activity.middleBinding().chaoBtnView.setButtonText(activity.getString(R.string.done))
        } else  {
            activity.middleBinding().chaoBtnView.setButtonText(activity.getString(R.string._continue))
        }
        viewMap[step]?.playAnimation()
    }
}
