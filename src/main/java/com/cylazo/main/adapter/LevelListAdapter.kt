/*
 * Fills list rows from level index items. Each row highlights active items, loads the cover image
 * or falls back to the background image, splits the title on "|" into a main line and an optional
 * second line, and passes row taps to a listener if one is registered. A null item list shows zero
 * rows. Box sizes are set once for each created binding from App.screenWidth.
 */
package com.cylazo.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.show as visible
import app.ui3.setTextOrHide as showText
import ui.hide as gone
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.model.LevelIndexItem
import app.binding2.AdapterLevelListBinding

class LevelListAdapter(private val context: Context, private var items: List<LevelIndexItem>?) : BaseBindingAdapter<AdapterLevelListBinding, LevelIndexItem>(AdapterLevelListBinding::inflate) {

    /**
     * Stays null until setListener is called, and taps on rows are ignored while it is null.
     */
    private var listener: LevelListItemClickListener? = null

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun bindItem(binding: AdapterLevelListBinding, i: Int) {
        try {
            val item = items?.get(i)
            // The active flag is compared as the string "1", and a null item also takes the else
            // branch, which gives a white box with monkeyLayout hidden.
            if(item?.active == "1") {
                binding.box.setBackgroundResource(R.drawable.level_active)
                binding.monkeyLayout.visible()
            }else{
                binding.box.setBackgroundColor(Color.WHITE)
                binding.monkeyLayout.gone()
            }
            item?.apply {
                binding.image.loadImage(item.coverImage?:item.bgImage)
                // For "A|B" the list is ["A","B"], so titleText gets A and titlePinYin gets B; for
                // "A" the size is 1 and titlePinYin is hidden.
                val titleList = title?.split("|")
                if(type == "dev"){
                    binding.book.gone()
                }else{
                    binding.book.visible()
                }
                if(titleList?.size==2){
                    binding.titlePinYin.showText(titleList[1])
                }else{
                    binding.titlePinYin.gone()
                }
                binding.titleText.showText(titleList?.get(0))
                binding.summary.showText(item.summary)
                binding.root.setOnClickListener {
                    handleClick(this, it)
                }
            }
        } catch (e: Exception) {
            // Any failure while binding is only printed, so the row can stay partly bound.
            e.printStackTrace()
        }
    }

    // Sizes the cover box relative to the screen width
    override fun onBindingCreated(binding: AdapterLevelListBinding, parent: ViewGroup) {
        // With a screen width of 1080 the box is 1080*126/360 = 378 wide and 1080*149/360 = 447
        // tall; multiplying before the integer division keeps the result from rounding down to
        // zero.
        binding.box.layoutParams.width = App.screenWidth * 126/360
        binding.monkeyLayout.layoutParams.width = App.screenWidth * 126/360
        binding.box.layoutParams.height = App.screenWidth * 149/360
    }

    fun setListener(listener: LevelListItemClickListener?) {
        this.listener = listener
    }

    private fun handleClick(item: LevelIndexItem, view: View) {
        listener?.onItemClick(item)
    }

    interface LevelListItemClickListener {
        fun onItemClick(item: LevelIndexItem)
    }

}
