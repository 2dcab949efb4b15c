/*
 * Builds a position-dispatching callback: position 3 hands over only the model, and every other
 * position is forwarded along with the model.
 */
package com.cylazo.ailesson.adapter

import com.cylazo.model.ChatMessageModel

// 选项 3 单独处理，其余选项提交思考状态。
private fun aiLessonSetAiTextCallback(adapter: AiLessonChatAdapter, model: ChatMessageModel): (Int) -> Unit = { position: Int ->
    if (position == 3) {
        adapter.callShowSparring(model)
    } else {
        adapter.callSubmitThink(model, position)
    }
}
