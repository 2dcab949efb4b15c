/*
 * Chooses and builds the view for a lesson step. Exercise models go through createTemplate, which
 * switches on the model's template key; grammar entities go through createExplainTemplate; lesson
 * videos go through createVideoTemplate, which also sizes and sets up the player. The other
 * creators fill in defaults and forward to these three, and getTemplateTitle gives a display label
 * for the same template keys. The object holds no state, and it also acts as a playback listener
 * whose callbacks do nothing.
 */
package com.cylazo.course.template

import app.ui.click.PlaybackListener
import app.binding2.KewenBinding
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.logText
import ui.hide as gone
import ui.show

object ExerciseTemplateFactory : PlaybackListener {
    /**
     * Both playback callbacks are empty, so a view given the factory as its listener gets no
     * reaction to prepare or completion events.
     */
    override fun onPrepared() {}

    override fun onCompleted() {}

    /** The grammar card's play view takes the factory as its (no-op) playback listener, written `ExerciseTemplateHelper()`. */
    operator fun invoke(): ExerciseTemplateFactory = this

    fun createTemplateWithDefaults(
        context: android.content.Context,
        localFileDir: String,
        lessonEntity: com.cylazo.model.LessonEntity?,
        exerciseData: com.cylazo.model.ExerciseModel?,
        type: String,
        actionView: PracticeViewHolder,
        index: Int,
        words: com.cylazo.model.LessonWords?,
        flags: Int,
    ): ExerciseTemplateView<*>? {
        // Only bit 0x80 of flags is read, and it drops the words. For example, flags 0x81 masks to
        // 0x80 and gives null words, while flags 0x01 masks to 0 and keeps them. Exercise refs
        // from this path are always null.
        val resolvedWords = if ((flags and 0x80) != 0) {
            null
        } else {
            words
        }
        return createTemplate(
            context,
            localFileDir,
            lessonEntity,
            exerciseData,
            type,
            actionView,
            index,
            resolvedWords,
            null,
        )
    }

    /** The review screen's names for the three factory calls below (no exercise refs). */
    fun createExerciseTemplate(
        context: android.content.Context,
        localFileDir: String,
        lessonEntity: com.cylazo.model.LessonEntity?,
        exerciseData: com.cylazo.model.ExerciseModel?,
        type: String,
        actionView: PracticeViewHolder,
        index: Int,
        words: com.cylazo.model.LessonWords?,
    ): ExerciseTemplateView<*>? = createTemplate(context, localFileDir, lessonEntity, exerciseData, type, actionView, index, words, null)

    fun createGrammarTemplate(
        context: android.content.Context,
        localFileDir: String,
        data: com.cylazo.model.LessonEntity?,
        actionView: app.binding2.ActionPanelBinding,
        actionImage: android.widget.ImageView,
        word: com.cylazo.model.LessonWords?,
    ): ExerciseTemplateView<*>? = createExplainTemplate(context, localFileDir, data, actionView, actionImage, word)

    fun createTextTemplate(
        context: android.content.Context,
        localFileDir: String,
        lessonEntity: com.cylazo.model.LessonEntity?,
        actionView: app.binding2.ActionPanelBinding,
        actionHelp: android.widget.ImageView,
        actionImage: android.widget.ImageView,
        actionTxtView: android.widget.ImageView,
        exerciseVideoHost: player.ExerciseVideoHost?,
        word: com.cylazo.model.LessonWords?,
    ): KewenPlayerView? = createVideoTemplate(context, localFileDir, lessonEntity, actionView, actionHelp, actionImage, actionTxtView, exerciseVideoHost, word)

    fun createExplainTemplate(
        context: android.content.Context,
        localFileDir: String,
        data: com.cylazo.model.LessonEntity?,
        actionView: app.binding2.ActionPanelBinding,
        actionImage: android.widget.ImageView,
        word: com.cylazo.model.LessonWords?,
    ): ExerciseTemplateView<*>? {
        data ?: return null
        // A known entity_type picks the view directly. Any other value, or null, falls through to
        // choosing by which content the entity carries.
        data.entity_type?.let {
            when(it) {
                "grammar_explain" -> return GrammarExplainTemplate(context, localFileDir, data, actionView, actionImage)
                "graphic" -> return GrammarCardView(context, localFileDir, data, actionView, actionImage)
                "grammar" -> return GrammarLessonView(context, localFileDir, data, actionView, actionImage, word)
            }
        }
        // The first non-null of the three entities is inspected. For example, a graphic entity
        // with no summary and no archives but non-empty data yields a GrammarCardView, and with
        // all three entities null the result is null.
        val grammar = data.grammar_explain_entity ?: data.graphic_entity ?: data.grammar_entity
        return if (grammar?.grammar_explain_summary != null || !grammar?.explain_archives.isNullOrEmpty()) {
            GrammarExplainTemplate(context, localFileDir, data, actionView, actionImage)
        } else if (!grammar?.data.isNullOrEmpty()) {
            GrammarCardView(context, localFileDir, data, actionView, actionImage)
        } else {
            if (grammar == null) null else GrammarLessonView(context, localFileDir, data, actionView, actionImage, word)
        }
    }

    fun createVideoTemplate(
        context: android.content.Context,
        localFileDir: String,
        lessonEntity: com.cylazo.model.LessonEntity?,
        actionView: app.binding2.ActionPanelBinding,
        actionHelp: android.widget.ImageView,
        actionImage: android.widget.ImageView,
        actionTxtView: android.widget.ImageView,
        exerciseVideoHost: player.ExerciseVideoHost?,
        word: com.cylazo.model.LessonWords?,
    ): KewenPlayerView? {
        // Without a lesson no view is built. Otherwise a view is returned even if a setup step
        // below throws.
        lessonEntity ?: return null
        val template = KewenPlayerView(
            context,
            localFileDir,
            lessonEntity,
            actionView,
            actionHelp,
            actionImage,
            actionTxtView,
            exerciseVideoHost,
            word,
        )
        // isKewen is read once, before setup, and decides both the action panel contents and
        // whether the media controls are hidden.
        val isKewen = template.isKewen
        try {
            // The video takes 11/12 of the screen width at 16:9, using integer division. For
            // example, a 1080 screen gives width 990 and height 8910 / 16 = 556. The controller
            // layout takes only the width, and pendingIndex keeps the width.
            val width = App.screenWidth * 11 / 12
            template.pendingIndex = width
            val height = width * 9 / 16
            val binding = template.binding as KewenBinding
            binding.videoLayout.layoutParams.width = width
            binding.videoLayout.layoutParams.height = height
            binding.playerView.layoutParams.width = width
            binding.playerView.layoutParams.height = height
            binding.videoBackground.layoutParams.width = width
            binding.videoBackground.layoutParams.height = height
            binding.mediaControllerLayout.layoutParams.width = width
            // The tr view is shown unless the stored preference is false, and it is also shown
            // when no value has been stored.
            if (AppContextHolder.getApp().getSharedPreferences("CylaZo", android.content.Context.MODE_PRIVATE)
                    .getBoolean("trShowOrHint", true)
            ) {
                binding.tr.show()
            } else {
                binding.tr.gone()
            }
            template.updateActionPanel(isKewen)
            template.setContent(0)
            if (!isKewen) {
                binding.mediaControllerLayout.gone()
                binding.play.gone()
            }
            template.runnable = PlayProgressUpdater(template)
            template.setupPlayer()
            template.bindActionPanel()
        } catch (exception: Exception) {
            template.playException = "${template.playException}\n load:${exception.message}"
            exception.printStackTrace()
        }
        return template
    }

    /**
     * Null data gives an empty string. Labels follow the template keys of createTemplate, but pxt
     * and xhz are refined by their config's items and subtype. A key with no label, such as dhz or
     * character_lyt, comes back unchanged.
     */
    fun getTemplateTitle(data: com.cylazo.model.ExerciseModel?): String {
        data ?: return ""
        val template = data.type?.template ?: return "${data.type?.template}"
        return when(template) {
            "lyt" -> "录音题"
            "pdt" -> "配对题"
            "xzt" -> "选择题"
            "dct" -> "对错题"
            "dht" -> "情景对话题"
            "zct" -> "找错题"
            "pxt" -> {
                when(data.type?.config?.items) {
                    "words" -> "排词成句"
                    "line" -> "排句成段"
                    else -> template
                }
            }
            "xhz" -> {
                when(data.type?.config?.subtype) {
                    "1" -> "看词汇写汉字"
                    "2" -> "看句子写汉字"
                    else -> "写汉字题型，笔顺"
                }
            }
            "writing" -> "写汉字题型"
            "chzc" -> "组词"
            "xsd" -> "选声调"
            "dwtk" -> "段落选择题"
            "pdtzc" -> "组词配对题"
            "xctk" -> "选词填空"
            "xktc" -> "选空填词"
            else -> "${data.type?.template}"
        }
    }

    fun createTemplate(
        context: android.content.Context,
        localFileDir: String,
        lessonEntity: com.cylazo.model.LessonEntity?,
        exerciseData: com.cylazo.model.ExerciseModel?,
        type: String,
        actionView: PracticeViewHolder,
        index: Int,
        words: com.cylazo.model.LessonWords?,
        exerciseRefs: ArrayList<*>?,
    ): ExerciseTemplateView<*>? {
        // A missing model is logged and yields null, and so does an unknown template key below.
        if (exerciseData == null) {
            logText("ExerciseModel == null")
            return null
        }
        // The type argument is passed only to the character_lyt and lyt views, and index is not
        // passed to the pdt, dwtk, pdtzc, writing or xhz views. For xhz, subtypes 1 and 2 get
        // ExerciseFragment2, and any other subtype, including null, gets
        // CharacterWriteExerciseView.
        when (exerciseData.type?.template) {
            "chzc" -> {
                return WordTktExerciseView(context, localFileDir, lessonEntity, exerciseData, actionView, index)
            }

            "dht" -> {
                return DhtExerciseView(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "dhz" -> {
                return InputExerciseTemplate(context, lessonEntity, exerciseData, index)
            }

            "pxt" -> {
                // If itemsAlgo is true, the word-sort view is picked whatever items says.
                // Otherwise items chooses between word and line sorting, and any other value is
                // logged and gives null.
                if (exerciseData.type?.config?.itemsAlgo == true) {
                    return SortTktExercise(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
                }
                return when (exerciseData.type?.config?.items) {
                    "words" -> SortTktExercise(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
                    "line" -> SortSentenceTemplate(context, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
                    else -> {
                        logText("no template ${exerciseData.type?.template}")
                        null
                    }
                }
            }

            "xsd" -> {
                return ChoiceAudioTemplate(context, localFileDir, lessonEntity, exerciseData, actionView, index, exerciseRefs)
            }

            "xzt" -> {
                return ChoiceTemplate(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "character_lyt" -> {
                return RecordExerciseTemplate(context, localFileDir, lessonEntity, exerciseData, type, actionView, index)
            }

            "character_xzt" -> {
                return ExerciseAnalysisTemplate(context, localFileDir, lessonEntity, exerciseData, actionView, index)
            }

            "dct" -> {
                return ExerciseTemplate(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "lyt" -> {
                return SubjectExerciseTemplate(context, localFileDir, lessonEntity, exerciseData, type, actionView, index, words, exerciseRefs)
            }

            "pdt" -> {
                return MatchExercise(context, localFileDir, lessonEntity, exerciseData, actionView, words, exerciseRefs)
            }

            "dwtk" -> {
                return FillBlankExercise(context, localFileDir, lessonEntity, exerciseData, actionView, words, exerciseRefs)
            }

            "pdtzc" -> {
                return CombinationOrderTemplate(context, localFileDir, lessonEntity, exerciseData, actionView, words, exerciseRefs)
            }

            "writing" -> {
                return WritingExerciseView(context, localFileDir, lessonEntity, exerciseData, actionView, words, exerciseRefs)
            }

            "xctk" -> {
                return ExerciseAnalysisView(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "xktc" -> {
                return TktSimpleExerciseView(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "zct" -> {
                return ExerciseFragment(context, localFileDir, lessonEntity, exerciseData, actionView, index, words, exerciseRefs)
            }

            "xhz" -> when (exerciseData.type?.config?.subtype) {
                "1", "2" -> return ExerciseFragment2(context, exerciseData, lessonEntity)
                else -> return CharacterWriteExerciseView(context, exerciseData, lessonEntity)
            }

            else -> {
                logText("no template ${exerciseData.type?.template}")
                return null
            }
        }
    }
}

/** The lesson and review screens also call the factory ExerciseTemplateHelper. */
typealias ExerciseTemplateHelper = ExerciseTemplateFactory
