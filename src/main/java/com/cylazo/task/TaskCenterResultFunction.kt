/*
 * Applies task-center results to TaskCenterActivity: type 0 shows a card's border image, and any
 * other type shows a formatted duration.
 */
package com.cylazo.task

import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.model.CardResource

class TaskCenterResultFunction(
    val activity: TaskCenterActivity,
    val actionType: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (actionType) {
            0 -> {
                val data = it as CardResource
                activity.binding.cardBoxView.loadImage(data.border_image, 0, 0)
            }
            else -> {
                // The value is divided by 1000 before formatting, e.g. 90000 becomes 90.
                val time = it as Long
                activity.binding.timeItemView.text = AppUtils.formatDuration(time / 1000)
            }
        }
    }
}
