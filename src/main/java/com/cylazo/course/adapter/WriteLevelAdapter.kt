/*
 * Serves two row layouts from one adapter, fixed by the constructor used: a list of WordCharacter
 * items for writing practice, or a level picker of Level items. In both modes onBindItem marks one
 * row as selected and sends clicks to the function held in payload, whose parameter list depends
 * on the mode.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.cylazo.R
import com.cylazo.course.TextBookActivity
import com.cylazo.model.Level
import com.cylazo.model.WordCharacter
import app.binding2.HanziWriteItemBinding
import app.binding2.TextbookOptionsItemBinding
import ui.hide
import ui.show

class WriteLevelAdapter : SingleBindingAdapter<ViewBinding> {

    /**
     * Must be (Int) -> Unit in mode 0 and (Level, Int) -> Unit in mode 1; any other value makes
     * the as? cast null, so clicks do nothing.
     */
    var payload: Any? = null

    /**
     * Must agree with the inflate function passed to super, because onBindItem casts the binding
     * according to it.
     */
    val viewType: Int

    // In the textbook options mode these hold the selected text color,
    // the unselected text color and the selected index.
    var selectedPosition: Int
    val highlightColor: Int
    var normalColor: Int

    var models: ArrayList<Any>

    @Suppress("UNCHECKED_CAST")
    constructor(initialPosition: Int, context: Context, models: ArrayList<*>) :
        super(HanziWriteItemBinding::inflate) {
        viewType = 0
        selectedPosition = initialPosition
        this.models = models as ArrayList<Any>
        highlightColor = ContextCompat.getColor(context, R.color.text_hanzi_orange)
        normalColor = ContextCompat.getColor(context, R.color.text_hanzi_gray)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindItem(binding: ViewBinding, position: Int) {
        when(viewType) {
            0 -> {
                val i = position
                val v = binding as HanziWriteItemBinding
                // The highlight moves only when rows are rebound after selectedPosition changes.
                if (i == selectedPosition) {
                    v.hanziWriteImageView.setImageResource(R.mipmap.icon_mi_orange)
                    v.hanziWriteTextView.setTextColor(highlightColor)
                } else {
                    v.hanziWriteImageView.setImageResource(R.mipmap.icon_mi_gray)
                    v.hanziWriteTextView.setTextColor(normalColor)
                }
                v.hanziWriteTextView.text = (models[i] as WordCharacter).text
                // Reports the clicked position to the listener kept in payload
                v.root.setOnClickListener { (payload as? (Int) -> Unit)?.invoke(i) }
            }
            else -> try {
                val dataPosition = position
                val v = binding as TextbookOptionsItemBinding
                models[dataPosition].let {
                    val model = it as Level
                    // normalColor starts at -1 in this mode, so no row is marked until it is set
                    // to an index.
                    if (dataPosition == normalColor) {
                        v.levelView.setText(model.title)
                        v.levelView.setTextColor(selectedPosition)
                        v.levelSelectedView.show()
                    } else {
                        v.levelView.setText(model.title)
                        v.levelView.setTextColor(highlightColor)
                        v.levelSelectedView.hide()
                    }
                    // Reports the clicked level to the listener kept in payload
                    v.root.setOnClickListener { (payload as? (Level, Int) -> Unit)?.invoke(model, dataPosition) }
                }
            } catch (e: Exception) {
                // Cast failures are logged, and the row keeps whatever was bound before the
                // failure.
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts with an empty models list, which is filled through the mutable models property.
     */
    constructor(context: TextBookActivity) : super(TextbookOptionsItemBinding::inflate) {
        viewType = 1
        models = ArrayList()
        selectedPosition = Color.parseColor("#FFFEAC2B")
        highlightColor = Color.parseColor("#FF6C7275")
        normalColor = -1
    }

}
