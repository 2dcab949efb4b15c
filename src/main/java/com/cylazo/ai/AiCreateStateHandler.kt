/*
 * Acts as one function object that several AI screens hand to asynchronous calls. The integer type
 * fixed at construction picks the branch of invoke and decides how first, second and the delivered
 * value are cast, and every cast is unchecked. Branches 0 and 3 show either a start or submit
 * button or updateChaoView, based on the user's is_chao flag and the config's strategy, and record
 * the choice in the updateChaoView tag. The default branch does the same job for translation
 * through freeNumLayout and the aiInputOkView tag. Branches 1, 2, 5, 10 and 11 launch a delivered
 * Class, while the rest update image recognition, QA or report screens.
 */
package com.cylazo.ai

import android.os.Bundle
import android.view.View
import app.async.ActionRunnable
import com.jalvemex.library.R.anim
import com.cylazo.R.string
import com.cylazo.ext.nextAction
import com.cylazo.model.AiData
import com.cylazo.model.AiSceneConfig
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiTransConfig
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.EssayConfig
import com.cylazo.model.User
import java.io.Serializable
import ui.ViewUtils

/**
 * Shared callback for the AI screens; [type] selects the action and
 * [first] / [second] carry the objects that action works on.
 */
class AiCreateStateHandler(
    val type: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {

    /**
     * Used by the custom-scene screen. It fixes type 1 and stores the bundle as first and the
     * activity as second, the order branch 1 casts them back in; branches 2, 5, 10 and 11 expect
     * the activity first instead.
     */
    constructor(activity: AiCustomCreateActivity, bundle: Bundle) : this(1, bundle, activity)

    /**
     * The value may be a User, a Class, an AiData, a Boolean, a ChatMessageContent or an Int,
     * depending on type. A value or stored object of the wrong class throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val config = first as AiSceneConfig
                val activity = second as AiCustomCreateActivity
                val user = value as User
                // Either condition gives the start button without a limit. It animates in with
                // bottom_enter unless visibilityOf returns 0, and the upgrade and free-count views
                // are hidden. Tag 0 goes with a hidden updateChaoView and tag 1 with a shown one.
                if (user.is_chao == 1 || config.strategy == 1) {
                    val startView = activity.binding.aiCustomStartView
                    if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(startView, "aiCustomStartView", startView, "view") != 0) {
                        com.huawei.hms.adapter.PrefsHelper.showWithAnimation(startView.context, anim.bottom_enter, startView, startView)
                    }
                    ViewUtils.gone(activity.binding.updateChaoView)
                    ViewUtils.gone(activity.binding.freeNumView)
                    activity.binding.updateChaoView.tag = 0
                    return
                }
                // Strategy 1 returned above, so only 0 and 2 reach this branch; any other strategy
                // leaves all three views untouched.
                when (config.strategy) {
                    0, 2 -> {
                        if (config.strategy == 2) {
                            // A null free_num counts as 0. With strategy 2 and free_num 3, the
                            // formatted count is shown next to the start button and the method
                            // returns. With free_num 0 it falls through to the upgrade prompt,
                            // just as strategy 0 does.
                            val freeNum = config.free_num ?: 0
                            if (freeNum > 0) {
                                ViewUtils.setText(
                                    activity.binding.freeNumView,
                                    String.format(activity.getString(string.free_num_format), freeNum)
                                )
                                ViewUtils.show(activity.binding.freeNumView)
                                val startView = activity.binding.aiCustomStartView
                                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(startView, "aiCustomStartView", startView, "view") != 0) {
                                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(startView.context, anim.bottom_enter, startView, startView)
                                }
                                ViewUtils.gone(activity.binding.updateChaoView)
                                activity.binding.updateChaoView.tag = 0
                                return
                            }
                        }
                        // It animates in only when it is not already VISIBLE, so repeated
                        // callbacks do not replay the animation.
                        activity.binding.updateChaoView.tag = 1
                        val updateChaoView = activity.binding.updateChaoView
                        if (updateChaoView.visibility != View.VISIBLE) {
                            com.huawei.hms.adapter.PrefsHelper.showWithAnimation(updateChaoView.context, anim.bottom_enter, updateChaoView, updateChaoView)
                        }
                        ViewUtils.gone(activity.binding.aiCustomStartView)
                        ViewUtils.gone(activity.binding.freeNumView)
                    }
                }
            }
            1 -> {
                val activity = second as AiCustomCreateActivity
                val bundle = first as Bundle
                // Launches the class delivered as value with the stored bundle and request code
                // 12.
                ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
            }
            2 -> {
                val activity = first as AiEssayInputActivity
                val bundle = second as Bundle
                ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
            }
            3 -> {
                val config = first as EssayConfig
                val activity = second as AiEssayInputActivity
                val user = value as User
                // Same gating as branch 0, applied to the essay submit button instead of the start
                // button.
                if (user.is_chao == 1 || config.strategy == 1) {
                    val submitView = activity.binding.aiEssaySubmitView
                    if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(submitView, "aiEssaySubmitView", submitView, "view") != 0) {
                        com.huawei.hms.adapter.PrefsHelper.showWithAnimation(submitView.context, anim.bottom_enter, submitView, submitView)
                    }
                    ViewUtils.gone(activity.binding.updateChaoView)
                    ViewUtils.gone(activity.binding.freeNumView)
                    activity.binding.updateChaoView.tag = 0
                    return
                }
                when (config.strategy) {
                    0, 2 -> {
                        if (config.strategy == 2) {
                            val freeNum = config.free_num ?: 0
                            if (freeNum > 0) {
                                ViewUtils.setText(
                                    activity.binding.freeNumView,
                                    String.format(activity.getString(string.free_num_format), freeNum)
                                )
                                ViewUtils.show(activity.binding.freeNumView)
                                val submitView = activity.binding.aiEssaySubmitView
                                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(submitView, "aiEssaySubmitView", submitView, "view") != 0) {
                                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(submitView.context, anim.bottom_enter, submitView, submitView)
                                }
                                ViewUtils.gone(activity.binding.updateChaoView)
                                activity.binding.updateChaoView.tag = 0
                                return
                            }
                        }
                        activity.binding.updateChaoView.tag = 1
                        val updateChaoView = activity.binding.updateChaoView
                        if (updateChaoView.visibility != View.VISIBLE) {
                            com.huawei.hms.adapter.PrefsHelper.showWithAnimation(updateChaoView.context, anim.bottom_enter, updateChaoView, updateChaoView)
                        }
                        ViewUtils.gone(activity.binding.aiEssaySubmitView)
                        ViewUtils.gone(activity.binding.freeNumView)
                    }
                }
            }
            4 -> {
                val position = first as Int?
                val activity = second as AiImageRecognitionDetailActivity
                val user = value as User
                // Only position 0 can be locked, and only when is_chao is not 1; a null position
                // or any other index counts as unlocked. For example, position 0 with is_chao 0
                // shows lockLayoutView.
                val unlocked = position == null || position != 0 || user.is_chao == 1
                val adapter = activity.wordAdapter
                ViewUtils.showIf(activity.binding.lockLayoutView, !unlocked)
                // Reads the visibility that showIf just set, so while the lock is shown both
                // navigation arrows stay hidden.
                if (activity.binding.lockLayoutView.visibility == View.VISIBLE) {
                    ViewUtils.gone(activity.binding.nextWordView)
                    ViewUtils.gone(activity.binding.preWordView)
                } else {
                    // Next is hidden on the last item and previous on the first. With 4 items and
                    // selectedPosition 3, only the previous arrow shows; with a single item,
                    // neither does.
                    ViewUtils.showIf(
                        activity.binding.nextWordView,
                        !(adapter.selectedPosition >= adapter.items.size - 1)
                    )
                    ViewUtils.showIf(activity.binding.preWordView, !(adapter.selectedPosition <= 0))
                }
            }
            5 -> {
                val activity = first as AiImageRecognitionDetailActivity
                val bundle = second as Bundle
                ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
            }
            6 -> {
                val activity = first as AiImageRecognitionDetailActivity
                val buffer = second as StringBuffer
                val data = value as AiData
                // Posts an ActionRunnable built from the data, code 15, the activity and the
                // buffer through runOnUiThread.
                activity.runOnUiThread(ActionRunnable(data, 15, activity, buffer))
            }
            7 -> {
                val activity = first as AiImageRecognitionDetailActivity
                val strCodeStr = second as String
                // On success, AiImageDetailRunnable with code 1 runs on the image scroll view
                // after 100 ms.
                if (value as Boolean) {
                    activity.binding.scrollViewImage.postDelayed(AiImageDetailRunnable(activity, 1), 100L)
                } else {
                    // retry at most five times
                    val count = activity.pageIndex
                    // pageIndex serves as the failure counter. Each failure while it is below 5
                    // increments it and reloads the same photo after 2000 ms, and once it reaches
                    // 5 nothing more is scheduled.
                    if (count < 5) {
                        activity.pageIndex = count + 1
                        activity.nextAction(2000L) {
                            activity.loadPhoto(strCodeStr)
                        }
                    }
                }
            }
            8 -> {
                val activity = first as AiQaActivity
                val text = second as String
                val content = value as ChatMessageContent
                // Passes the message's participle and pinyin, together with the text stored as
                // second, to the record status view.
                activity.binding.aiRecordTextStatusView.setRecordFlowText(content.participle, content.pinyin, text)
            }
            9 -> {
                val data = first as AiSpecialData
                val activity = second as AiQaReportActivity
                val index = value as Int
                val bundle = Bundle()
                // A null type is stored as an empty string.
                bundle.putString("type", data.type ?: "")
                // The index comes from value and must lie inside items. A null items list throws
                // at the !!, and an element that is not Serializable fails the cast.
                bundle.putSerializable("model", data.items!![index] as Serializable)
                ViewUtils.launchActivity(activity, AiQaDetailActivity::class.java, bundle, 12)
            }
            10 -> {
                val activity = first as AiQaStartActivity
                val bundle = second as Bundle
                ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
            }
            11 -> {
                val activity = first as AiTransActivity
                val bundle = second as Bundle
                ViewUtils.launchActivity(activity, value as Class<*>, bundle, 12)
            }
            else -> {
                // Any type not matched above lands here, the translation screen's gating. is_chao
                // 1 or strategy 1 hides the free-count layout and sets the aiInputOkView tag to 1.
                val config = first as AiTransConfig
                val activity = second as AiTransActivity
                val user = value as User
                if (user.is_chao == 1 || config.strategy == 1) {
                    ViewUtils.gone(activity.binding.freeNumLayout)
                    activity.binding.aiInputOkView.tag = 1
                    return
                }
                when (config.strategy) {
                    0 -> {
                        // Strategy 0 also hides the layout but sets the tag to 0.
                        ViewUtils.gone(activity.binding.freeNumLayout)
                        activity.binding.aiInputOkView.tag = 0
                    }
                    2 -> {
                        // remainingCount is set from free_num, with null read as 0, before
                        // startTranslate runs. Strategies other than 0 and 2 change nothing.
                        activity.remainingCount = config.free_num ?: 0
                        activity.startTranslate()
                    }
                }
            }
        }
    }
}
