/*
 * Builds a pinyin lesson screen from a PinYinStartModelItem: an optional heading, the combination
 * title, and one inflated row per item with text, an optional play button and an optional image.
 * All layout happens once in init, with file paths resolved against localFileDir, and moving both
 * forward and back is always allowed.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.cylazo.base.App
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.AppUtils
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import listener.ActionListener
import listener.AudioControl
import app.binding2.PinyinListItemBinding as LayoutPinyinListItemBinding
import app.binding2.PinyinListBinding
import ui.hide
import app.ui3.setVisibleOrGone as setNightMode
import app.ui3.setTextOrHide as setTextValue
import ui.show

class PinyinListView(
    context: Context,
    localFileDir: String,
    val modelItem: PinYinStartModelItem
) : ExerciseTemplateView<PinyinListBinding>(context, PinyinListBinding::inflate, "", null), AudioControl, ActionListener {

    /**
     * Null when target_pycomb or its help is absent.
     */
    override fun getSupportHints(): LessonHelp? {
            return modelItem.target_pycomb?.help
        }
    override fun canGoPrevious(): Boolean = true


    override fun canGoNext(): Boolean = true

    init {
        try {
            if (modelItem.title?.isNotEmpty() == true) {
                binding.headTitle.setTextValue(modelItem.title?.withRtlMark())
                binding.titleLine.show()
            } else {
                binding.headTitle.hide()
            }

            binding.title.setTextValue(modelItem.target_pycomb?.title?.withRtlMark())

            // Image width is four fifths of the screen, e.g. 1080 px gives 864; multiplying before
            // dividing keeps integer precision.
            val imageBase = App.screenWidth * 4 / 5
            // Cleared first so rows are never duplicated if the container already held views.
            binding.listContent.removeAllViews()
            modelItem.target_pycomb?.items?.forEach { item ->
                val itemBinding = LayoutPinyinListItemBinding.inflate(LayoutInflater.from(binding.listContent.context), binding.listContent, false)

                binding.listContent.addView(itemBinding.root)
                itemBinding.text.setTextValue(item?.text?.withRtlMark())
                // The play button gets a path and is shown only when audio is non-empty.
                if (!TextUtils.isEmpty(item?.audio)) {
                    itemBinding.play.mPath =
                        AppUtils.resolveResourcePath(localFileDir, item?.audio.toString())
                    itemBinding.play.show()
                }
                if (!TextUtils.isEmpty(item?.image)) {
                    // Image and overlay share the same fixed width; the overlay's visibility then
                    // follows nightMode.
                    itemBinding.imageAlpha.layoutParams.width = imageBase
                    itemBinding.image.layoutParams.width = imageBase
                    itemBinding.image.loadLocalImage(localFileDir, item?.image)
                    itemBinding.image.show()
                    itemBinding.imageAlpha.setNightMode(nightMode)
                }
            }

            showDelayed()
        }catch (e:java.lang.Exception){
            // Any failure stops building, and rows added before it stay on screen.
            e.printStackTrace()
        }
    }

    override fun onOptionChanged(autoPlay: Boolean) {

    }

    override fun onStateChanged(state: Boolean) {

    }

    override fun onTemplateReady(isReady: Boolean) {

    }
}
