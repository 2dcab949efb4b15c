/*
 * Handles the two task detail network replies, chosen by index, and hides the loading dialog when
 * either one ends. Index 0 receives a TaskDetail and fills the whole screen: image, title, the
 * item list through TaskListItemBinder, the claim button (its look and action depend on receive),
 * and a one-second countdown stored in activity.timer. Any other index receives a list and shows
 * only its first MedalModel, whose receive view leads to MedalActivity through
 * TaskDetailClickListener.
 */
package com.cylazo.task

import android.graphics.Color
import app.adapter.LambdaBindingAdapter
import app.binding2.TaskItemBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.model.MedalModel
import com.cylazo.model.TaskDetail
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import kotlin.jvm.internal.Ref
import ui.show

/**
 * HttpCallBack 回调简化归一：
 *   0     success：展示任务详情（图片、标题、列表、领取按钮、倒计时）
 *   其他  success：展示列表中的第一个勋章
 */
class TaskDetailHttpCallBack(
    val activity: TaskDetailActivity,
    val index: Int
) : HttpCallBack<Any?>() {
    override fun end() {
        when (index) {
            0 -> {
                activity.dismissLoadingDialog()
            }
            else -> {
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun success(jsonObject: Any?) {
        when (index) {
            0 -> {
                val data = jsonObject as TaskDetail
                // When full_json is present it goes to TaskDetailActionListener in mode 1 before
                // any view is filled; a null skips this step.
                data.full_json?.let { json ->
                    TaskDetailActionListener(1, json, activity).invoke()
                }

                activity.binding.apply {
                    imageView.loadImage(data.image, 0, 0)
                    titleView.text = data.title ?: ""

                    // A new adapter is attached on each successful reply; items are added only
                    // when the reply carries a non-null list.
                    val adapter = LambdaBindingAdapter(TaskItemBinding::inflate, TaskListItemBinder(activity, 1)) {}
                    recyclerView.adapter = adapter

                    data.items?.let { adapter.replaceItems(it) }
                    // The night-mode colours are applied first, and the receive branches below may
                    // set the button colours again.
                    if (AppSettings.isNightMode()) {
                        btnView.setColors(
                            Color.parseColor("#26F0F5F9"),
                            "#303132"
                        )
                    }
                    // receive 1 blurs the content under a dark overlay and makes the button act
                    // through mode 2. receive 2 relabels the button and sends taps to
                    // TaskClickFunction. Any other value leaves the button unchanged.
                    when (data.receive) {
                        1 -> {
                            activity.binding.blurringView.apply {
                                setOverlayColor(Color.parseColor("#D9000000"))
                                setBlurredView(activity.binding.contentLayout)
                                invalidate()
                            }
                            activity.binding.btnView.apply {
                                setColors(
                                    if(AppSettings.isNightMode()) Color.parseColor("#222223") else Color.WHITE,
                                    "#FEAC2B")
                                setClickListener(
                                    TaskDetailActionListener(
                                        2,
                                        activity,
                                        data
                                    )
                                )
                            }
                        }
                        2 -> {
                            activity.binding.btnView.setText(activity.getString(R.string.lottery_prize_status_2))
                            activity.binding.btnView.setClickListener { TaskClickFunction(activity, 2).invoke(null) }
                        }
                    }

                    // A null time_left counts as 0, so no countdown starts. A value of 90 shows
                    // the layout and ticks 90, 89, and so on, every 1000 ms.
                    val timeLeft = Ref.LongRef().apply { element = data.time_left ?: 0 }
                    if (timeLeft.element > 0) {
                        activity.binding.timeLeftLayout.show()
                        activity.timer = CountdownTimerAction(timeLeft, activity).apply {
                            RxTimerUtil.startMillisTimer(1000, this)
                        }
                    }

                    // The content is revealed last, so the screen appears only after every field
                    // is bound.
                    activity.binding.contentLayout.show()
                }
            }
            else -> {
                val data = jsonObject as ArrayList<*>
                // An empty list leaves the medal section untouched.
                data.firstOrNull()?.let { medal ->
                    medal as MedalModel
                    activity.binding.medalLayout.show()
                    medal.full_json?.let {
                        if (it.isNotEmpty()) {
                            activity.binding.medalIcon.loadLottie(it)
                        }
                    }
                    activity.binding.medalTitleView.text = medal.name ?: ""
                    activity.binding.medalReceiveView.setOnClickListener(
                        TaskDetailClickListener(
                            activity,
                            1
                        )
                    )
                }
            }
        }
    }
}
