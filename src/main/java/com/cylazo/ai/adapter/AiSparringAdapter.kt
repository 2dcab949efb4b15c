/*
 * Shows SceneCategory entries as text rows, with one position highlighted by a filled background,
 * white text and larger size. selectedPosition starts at 0, so the first row is highlighted before
 * any tap. A tap or selectItem calls onItemClick, moves selectedPosition and rebinds every row
 * with notifyDataSetChanged. onBindingCreated replaces cornerRadius with a pixel value from the
 * parent context.
 */
package com.cylazo.ai.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextColorRes
import com.cylazo.R
import com.cylazo.model.SceneCategory
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils
import app.binding2.AdapterAiSparringBinding

class AiSparringAdapter(
    private val items: ArrayList<SceneCategory>,
    private val onItemClick: (SceneCategory) -> Unit
) : BaseBindingAdapter<AdapterAiSparringBinding, SceneCategory>(AdapterAiSparringBinding::inflate) {
    private var selectedPosition = 0
    /**
     * Chosen once when the adapter is built, so a later night-mode change only shows up in a new
     * adapter.
     */
    private val unselectedColor = if (LocalDataUtil.isNightMode()) "#303132" else "#F7F8F8"
    /**
     * Holds 10 until onCreateView converts 10 through DensityUtils.dpToPx with the parent context.
     */
    private var cornerRadius: Float = 10f

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: AdapterAiSparringBinding, position: Int) {
        // Any exception while binding, such as a position past items.size, is printed and the row
        // stays as far as it got.
        try {
            val item = items[position]
            // A null name shows as empty text.
            binding.aiSparringTextView.text = item.name ?: ""
            // Both branches set background, text color and size, so a reused row never keeps the
            // other state's look.
            if (position == selectedPosition) {
                // 选中状态
                binding.aiSparringTextView.background = DrawableUtil.create("#19B0F8", cornerRadius)
                binding.aiSparringTextView.setTextColorRes(R.color.color_all_white)
                binding.aiSparringTextView.textSize = 15f
            } else {
                // 未选中状态
                binding.aiSparringTextView.background =DrawableUtil.create(unselectedColor, cornerRadius)

                binding.aiSparringTextView.setTextColorRes(R.color.color_textColor_4)
                binding.aiSparringTextView.textSize = 13f
            }

                // The listener keeps the position from bind time. For example, tapping row 2 calls
                // onItemClick(items[2]) and sets selectedPosition to 2. The rebind then draws row
                // 2 at 15sp and the old row at 13sp.
                binding.aiSparringTextView.setOnClickListener(View.OnClickListener { view ->
                    onItemClick(items[position])
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int =items.size

    override fun onBindingCreated(binding: AdapterAiSparringBinding, parent: ViewGroup) {
        cornerRadius = DensityUtils.dpToPx(parent.context, 10).toFloat()
    }

    // 以编程方式选中指定位置
    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        // A position outside 0 until items.size throws here. The callback fires even if the
        // position is already selected.
        val item = items[position]
        onItemClick(item)
        selectedPosition = position
        notifyDataSetChanged()
    }
}
