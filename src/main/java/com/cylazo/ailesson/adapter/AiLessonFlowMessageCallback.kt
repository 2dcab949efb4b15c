/*
 * Returns a per-index callback that ignores its index and stops the left play view's loading.
 */
package com.cylazo.ailesson.adapter

import com.cylazo.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.model.ChatMessageModel

// 流式输出回调：若正在显示音频 loading，则清除标记并停止 leftPlayView 的 loading。
private fun aiLessonFlowMessageCallback(model: ChatMessageModel, holderView: AiBaseChatAdapter.ChatViewHolder): (index: Int) -> Unit = { index ->
    if (model.showLoadingAudio == true) {
        // The flag is cleared first, so repeat calls for the same model skip the view lookup.
        model.showLoadingAudio = false
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).stopLoading()
    }
}
