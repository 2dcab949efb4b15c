/*
 * Lists report entries from a fixed list. Each entry shows either an exercise's text with pinyin
 * or, when the exercise has no subject, its image, plus an optional coloured grade badge. A tap on
 * a row passes that row's position to the state handler given at construction. An exception while
 * binding is printed, and the row is left as far as binding got.
 */
package com.cylazo.ai.adapter

import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.adapter.SingleBindingAdapter
import app.binding2.AiQaReportItemBinding
import com.cylazo.ai.AiCreateStateHandler
import com.cylazo.ext.fromJson
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.AiExercise
import com.cylazo.model.AiSpecialItem
import ui.hide
import ui.show

class AiQaReportAdapter(val items:ArrayList<AiSpecialItem>, val backListener:AiCreateStateHandler): SingleBindingAdapter<ViewBinding>(
    AiQaReportItemBinding::inflate,
) {
    override fun onBindItem(holder: ViewBinding, position: Int) {
        holder as AiQaReportItemBinding
        try {
            val item = items[position]
            holder.root.setOnClickListener {
                backListener(position)
            }
            // The exercise arrives as a JSON string. A null exercise or null data falls back to a
            // default AiExercise().
            val exercise = item.exercise?.data?.let { it.fromJson(AiExercise::class.java) } ?: AiExercise()
            // Each branch sets both views, so a row never keeps the visibility left by an earlier
            // bind.
            if (exercise.subject == null){
                holder.aiQaReportItemFlowLayout.hide()
                holder.aiQaReportItemImageView.show()
                holder.aiQaReportItemImageView.loadImageSizedDefault(exercise.image)
            } else {
                holder.aiQaReportItemFlowLayout.setData(
                    fontSize = 16,
                    text = exercise.subject.text,
                    pinyin = exercise.subject.pinyin,
                )
                holder.aiQaReportItemFlowLayout.show()
                holder.aiQaReportItemImageView.hide()
            }
            if (item.grade == null){
                holder.aiQaReportItemNumView.hide()
            } else {

                holder.aiQaReportItemNumView.text = item.grade.text ?: ""
                val textColor = item.grade.color ?: "#333333"
                holder.aiQaReportItemNumView.setTextColor(Color.parseColor(textColor))
                // The badge fill is the text colour with alpha 1A inserted, so #333333 becomes
                // #1A333333. This expects a six-digit colour; any other form makes parseColor
                // throw into the catch below.
                val bgColor = textColor.replace("#","#1A")
                GradientDrawable().apply {
                    setColor(Color.parseColor(bgColor))
                    cornerRadius = 200f
                }.also {
                    holder.aiQaReportItemNumView.background = it
                }
                holder.aiQaReportItemNumView.show()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
