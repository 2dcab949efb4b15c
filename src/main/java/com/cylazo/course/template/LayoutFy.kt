/*
 * Shows an info screen for the type "training" or "repost" by choosing a Lottie asset and a
 * description string; any other type leaves both unset. The continue button posts NextEvent(0) but
 * ignores taps that come within 1000 ms of the last accepted one. Exceptions during setup are
 * printed and swallowed.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import com.cylazo.R
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.LessonHelp
import app.binding2.LayoutFyBinding

@SuppressLint("ViewConstructor")
class LayoutFy(context: Context, val type: String) : BaseTemplate<LayoutFyBinding>(context, LayoutFyBinding::inflate, "") {

    /**
     * Starting at 0 lets the first tap always pass, since the current time in milliseconds is far
     * past 1000.
     */
    private var lastClickTime: Long = 0
    init {
        try {
            if (type == "training") {
                binding.fyLottieAnimationView.setAnimation("svga_json/fy_training.json")
                binding.fyLottieAnimationView.w()
                binding.fyContentView.text = context.getText(R.string.fy_description_training)
            } else if (type == "repost") {
                binding.fyLottieAnimationView.setAnimation("svga_json/fy_repost.json")
                binding.fyLottieAnimationView.w()
                binding.fyContentView.text = context.getText(R.string.fy_description_repost)
            }
            binding.fyContinueBtn.setOnClickListener {
                // Ignore repeated taps within one second
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    // Only accepted taps update the timestamp: with taps at 800 ms and 1200 ms
                    // after an accepted one, 800 is ignored and 1200 is accepted; a tap at exactly
                    // 1000 ms is still ignored because the test is strictly greater.
                    lastClickTime = System.currentTimeMillis()
                    postEvent(NextEvent(0))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pinyin toggling has no effect on this screen.
     */
    override fun showPinYin(show: Boolean) {}

    override fun getSupportHints(): LessonHelp? {
        return null
    }
}
