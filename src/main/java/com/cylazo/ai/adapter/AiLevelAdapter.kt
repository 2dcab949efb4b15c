/*
 * Shows scene levels as text labels, colouring the label at selectedPosition differently from the
 * rest, and shapes the placeholder row shown while loading. The base adapter gets two inflaters,
 * one for item rows and one for the placeholder, and passes those bindings to onBindItem and
 * onLoadingBindingCreated. Each bound label gets a new click listener built from this adapter, its
 * position and its level.
 */
package com.cylazo.ai.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.adapter.SkeletonBindingAdapter
import app.binding2.AiLevelItemBinding
import app.binding2.DefaultItemBgBinding
import com.cylazo.R
import com.cylazo.ai.fragment.AdapterCallback
import com.cylazo.model.SceneLevel
import com.cylazo.util.AppSettings
import app.ui3.setTextColorRes
import util.dpToPx as DP

class AiLevelAdapter(val clickListener: AdapterCallback<SceneLevel>):
    SkeletonBindingAdapter<Any, ViewBinding>(
    AiLevelItemBinding::inflate,
    DefaultItemBgBinding::inflate
){

    /**
     * The highlighted row index; onBindItem is the only place that reads it, so rows already bound
     * keep their colour until they are bound again.
     */
    var selectedPosition:Int = 0

    override fun onBindItem(holder: ViewBinding, item: Any, position: Int) {
        holder as AiLevelItemBinding
        item as SceneLevel
        try {
            holder.aiLevelTextView.text = item.name ?: ""
            if (position == selectedPosition) {
                holder.aiLevelTextView.setTextColorRes(R.color.dy_txt_l1)
            } else {
                holder.aiLevelTextView.setTextColorRes(R.color.dy_txt_l3)
            }
            holder.aiLevelTextView.setOnClickListener(MultiClickListener(this, position, item, 0))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadingBindingCreated(loadingBinding: ViewBinding, parent: ViewGroup) {
        loadingBinding as DefaultItemBgBinding
        // The as? cast yields null for any other layout-param type; margins and gravity then stay
        // as inflated, while the sizes below still apply.
        val params = loadingBinding.emptyView.layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            params.marginStart = 0
            params.topMargin = 0
            params.bottomMargin = 0
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        // Sizes are in dp and converted for the parent's context: a 39dp-wide row holding a 29 by
        // 14 dp bar with 6dp corners.
        loadingBinding.root.layoutParams.width = parent.getContext().DP(39)
        loadingBinding.emptyView.layoutParams.height = parent.getContext().DP(14)
        loadingBinding.emptyView.layoutParams.width = parent.getContext().DP(29)
        // Night mode is read when the placeholder is created, so its fill matches the mode in
        // force at that moment.
        val isNight = AppSettings.isNightMode()
        val bgColor = if (isNight) "#1AFFFFFF" else "#1A000000"

        loadingBinding.emptyView.background = GradientDrawable().apply {
            setColor(Color.parseColor(bgColor))
            cornerRadius = parent.getContext().DP(6).toFloat()
        }
    }
}
