/*
 * Shows one header row for a word's example sentence in a RecyclerView, or no row at all.
 * Assigning sentence stores it and calls notifyDataSetChanged, so getItemCount switches between 0
 * and 1 and onBindViewHolder refills the single KnowledgeItemBinding2 row from the current value.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SingleBindingHolder
import app.binding2.KnowledgeItemBinding2
import com.cylazo.model.LessonSentence
import ui.hide
import ui.show

/**
 * The header row of a word's sentence list: the sentence's text, pinyin and translation, with its
 * voice (a tap is tracked by CourseTemplate kind 2). No row while [sentence] is null.
 */
class VocabSentenceHeaderAdapter(val context: Context) : RecyclerView.Adapter<SingleBindingHolder>() {

    var sentence: LessonSentence? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = if (sentence == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleBindingHolder =
        SingleBindingHolder(KnowledgeItemBinding2.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SingleBindingHolder, position: Int) {
        // The row is bound from the current sentence; a null value binds nothing and leaves the
        // holder as it was.
        val item = sentence ?: return
        val binding = holder.binding as KnowledgeItemBinding2
        binding.text.text = item.text ?: ""
        binding.pinyin.text = item.pinyin ?: ""
        binding.translation.text = item.translation?.text ?: ""
        // A null or empty audio hides the play button. Otherwise the button gets the path and a
        // CourseTemplate action of kind 2, both set again on each bind.
        if (TextUtils.isEmpty(item.audio)) {
            binding.play.hide()
        } else {
            binding.play.show()
            binding.play.mPath = item.audio.toString()
            binding.play.setOnActionListener(CourseTemplate(this, 2))
        }
    }
}
