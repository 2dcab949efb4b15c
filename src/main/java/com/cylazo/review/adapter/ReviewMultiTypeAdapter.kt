/*
 * Single-binding list adapter with two layouts, chosen by constructor. The list constructor gives
 * mode 0, knowledge cards bound from `KnowlIndexModel` items. The no-argument one gives mode 1,
 * lesson cards bound from `BaseLesson` items. Both read rows from `items`, `refresh` redraws every
 * row, and clicks go to `ActionClickListener` with action 4 or 5.
 */
package com.cylazo.review.adapter

import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import androidx.viewbinding.ViewBinding
import app.binding2.KnowledgeMainItemBinding
import app.binding2.ReviewLessonItemBinding
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.loadImage
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.BaseLesson
import com.cylazo.model.KnowlIndexModel
import com.cylazo.util.AppSettings
import ui.hide
import ui.show
import util.DensityUtils

class ReviewMultiTypeAdapter: SingleBindingAdapter<ViewBinding> {

    val mode: Int

    /**
     * Mode 0 uses the caller's list itself, so its changes show after `refresh`. Mode 1 starts
     * empty, for callers to fill.
     */
    val items: ArrayList<Any>

    constructor(list: ArrayList<Any>):super(KnowledgeMainItemBinding::inflate){
        mode = 0
        items = list
    }

    constructor():super(ReviewLessonItemBinding::inflate){
        mode = 1
        items = ArrayList()
    }

    /**
     * Rebinds every row, with no diffing.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int {
        return when(mode){
            0->{
                items.size
            } else->{
                items.size
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when(mode){
            1 -> {
                binding as ReviewLessonItemBinding
                // The lesson image is the screen width minus 40dp, with height at a 95:335 ratio.
                // For example, 1080px with 40dp = 120px gives width 960 and height 960·95/335 =
                // 272 by integer division.
                val width = App.screenWidth - DensityUtils.dpToPx(parent.context,40)
                val height = (width * 95) / 335
                // The existing layout params are changed in place when the view is created, before
                // its first layout.
                binding.imageView.layoutParams.width = width
                binding.imageView.layoutParams.height = height
            }
            else -> {
                super.onBindingCreated(binding, parent)
            }
        }
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when(mode){
            0->{
                binding as KnowledgeMainItemBinding
                // Any exception, including a wrong item type, is printed, and the row keeps
                // whatever it showed before.
                try{
                    val data = items[position] as KnowlIndexModel
                    // cached night setting, falling back to the stored preference
                    val nightMode = AppSettings.nightSwitch
                        ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                            .getBoolean("nightSwitch", false)
                    binding.knowlImageView.loadImage(if(nightMode) data.night_image else data.image, 0, 0)
                    binding.knowlNameView.text = data.title ?: ""
                    binding.knowlIntroView.text = data.intro ?: ""
                    binding.knowlItemView.setOnClickListener(ActionClickListener(4, data,binding))
                }catch (e:Exception){e.printStackTrace()}
            }
            else ->{
                binding as ReviewLessonItemBinding
                // Mode 1 has no catch, so an item that is not a BaseLesson throws.
                val data = items[position] as BaseLesson
                binding.title.text = data.title
                binding.level.text = data.location
                val img = data.data?.coverImage?: ""
                binding.imageView.loadImage(img, 0, 0)
                // Hidden first because rows are reused; the VIP badge shows only when `strategy`
                // is 0, and a null `strategy` keeps it hidden.
                binding.vipImage.hide()
                data.strategy?.let {
                    if (it==0){
                        binding.vipImage.show()
                    }
                }
                // Lesson rows use action 5, while knowledge rows use action 4.
                binding.root.setOnClickListener(ActionClickListener(5, data,binding))
            }
        }
    }
}
