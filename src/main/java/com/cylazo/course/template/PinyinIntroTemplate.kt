/*
 * Shows a pinyin introduction card from a PinYinStartModelItem. It fills an optional head title,
 * the intro title and the intro text, each with an RTL mark added. A local image is sized to four
 * fifths of the screen width at a fixed aspect ratio, with a same-sized overlay shown in night
 * mode. Navigation both ways is always allowed, and hints come from the intro's help.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.cylazo.base.App
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import app.binding2.PinyinIntroBinding
import listener.ActionListener
import listener.AudioControl
import ui.hide
import app.ui3.setTextOrHide as setTextSafe
import ui.show

@SuppressLint("ViewConstructor")
class PinyinIntroTemplate(context: Context, localFileDir: String, val modelItem: PinYinStartModelItem):
        BaseCardView<PinyinIntroBinding>(context, PinyinIntroBinding::inflate, "", null),
        AudioControl, ActionListener {

    init {
        try {
            // The elvis binds before the comparison, so a null title counts as length 0 and the
            // head title is hidden. titleLine is only ever shown here, never hidden.
            if (modelItem.title?.length ?: 0 > 0) {
                binding.headTitle.setTextSafe(modelItem.title?.withRtlMark())
                binding.titleLine.show()
            } else {
                binding.headTitle.hide()
            }
            binding.title.setTextSafe(modelItem.target_pyintro?.title?.withRtlMark())

            // Integer arithmetic keeps a 344:213 ratio. For example, a 1080 px screen gives a
            // width of 864 and a height of 864 * 213 / 344 = 534.
            val imgWith = App.screenWidth * 4 / 5
            val imgHeight = imgWith * 213 / 344

            binding.image.layoutParams.width = imgWith
            binding.image.layoutParams.height = imgHeight

            // The overlay gets the same size as the image so it covers it exactly.
            binding.imageAlpha.layoutParams.width = imgWith
            binding.imageAlpha.layoutParams.height = imgHeight

            // The image is loaded and shown only for a non-empty path; the overlay appears only in
            // night mode and is otherwise left as the layout set it.
            modelItem.target_pyintro?.image?.apply {
                if (!TextUtils.isEmpty(this)) {
                    binding.image.loadLocalImage(localFileDir, modelItem.target_pyintro?.image)
                    binding.image.show()
                    if (nightMode) {
                        binding.imageAlpha.show()
                    }
                }
            }

            binding.text.setTextSafe(modelItem.target_pyintro?.text?.withRtlMark())


            // Called only after every view has its content and size.
            showDelayed()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun canGoPrevious(): Boolean = true

    override fun canGoNext(): Boolean = true

    override fun onOptionChanged(show: Boolean) {}

    override fun onStateChanged(state: Boolean) {

    }

    override fun onTemplateReady(show: Boolean) {}

    override fun getSupportHints(): LessonHelp? {
        return modelItem.target_pyintro?.help
    }
}
