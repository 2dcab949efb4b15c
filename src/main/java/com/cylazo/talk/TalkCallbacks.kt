package com.cylazo.talk

import com.cylazo.model.MomentModel

/**
 * The moment detail screen's answers (through ApiResultCallBack), chosen by [kind]:
 * 4: the moment detail asked for again from the screen's dialog (course CallbackDispatcher 17)
 * answered ([value], null when the request failed): the loading closes, and the moment with its
 * visibility is shown again in the comment list's header.
 */
class TalkCallbacks(
    private val activity: MomentDetailActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                activity.hideLoading()
                val model = value as MomentModel? ?: return
                activity.moment = model
                activity.visible = model.visible ?: 0
                activity.adapter.moment = model
                activity.adapter.refresh()
            }
        }
    }
}
