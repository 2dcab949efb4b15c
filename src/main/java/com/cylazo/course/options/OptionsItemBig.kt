package com.cylazo.course.options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.LayoutOptionsItemBigBinding
import com.cylazo.ext.Result
import com.cylazo.ext.withRtlMark
import com.cylazo.model.ExerciseItem
import ui.hide
import ui.show

/**
 * One big cell of OptionsLayoutGridBig: the option's text with its pinyin over it, and a play
 * button when the option has audio. result tells whether this option is a right answer.
 */
class OptionsItemBig(context: Context) : FrameLayout(context) {

    val binding = LayoutOptionsItemBigBinding.inflate(LayoutInflater.from(context), this, true)

    var exerciseItem: ExerciseItem? = null
    var result: Result = Result.No
    var type: String = ""
    var canClick = true
    var subType: String? = null
    private var selectOnly = false

    val isSelectMode: Boolean
        get() = selectOnly

    fun setSelectMode(selectMode: Boolean) {
        selectOnly = selectMode
    }

    /** subType: the exercise's config subtype (kept with the item). */
    fun bind(item: ExerciseItem, subType: String?) {
        exerciseItem = item
        this.subType = subType
        binding.textView.text = (if (item.text.isNotEmpty()) item.text else item.translation ?: "").withRtlMark()
        if (item.showPinyin()) {
            binding.pinyinView.text = item.pinyin
            binding.pinyinView.show()
        } else {
            binding.pinyinView.hide()
        }
        if (item.audio.isNullOrEmpty()) {
            binding.playLayout.hide()
        } else {
            binding.playView.mPath = item.audio ?: ""
            binding.playLayout.show()
        }
    }

    /** The tap on the cell; the listener reads this view's result. */
    fun setOnItemClickListener(listener: View.OnClickListener?) {
        binding.clickView.setOnClickListener(listener)
    }
}
