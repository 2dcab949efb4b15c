/*
 * Shows AI teacher roles as rows as wide as the screen, each with a name and an image picked by
 * the night setting, and passes a tapped row's AiRole to itemClick. onBindingCreated sizes each
 * new row once, and onBindItem fills in the content and the click for each position.
 */
package com.cylazo.ailesson.adapter

import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import android.view.ViewGroup
import app.binding2.AiLessonTeacherBinding
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.model.AiRole
import com.cylazo.util.AppSettings as AppPrefs

class AiLessonTeacherAdapter(
    val list: ArrayList<AiRole>,
    val itemClick: (AiRole) -> Unit
) :
    SingleBindingAdapter<ViewBinding>(AiLessonTeacherBinding::inflate) {

    /** The pick of a teacher (ActionClickListener 5). */
    val onRoleClick get() = itemClick

    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as AiLessonTeacherBinding
        try {
            val item = list[position]
            binding.aiLessonTeacherImageView.loadImage(
                if (AppPrefs.isNight()) item.night_image else item.image,
                0,
                0
            )
            binding.aiLessonTeacherNameView.text = item.name ?: ""
            // Set on every bind so that a recycled row reports the role it now shows.
            binding.itemView.setOnClickListener { itemClick(item) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as AiLessonTeacherBinding
        binding.itemView.layoutParams.width = App.screenWidth
        // Keeps a 360:226 shape, so a 1080 px wide screen gives a height of 678 px.
        binding.aiLessonTeacherImageView.layoutParams.height = App.screenWidth * 226 / 360
        super.onBindingCreated(binding, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
