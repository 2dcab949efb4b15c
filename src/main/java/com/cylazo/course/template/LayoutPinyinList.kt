/*
 * Builds a pinyin list lesson view from a PinYinStartModelItem. The constructor fills a header
 * title, a list title and one inflated row per item with its text, and adds an audio play control
 * and an image, both resolved against localFileDir, only when the item has them. Hints come from
 * the model's help, and the selection, answer and playback callbacks do nothing. All setup runs in
 * init, and any exception there is printed and swallowed, keeping whatever rows were already
 * added.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.ui3.setTextOrHide as applyText
import ui.hide as gone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.base.App
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.resolveFilePath
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import rc.CourseTemplateCallback
import rc.SupportHintsProvider
import app.binding2.PinyinListBinding as LayoutPinyinListBinding
import app.binding2.PinyinListItemBinding as LayoutPinyinListItemBinding

@SuppressLint("ViewConstructor")
class LayoutPinyinList(
    context: Context,
    localFileDir: String,
    private val model: PinYinStartModelItem
): BaseTemplate<LayoutPinyinListBinding>(context, LayoutPinyinListBinding::inflate, ""), CourseTemplateCallback,
    SupportHintsProvider {

    override fun onSelectedChanged(selected: Boolean) {
    }

    override fun onAnswerChecked(checked: Boolean) {
    }

    override fun onPlayStateChanged(playing: Boolean) {
    }

    init {
        try {
            // titleLine is made visible only in the non-empty branch, so with no title it keeps
            // its layout default.
            if(model.title==null||model.title!!.isEmpty()){
                binding.headTitle.gone()
            }else{
                binding.headTitle.applyText(model.title?.toDisplayText())
                binding.titleLine.visible()
            }
            binding.title.applyText(model.target_pycomb?.title?.toDisplayText())
            // images take four fifths of the screen width
            val maxWidth = App.screenWidth() * 4 / 5

            binding.listContent.removeAllViews()
            model.target_pycomb?.items?.forEach {
                // Passing false and then calling addView lets the row use the container's layout
                // params while being attached only once.
                val itemBinding = LayoutPinyinListItemBinding.inflate(
                    LayoutInflater.from(binding.listContent.context),
                    binding.listContent,
                    false
                )
                binding.listContent.addView(itemBinding.root)
                itemBinding.text.applyText(it?.text?.toDisplayText())
                // TextUtils.isEmpty treats null as empty, so the path is resolved only for a real
                // audio value.
                if(!TextUtils.isEmpty(it?.audio)){
                    itemBinding.play.mPath = localFileDir.resolveFilePath(it?.audio.toString())
                    itemBinding.play.visible()
                }
                if(!TextUtils.isEmpty(it?.image)) {
                    // With a 1080 px screen, maxWidth is 864 px. The image and its overlay share
                    // that width, so the overlay matches the image.
                    itemBinding.imageAlpha.layoutParams.width = maxWidth
                    itemBinding.image.layoutParams.width = maxWidth
                    itemBinding.image.loadLocalImage(localFileDir, it?.image)
                    itemBinding.image.visible()
                    // The overlay is visible only in night mode.
                    itemBinding.imageAlpha.visibleIf(nightMode)
                }
            }

            showAutoHelp()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * This returns null when target_pycomb or its help is absent.
     */
    override fun getSupportHints(): LessonHelp? {
        return model.target_pycomb?.help
    }

    override fun isInteractive(): Boolean = true

    override fun isSkippable(): Boolean = true
}
