/*
 * Keeps one chat message together with its view binding and optional play views, plus view
 * references collected while it is bound.
 */
package com.cylazo.ailesson.view

import app.binding2.AiLessonMsgExerciseBinding
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.font.FontTextView
import com.cylazo.model.ChatMessageModel
import androidx.viewbinding.ViewBinding

class AiLessonItemState(val message: ChatMessageModel, val binding: ViewBinding, val playView: PlayViewItem? = null, val userPlayView: PlayViewItem? = null) {
    var trView: FontTextView? = null
    /**
     * Starts empty and is filled by whoever binds the item.
     */
    val flowLayouts = ArrayList<RecyclerFlowLayout>()
    val exerciseBindings = ArrayList<AiLessonMsgExerciseBinding>()
}
