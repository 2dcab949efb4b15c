package com.facebook.appevents.codeless

import android.content.Context
import android.view.Gravity
import android.view.View
import app.binding2.KewenSentenceBinding2
import app.binding2.SentencesBinding
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.options.OptionsLayoutGridDCT
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.course.template.ItemClickAdapterListener
import com.cylazo.course.template.KewenTemplate
import com.cylazo.course.template.SentenceExerciseView
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.loadLocalImage
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings
import com.igexin.sdk.Tag
import ui.ViewUtils

/**
 * The project's own posted steps (not a Facebook class), chosen by [kind]:
 * 14: the push tags (b) are set for the app (a), off the main thread.
 * 20: ExerciseTemplate's audio text (a the template, b its LessonWords) is laid out with its pinyin once the row is
 * measured; its words open their popups and join the words the template used.
 * 21: ExerciseTemplate's NO / YES items are laid out as a two-column option grid (b the context), as LayoutDCT does.
 * 26: KewenTemplate (b) scrolls to the sentence card just added (a its root).
 * 28: SentenceExerciseView (a, b the context) is set up once its scroll view is measured: the image, the sentence
 * with pinyin and translation, the listen buttons and the speak button.
 */
class a_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (a as App).pushTags(b as ArrayList<Tag>)
            }
            20 -> {
                val template = a as ExerciseTemplate
                val originalPinyin = template.binding.originalPinyin
                originalPinyin.setPinyinContent(4, template.model.audioText, template.model.audioPinyin, showPinyin = true)
                originalPinyin.setOnItemClickListener(ItemClickAdapterListener(template, b as LessonWords?))
                template.onTemplateReady(
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
                )
                template.model.audioText?.let { ViewUtils.splitWords(it) }?.forEach {
                    if (!template.history.contains(it)) template.history.add(it)
                }
            }
            21 -> {
                val template = a as ExerciseTemplate
                val optionsLayout = OptionsLayoutGridDCT(b as Context)
                    .setColumnCount(2)
                    .setTimes(template.times)
                    .setType("image")
                    .build()
                optionsLayout.setActionListener(template)
                optionsLayout.gravity = Gravity.BOTTOM
                template.binding.itemLayout.addView(optionsLayout)
                optionsLayout.model = template.model
                template.optionsLayout = optionsLayout
                for (index in 0 until optionsLayout.childCount) {
                    template.shakeViews.add(optionsLayout.getChildAt(index))
                }
            }
            26 -> {
                val root = a as View
                ((b as KewenTemplate).binding as KewenSentenceBinding2).scrollView.smoothScrollTo(0, root.bottom)
            }
            28 -> {
                val view = a as SentenceExerciseView
                val context = b as Context
                val binding = view.binding as SentencesBinding
                val panel = view.actionPanel
                binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
                val imageSize = App.screenWidth * 8 / 9
                val imageHeight = imageSize * 13 / 23
                binding.image.layoutParams.width = imageSize
                binding.image.layoutParams.height = imageHeight
                binding.imageAlpha.layoutParams.width = imageSize
                binding.imageAlpha.layoutParams.height = imageHeight
                val sentence = view.entity.sentence_entity ?: return
                val prefs = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                if (sentence.image.isNullOrEmpty()) sentence.image = view.entity.word_entity?.image
                if (!sentence.image.isNullOrEmpty()) {
                    binding.contentLayout.gravity = Gravity.CENTER_HORIZONTAL
                    binding.image.loadLocalImage(view.localFileDir, sentence.image)
                    ViewUtils.showIf(binding.imageAlpha, AppSettings.nightSwitch ?: prefs.getBoolean("nightSwitch", false))
                } else {
                    ViewUtils.gone(binding.image)
                    ViewUtils.gone(binding.imageAlpha)
                    binding.contentLayout.gravity = Gravity.CENTER
                }
                binding.trSentence.text = sentence.translation?.text ?: ""
                ViewUtils.showIf(binding.trSentence, prefs.getBoolean("trShowOrHint", true))
                binding.sentenceLayout.setData(4, sentence.text ?: "", sentence.pinyin ?: "")
                view.onTemplateReady(prefs.getBoolean("showPinYin", true))
                binding.sentenceLayout.setOnItemClickListener(ItemClickListener2 { index, itemView, value, data ->
                    DictWordHelper.showWordPopup(
                        view.words, sentence.sid.toString(), "text:$index", itemView, value, data.pinyin ?: "", data,
                        fromSentence = true
                    )
                })
                panel.actionPanelListen.mPath = sentence.audio ?: ""
                panel.actionPanelListenSpeed.mPath = sentence.audio ?: ""
                ViewUtils.showIf(panel.actionPanelListen, !sentence.audio.isNullOrEmpty())
                ViewUtils.showIf(panel.actionPanelListenSpeed, !sentence.audio.isNullOrEmpty())
                panel.actionPanelSpeak.setOnClickListener(LessonClickHandler(4, view, context))
                view.submitRecordingScore(sentence.id, "sentence")
            }
        }
    }
}
