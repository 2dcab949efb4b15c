/*
 * Receives the reply to either a skip request (action 0) or a special-data load (any other
 * action). On success, skip moves to the next item. A load stores the data, positions itemIndex,
 * wires the retry action, shows the first item and queues the bottom-layout reveal. end()
 * dismisses the loading dialog in both cases.
 */
package com.cylazo.ai

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.nextAction
import com.cylazo.ext.toJson2
import com.cylazo.model.AiSpecialData

class AiQaSpecialCallback(private val activity: AiQaActivity, private val action: Int) : HttpCallBack<Any?>() {
    override fun end() {
        when (action) {
            0 -> {
                // After a skip, the skip view hidden before the request is shown again, whether or
                // not the request succeeded.
                ui.ViewUtils.show(activity.binding.topSkipView)
                activity.dismissLoadingDialog()
            }

            else -> {
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun success(obj: Any?) {
        when (action) {
            0 -> {
                // The cast throws if the reply is not a String; the value itself is never used.
                obj as String
                with(activity) {
                    showNextItem(false)
                }
            }

            else -> {
                obj as AiSpecialData
                with(activity) {
                    // An id that is already set is kept; the reply's id, or an empty string, fills
                    // it only when it is empty.
                    if (specialId.isEmpty()) {
                        specialId = obj.special_id ?: ""
                    }
                    specialData = obj
                    // Positions itemIndex one below the first item with status 1: found at index 2
                    // gives 1, found at 0 gives -1. If no item matches, itemIndex keeps its old
                    // value.
                    obj.items?.let { list ->
                        val item = list.firstOrNull { it.status == 1 }
                        if (item != null) {
                            itemIndex = list.indexOf(item)
                            if (itemIndex >= 0) {
                                itemIndex--
                            }
                        }
                    }
                    // A retry from the chat view resends through action 0 of AiQaActionFunction.
                    binding.aiChatView.setRetryBack(AiQaActionFunction(this, 0))
                    showNextItem(true)
                    ui.ViewUtils.show(binding.topContentLayout)
                    showMessage(toJson2(obj))
                    // nextAction is given 3000 and action 1, which shows the lesson bottom layout
                    // and the skip view.
                    nextAction(3000, AiQaActionFunction(this, 1))
                }
            }
        }
    }
}
