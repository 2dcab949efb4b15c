/*
 * Runnable with two jobs chosen by mode. Mode 0 starts a one-off falling animation of four result
 * images on the QA report screen. Any other mode stops the player view on the translation detail
 * screen.
 */
package com.cylazo.ai

import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity

class AiReportRunnable(val mode: Int, val target: CylaZoBaseActivity): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
        val activity = target as AiQaReportActivity
        val list = arrayListOf(
            R.mipmap.sparring_result1,
            R.mipmap.sparring_result2,
            R.mipmap.sparring_result3,
            R.mipmap.sparring_result4,
        )
        // The icon list is cleared before the images are added, so a repeated run does not pile up
        // duplicates.
        activity.binding.fallView.icons.run {
            clear()
            addAll(list)
        }
        activity.binding.fallView.setLoop(false)
        activity.binding.fallView.setDuration(8000L)
        activity.binding.fallView.startFall(40)
            }
            else -> {
        val activity = target as AiTransDetailActivity
        activity.binding.aiTransPlayView.stop()
            }
        }
    }
}
