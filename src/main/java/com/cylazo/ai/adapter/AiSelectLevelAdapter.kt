/*
 * Shows selectable levels as rounded rows. The row whose id matches currentLevelId gets a tinted
 * fill, the check view and the highlight colour; the other rows get a plain fill chosen by night
 * mode. A tap hands the row position to callback.callback. The secondary constructor wraps a
 * (Level) -> Unit, so that position is turned back into a level. The corner radius lives in a
 * field: it is set from the parent's density when a binding is created and read on every bind.
 */
package com.cylazo.ai.adapter

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.camera.camera2.adapter.h_2
import app.adapter.SingleBindingAdapter
import app.binding2.AiSelectLevelBinding2
import com.cylazo.R
import com.cylazo.model.Level
import com.cylazo.util.AppSettings
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import util.dpToPx as DP

class AiSelectLevelAdapter(context:Context, val currentLevelId:String, val levels:ArrayList<Level>?, val callback: h_2):SingleBindingAdapter<ViewBinding>(AiSelectLevelBinding2::inflate){

    /** The level dialog of AiDialog.selectLevel: a tapped row hands its level to [back]. */
    constructor(context: Context, currentLevelId: String, levels: ArrayList<Level>?, back: (Level) -> Unit) :
        this(context, currentLevelId, levels, object : h_2(10, null, null) {
            // getOrNull stops a null list or an out-of-range position from calling back.
            override fun callback(position: Int) {
                levels?.getOrNull(position)?.let(back)
            }
        })

    var selectedIndex = -1
    val selectedColor = Color.parseColor("#19B0F8")
    val bgColor:String
    /**
     * Starts as the bare number 17; onBindingCreated replaces it with 17dp converted to pixels.
     */
    var radius = 17
    init {
        val isDarkMode = AppSettings.isNightMode()
        bgColor = if (isDarkMode) "#3B3C3E" else "#F7F8F8"
        // The elvis only covers a null list, which gives index 0 with no rows. A list with no
        // matching id gives -1, so no row is marked. Ids are compared as strings, so a Level id of
        // 3 matches "3".
        selectedIndex = levels?.indexOfFirst {
            it.id.toString() == currentLevelId
        } ?: 0
    }

    override fun onBindingCreated(holder: ViewBinding, parent: ViewGroup) {
        radius = parent.context.DP(17)
    }

    override fun onBindItem(holder: ViewBinding, position: Int) {
        holder as AiSelectLevelBinding2
        try {
            holder.aiSelectLevelView.text = levels?.get(position)?.name
            if (position == selectedIndex) {
                holder.aiSelectLevelItemView.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#1A19B0F8"))
                    cornerRadius = radius.toFloat()
                }
                holder.aiSelectView.show()
                holder.aiSelectLevelView.setTextColor(selectedColor)
            } else {
                holder.aiSelectLevelItemView.background = GradientDrawable().apply {
                    setColor(Color.parseColor(bgColor))
                    cornerRadius = radius.toFloat()
                }
                holder.aiSelectLevelView.setTextColorRes(R.color.dy_txt_l1)
                holder.aiSelectView.hide()
            }
            holder.root.setOnClickListener {
                callback.callback(position)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return levels?.size ?: 0
    }
}
