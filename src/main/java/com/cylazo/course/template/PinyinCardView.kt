/*
 * Builds a pinyin practice card from one PinYinStartModelItem. It shows a title, an optional image
 * sized to the screen, the target syllable with its translation, and a row of sub-items, each with
 * its own click listener. Construction also plays the target audio and enables the panel's speak
 * button when recording is allowed. Navigation never stops at this card. Recording state arrives
 * through onStateChanged.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import app.binding2.ActionPanelBinding
import app.binding2.PinyinCardBinding
import app.binding2.PinyinCardMinBinding as LayoutPinyinCardMinBinding
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import listener.ActionListener
import listener.AudioControl
import ui.hide as gone
import ui.show
import app.ui3.setVisibleOrGone as showIf
import app.ui3.setTextOrHide as showText

class PinyinCardView(
    context: Context,
    localFileDir: String,
    val modelItem: PinYinStartModelItem,
    private val actionView: ExerciseActionView,
    val actionPanel: ActionPanelBinding): BaseCardView<PinyinCardBinding>(context, PinyinCardBinding::inflate, "", null), ActionListener, AudioControl {

    /**
     * A random UUID gives each card instance its own recording key.
     */
    private val tag: String = java.util.UUID.randomUUID().toString()

    /** The recording key of this card (RecordClickListener starts its recording with it). */
    val recordTag: String get() = tag

    /**
     * Stays 0 unless target_pinyin supplies a recording value. A value above 0 is what enables the
     * speak button.
     */
    private var recordingCount = DEFAULT_VALUE

    init {
        try {
            if (!modelItem.title.isNullOrEmpty()){
                binding.headTitle.showText(modelItem.title?.withRtlMark())
                binding.titleLine.show()
            } else {
                binding.headTitle.gone()
            }
            if(modelItem.target_pinyin != null){
                recordingCount = modelItem.target_pinyin?.recording ?: DEFAULT_VALUE
                binding.title.showText(modelItem.target_pinyin?.title?.withRtlMark())
                if(!modelItem.target_pinyin?.image.isNullOrEmpty()){
                    // The image takes 8/9 of the screen width at a 23:13 aspect. For example, a
                    // 1080 px wide screen gives 960 × 542, because 12480 / 23 truncates to 542.
                    val maxWidth = App.screenWidth * 8 / 9
                    val maxHeight = maxWidth * 13 / 23
                    binding.image.layoutParams.width = maxWidth
                    binding.image.layoutParams.height = maxHeight

                    // The overlay gets the same size so it covers the image exactly.
                    binding.imageAlpha.layoutParams.width = maxWidth
                    binding.imageAlpha.layoutParams.height = maxHeight

                    // The overlay is visible only in night mode.
                    binding.imageAlpha.showIf(nightMode)

                    binding.image.loadLocalImage(localFileDir, modelItem.target_pinyin?.image)
                    binding.image.show()
                }
                binding.maxValue.setText(modelItem.target_pinyin?.text?.withRtlMark())
                binding.trValue.setText(modelItem.target_pinyin?.translation?.text?.withRtlMark())
                // The translation is shown when the "trShowOrHint" preference is true, which is
                // the default. Otherwise it keeps its layout visibility.
                if(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)){
                    binding.trValue.show()
                }
                val mainSubColor = ContextCompat.getColor(context, R.color.dy_txt_l1)
                val textMainColor = ContextCompat.getColor(context, R.color.theme)
                (context as BaseAudioActivity).playFile(modelItem.target_pinyin?.audio, false)
                binding.maxValue.setOnClickListener(PinyinGridClickListener(
                    this,
                    context,
                    localFileDir,
                    textMainColor,
                    mainSubColor))
                // Clears the layout first so each sub-item is added only once.
                binding.minValueLayout.removeAllViews()
                modelItem.target_pinyin?.items?.forEach {
                    // Inflates without attaching, then adds the view explicitly on the next line.
                    val itemBinding = LayoutPinyinCardMinBinding.inflate(LayoutInflater.from(binding.minValueLayout.context), binding.minValueLayout, false)
                    binding.minValueLayout.addView(itemBinding.root)
                    itemBinding.minValue.setText(it.text?.withRtlMark())
                    itemBinding.root.setOnClickListener(PinyinTargetClickListener(
                        this,
                        context,
                        localFileDir,
                        it,
                        mainSubColor,
                        itemBinding,
                        textMainColor
                    ))

                }
                // With no recordings allowed, the speak button is left untouched.
                if (recordingCount > 0) {
                    actionPanel.actionPanelSpeak.show()
                    actionPanel.actionPanelSpeak.setOnClickListener(RecordClickListener(this, 1))
                }
            }
            // Runs even when target_pinyin is null.
            showDelayed()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return modelItem.target_pinyin?.help
    }

    var recording = false
    /**
     * When recording starts, this schedules the recording activity's restart and stops any audio
     * that is playing.
     */
    override fun onStateChanged(value: Boolean) {
        recording = value
        if(recording){
            (context as RecordAudioActivity).scheduleRestart()
            (context as BaseAudioActivity).stopAudio()
        }
    }

    /**
     * Created after the init block, since property initialisers and init blocks run in declaration
     * order.
     */
    val cardListener = RecordResultListener2(
        this,
        context
    )

    /**
     * Always true, so previous and next move straight to the neighbouring cards.
     */
    override fun canGoPrevious(): Boolean {
        return true
    }

    override fun canGoNext(): Boolean {
        return true
    }

    /**
     * Follows the translation option toggle for the single translation line.
     */
    override fun onOptionChanged(isVisible: Boolean) {
        if(isVisible){
            binding.trValue.show()
        } else {
            binding.trValue.gone()
        }
    }

    override fun onTemplateReady(ready: Boolean) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
