/*
 * Builds a lesson card that introduces one Hanzi from the lesson's hanzi_intro_entity: a
 * screen-sized image, title, pinyin, character text, translation, description, an optional audio
 * play view, and a continue button whose click calls next(). All binding happens in the init
 * block. Any exception there is printed and swallowed, so a failing field leaves the card partly
 * filled. After construction, the overridden callbacks toggle the pinyin and translation views and
 * update the play view's drawables.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import app.binding2.LayoutHanziIntroBinding
import com.jalvemex.library.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.loadImage
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import listener.ActionListener
import listener.AudioControl
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show

class HanziIntroTemplate(context: Context, localFileDir: String, m: LessonEntity) :
    BaseCardView<LayoutHanziIntroBinding>(context, LayoutHanziIntroBinding::inflate, localFileDir, m), AudioControl, ActionListener {
    init {
        try {
            showDelayed()
            // When hanzi_intro_entity is null, the whole block is skipped and none of these views
            // is filled or shown.
            m.hanzi_intro_entity?.apply {

                // The image takes 8/9 of App.screenWidth and keeps a 322:182 aspect ratio. For example, with
                // App.screenWidth = 900, w = 800 and h = 800 * 182 / 322 = 452 after integer division.
                var w = App.screenWidth * 8 / 9
                var h = w * 182 / 322
                binding.imageView.layoutParams.width = w
                binding.imageView.layoutParams.height = h
                binding.imageView.loadImage(image, 0, 0)
                show(binding.imageView)


                binding.titleView.text = title ?: ""
                binding.pinyinView.text = hanzi?.pinyin ?: ""
                // Pinyin visibility follows the showPinYin boolean in the app's CylaZo
                // preferences, which is true when unset. onTemplateReady can later set it again.
                binding.pinyinView.setVisible(
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                )
                binding.textView.text = hanzi?.text ?: ""
                binding.trView.text = hanzi?.translation?.text?:""
                binding.descView.text = description ?: ""
                // The play view gets a path and is shown only when the hanzi has a non-empty audio
                // string. Its isFromUser flag is set to false.
                if(!hanzi?.audio.isNullOrEmpty()) {
                    binding.playView.mPath = hanzi?.audio?:""
                    binding.playView.setPdtYellow()
                    show(binding.playView)
                    binding.playView.isFromUser = false
                }
                binding.continueBtnView.apply {
                    // The enter animation is attached only while the button is not visible, so an
                    // already visible button is not animated again.
                    if (visibility != View.VISIBLE) {
                        animation = AnimationUtils.loadAnimation(this.context, R.anim.bottom_enter)
                        show(this)
                    }
                }
                var canNext = false
                binding.continueBtnView.setClickListener {
                    canNext = true
                    next()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun canGoPrevious(): Boolean = true

    override fun canGoNext(): Boolean = true

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun onTemplateReady(stop: Boolean) {
        binding.pinyinView.setVisible(stop)
    }

    override fun onRecordingChanged(noRecord: Boolean) {
        binding.playView.updateDrawables(noRecord)
    }

    /**
     * Only the translation view follows the option flag. Pinyin and the other texts are unchanged.
     */
    override fun onOptionChanged(show: Boolean) {
        if (show) {
            show(binding.trView)
        } else {
            hide(binding.trView)
        }
    }
}
