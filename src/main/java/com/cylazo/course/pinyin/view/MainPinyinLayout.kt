/*
 * Fills the layout with rows of up to three lesson tiles, each a third of the given width. A tile
 * shows the title and image, plus a finished mark when learned is 1. Each tile's click goes to
 * PinyinItemClickListener, with kind 0 for a learned lesson and 1 otherwise.
 */
package com.cylazo.course.pinyin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.PinyinItemBinding
import com.bumptech.glide.Glide
import com.cylazo.model.PinYinModel
import pinyin.PinyinItemClickListener

/**
 * The pinyin lessons of the pinyin home, three to a row. A learned lesson opens its test, any
 * other one its introduction first.
 */
class MainPinyinLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(width: Int, list: List<PinYinModel>) {
        removeAllViews()
        // Seven lessons make rows of 3, 3 and 1; the last row is left short, not padded.
        list.chunked(3).forEach { models ->
            val row = LinearLayout(context)
            models.forEach { model ->
                val item = PinyinItemBinding.inflate(LayoutInflater.from(context), row, false)
                item.titleView.text = model.title
                item.finishedView.visibility = if (model.learned == 1) VISIBLE else GONE
                Glide.with(this).load(model.image).into(item.imageView)
                item.root.setOnClickListener(PinyinItemClickListener(this, model, if (model.learned == 1) 0 else 1))
                // Integer division: a width of 1000 gives tiles 333 wide.
                row.addView(item.root, LayoutParams(width / 3, LayoutParams.WRAP_CONTENT))
            }
            addView(row)
        }
    }
}
