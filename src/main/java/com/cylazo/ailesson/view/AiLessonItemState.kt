package com.cylazo.ailesson.view

import com.cylazo.course.playview.PlayViewItem
import com.cylazo.font.FontTextView
import com.cylazo.model.ChatMessageModel
import androidx.viewbinding.ViewBinding as a_2

/**
 * Holds the views built for one message item; the two PlayViewItems are optional and the lists
 * start empty.
 */
class AiLessonItemState(val msg: ChatMessageModel, val itemBinding: a_2, val firstItem: PlayViewItem? = null, val secondItem: PlayViewItem? = null) {
    var textView: FontTextView? = null
    val pinyinItems = ArrayList<PlayViewItem>()
    val exerciseList = ArrayList<PlayViewItem>()
}
