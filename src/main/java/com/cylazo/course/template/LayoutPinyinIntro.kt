/*
 * Builds a pinyin introduction screen from one PinYinStartModelItem: an optional header, a title,
 * an image and a text block taken from target_pyintro. The image and its night-mode overlay get
 * the same size, derived from the screen width. The image is loaded only when a file name is
 * given. Hint content comes from target_pyintro.help.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import ui.hide as gone
import app.ui3.setTextOrHide as setTextContent
import ui.show as visible
import com.cylazo.base.App
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import callback.CourseTemplateCallback
import callback.SupportHintsProvider
import app.binding2.PinyinIntroBinding as LayoutPinyinIntroBinding

@SuppressLint("ViewConstructor")
class LayoutPinyinIntro(context: Context, localFileDir: String, private val pinYinModel: PinYinStartModelItem) :
    BaseTemplate<LayoutPinyinIntroBinding>(context, LayoutPinyinIntroBinding::inflate, ""), CourseTemplateCallback,
    SupportHintsProvider {
    init {
        // Any exception during setup skips the remaining steps, including showAutoHelp.
        try {
            if(!pinYinModel.title.isNullOrEmpty()) {
                binding.headTitle.setTextContent(pinYinModel.title?.toDisplayText())
                binding.titleLine.visible()
            } else {
                binding.headTitle.gone()
            }
            binding.title.setTextContent(pinYinModel.target_pyintro?.title?.toDisplayText())
            val imageWidth = App.screenWidth() * 4 / 5
            // Keeps a 344:213 aspect ratio, e.g. a 360 px screen gives 288 wide and 288 * 213 /
            // 344 = 178 high after integer division.
            val imageHeight = imageWidth * 213 / 344
            binding.image.layoutParams.width = imageWidth
            binding.image.layoutParams.height = imageHeight
            // The overlay uses the image's exact size so that it covers the image fully.
            binding.imageAlpha.layoutParams.width = imageWidth
            binding.imageAlpha.layoutParams.height = imageHeight
            if(!TextUtils.isEmpty(pinYinModel.target_pyintro?.image)) {
                binding.image.loadLocalImage(localFileDir, pinYinModel.target_pyintro?.image)
                binding.image.visible()
                // dimming overlay over the image in night mode
                if (nightMode) {
                    binding.imageAlpha.visible()
                }
            }
            binding.text.setTextContent(pinYinModel.target_pyintro?.text?.toDisplayText())
            showAutoHelp()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnswerChecked(isExecuteTest: Boolean) {
    }

    override fun shouldShowHints(): Boolean {
        return true
    }

    override fun isSkippable(): Boolean {
        return true
    }

    override fun onStateChanged(enabled: Boolean) {
    }

    /**
     * Returns null when target_pyintro is missing.
     */
    override fun getSupportHints(): LessonHelp? {
        return pinYinModel.target_pyintro?.help
    }

    override fun onModeChanged(enabled: Boolean) {
    }

}
