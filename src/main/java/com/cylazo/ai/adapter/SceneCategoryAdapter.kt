/*
 * Binds SceneCategory rows as text chips with a rounded background in a night or day colour. The
 * skeleton base adapter inflates a placeholder layout until data arrives. Each bound row passes
 * its position and category to MultiClickListener mode 2.
 */
package com.cylazo.ai.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SkeletonBindingAdapter
import app.binding2.AdapterAiSparringBinding
import app.binding2.DefaultItemBgBinding
import com.cylazo.ai.fragment.AdapterCallback
import com.cylazo.model.SceneCategory
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils

/**
 * The scene categories of the AI tab, with skeleton rows until they load; a tap reports the
 * category through clickListener.
 */
class SceneCategoryAdapter(val clickListener: AdapterCallback<SceneCategory>) :
    SkeletonBindingAdapter<Any, ViewBinding>(AdapterAiSparringBinding::inflate, DefaultItemBgBinding::inflate) {

    var selectedPosition = 0
    private val itemColor = if (LocalDataUtil.isNightMode()) "#303132" else "#F7F8F8"
    private var cornerRadius = 10f

    override fun onItemBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        // The radius is recomputed in pixels when an item binding is created, replacing the 10f
        // start value; 10 dp at density 3 gives 30 px.
        cornerRadius = DensityUtils.dpToPx(parent.context, 10).toFloat()
    }

    override fun onBindItem(binding: ViewBinding, item: Any, position: Int) {
        binding as AdapterAiSparringBinding
        item as SceneCategory
        binding.aiSparringTextView.text = item.name ?: ""
        binding.aiSparringTextView.background = DrawableUtil.create(itemColor, cornerRadius)
        binding.aiSparringTextView.setOnClickListener(MultiClickListener(this, position, item, 2))
    }
}
