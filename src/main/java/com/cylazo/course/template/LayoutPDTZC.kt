/*
 * Sets up a pairing exercise: every two-character word from the exercise JSON is split, its first
 * character stays in the subject list and its second character goes into a shuffled option list.
 * Tapping an option hands it to the subject adapter, which places or removes it and tells the
 * screen whether to show or hide the submit button. The first submit checks all pairs, posts
 * result events and locks the options. On a wrong result it also shows a review of the mistaken
 * pairs with a chat button. A later submit only posts NextEvent(0).
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import ui.color
import ui.hide as loadGone
import ui.show as loadVisible
import ui.splitWords as splitPinyin
import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.CombinationPDTSubjectAdapter
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.exportDir
import com.cylazo.ext.fromJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.Combination
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.ExercisePdtBinding as LayoutPdtzcBinding
import app.binding2.PdtAnswerBinding as LayoutResultBinding
import java.io.Serializable

@SuppressLint("ViewConstructor")
class LayoutPDTZC(
    context: Context,
    localFileDir: String,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    private var index: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutPdtzcBinding>(
    context, LayoutPdtzcBinding::inflate, localFileDir, m, words, list
) {
    private val exerciseModel: ExerciseModel = m
    /**
     * Parsed once from the model's data string; if data is null an empty ExerciseJson is used, so
     * the loop below adds nothing.
     */
    private val exerciseJson = exerciseModel.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    private var selectedSubjectIndex = -1
    private var selectedOptionIndex = -1

    override fun onAnswerChecked(checked: Boolean) {}

    override fun getSupportHints(): LessonHelp {
        return exerciseModel.help
    }

    init {
        try {
            binding.title.text = exerciseModel.type?.title
            binding.comPDTSubjectRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            val layoutManager = FlexboxLayoutManager(binding.root.context)
            layoutManager.P2(0)
            layoutManager.Q2(1)
            binding.comPDTOptionsRecyclerView.layoutManager = layoutManager
            binding.submit.setColor(context.color(R.color.color_eff3f6))

            val content = mutableListOf<Combination>()
            val subject = mutableListOf<Combination>()
            // Runs before the loop, which copies item.index into each subject Combination.
            exerciseJson.initItemsIndex()
            // Each two-character word keeps its first character in the subject; the second becomes an option
            for (item in exerciseJson.items) {
                // Spaces are removed first, so "A B" becomes two characters and passes the size
                // check; items of any other length are skipped entirely.
                val text = item.text.replace(" ", "").toCharArray()
                val pinyin = item.pinyin_unit?.splitPinyin()
                if (text.size == 2) {
                    var pinyinText1 = ""
                    var pinyinText2 = ""
                    // Pinyin is used only when splitting yields exactly two parts; otherwise both
                    // halves stay empty strings rather than being misaligned.
                    var space = pinyin?.size ?: 0
                    if (space == 2) {
                        pinyinText1 = pinyin?.get(0) ?: ""
                        pinyinText2 = pinyin?.get(1) ?: ""
                    }
                    content.add(
                        Combination(
                            item.wordId,
                            item.index,
                            text[0].toString(),
                            pinyinText1,
                            text[1].toString(),
                            pinyinText2,
                            translation = item.translation
                        )
                    )
                    // The option carries only text, pinyin and translation, not wordId or index,
                    // so the subject adapter's toggleAnswer decides where a tapped option goes.
                    subject.add(Combination(text = text[1].toString(), pinyinText = pinyinText2, translation = item.translation))
                }
            }
            // Only the options are shuffled; the subject list keeps the JSON order, so the option
            // order does not reveal the pairing.
            subject.shuffle()
            val adapter = CombinationPDTSubjectAdapter(binding.root.context)
            binding.comPDTSubjectRecyclerView.adapter = adapter
            adapter.setItems(content)
            adapter.setListener(object : CombinationPDTSubjectAdapter.ItemClickListener {
                override fun onItemClick(position: Int, v: View) {
                }

            })

            val adapterOptions = CombinationOptionsAdapter(binding.root.context)
            binding.comPDTOptionsRecyclerView.adapter = adapterOptions
            adapterOptions.setItems(subject)
            adapterOptions.setListener(object : CombinationOptionsAdapter.OptionClickListener {
                override fun onOptionClick(position: Int, model: Combination) {
                    // A return of 0 hides the submit button and 1 shows it; any other value leaves
                    // it as it is.
                    when(adapter.toggleAnswer(model)) {
                        0 -> AnimUtil.exitToBottom(binding.submit)
                        1 -> AnimUtil.enterFromBottom(binding.submit)
                    }
                }

            })

            // Two-phase button: the first press checks and locks, and any press after locking just
            // advances with NextEvent(0).
            binding.submit.setSubmitClick {
                if (adapterOptions.getLocked()) {
                    postEvent(NextEvent(0))
                    return@setSubmitClick
                }
                // A true result is later mapped to Result.Yes and false to Result.No; the review
                // panel below is built only for false.
                val result = adapter.submitAndCheckAll()
                binding.submit.text = context.getString(R.string.exercise_analyze)
                if (!result) {
                    binding.comPDTOptionsRecyclerView.loadGone()
                    binding.comPDTSubjectEmpty.loadGone()
                    val answerBinding = LayoutResultBinding.inflate(LayoutInflater.from(context))
                    val answerAdapter = CombinationPDTSubjectAdapter(context)
                    answerAdapter.setShowAnswer(true)
                    answerBinding.recyclerViewResult.adapter = answerAdapter
                    val items = mutableListOf<Combination>()
                    content.forEach { item ->
                        if (item.answerUser != item.answerText) {
                            items.add(item)
                        }
                    }
                    answerAdapter.setItems(items)

                    // The reset flag passed to the analyze panel is the negation of the base
                    // class's getAnswerResult().
                    binding.analyzeLayout.show(
                        answerBinding.root, answerBinding.analyzeAnswerAiView,
                        aiChao = exerciseModel.type?.config?.aiChao, isReset = !getAnswerResult()
                    )

                    binding.analyzeLayout.animation =
                        AnimationUtils.loadAnimation(context, R.anim.bottom_in)
                    binding.analyzeLayout.loadVisible()
                    // Before leaving, the user's answers are written back into the JSON and
                    // re-serialized into exerciseModel.data, so the exercise_entity sent to the
                    // chat screen carries them.
                    binding.analyzeLayout.setQaClick {
                        (context as? ExerciseActivity)?.setBottomVisible(false)

                        // Inside this wrong-answer branch result is false, so answer_result is
                        // stored as false.
                        exerciseJson.answer_result = result
                        // Cleared first so repeated chat clicks do not append duplicate answers.
                        exerciseJson.my_answers.clear()
                        adapter.getAnswers().forEach {
                            exerciseJson.my_answers.add(
                                Answer(
                                    text = it.text,
                                    translation = it.translation
                                )
                            )
                        }
                        exerciseModel.data = exerciseJson.toJson()

                        val bundle = Bundle()
                        // With autoQuestion set, the capture view is saved as a timestamped PNG in
                        // exportDir and its path passed as "image"; if there is no capture view,
                        // no image key is added.
                        if (autoQuestion) {
                            (context as? ExerciseActivity)?.getCaptureView()?.let { view ->
                                val file = saveViewToFile(
                                    view,
                                    "${context.exportDir}exercise${System.currentTimeMillis()}.png"
                                )
                                bundle.putString("image", file.absolutePath)
                            }
                        }
                        bundle.putSerializable(
                            "assist", exerciseJson.items.map { it.text }.toMutableList() as Serializable
                        )
                        bundle.putString("exercise_entity", exerciseModel.toJson())
                        bundle.putBoolean("isAutoQuestion", autoQuestion)
                        // Only a VocabularyStudyActivity host gets the extra "type" key, letting
                        // the chat screen tell that source apart.
                        if (context is VocabularyStudyActivity) {
                            bundle.putString("type", "vocabulary_exercise")
                        }
                        context.startActivity(QaChatActivity::class.java, bundle)
                        // Reset after launching so a later chat click does not capture another
                        // screenshot.
                        setAutoQuestion(false)
                    }
                    binding.submit.text = context.getString(R.string.exercise_analyze)
                }
                if (!adapterOptions.getLocked()) {
                    // The events carry the graded result; ResultEvent also receives the adapter's
                    // current answers as the arrangement order.
                    val resultType = if (result) Result.Yes else Result.No
                    postEvent(PlayYesOrNoEvent(resultType))
                    postEvent(
                        ResultEvent(
                            resultType, 0.0, CoinType.Test, "",
                            true, null,
                            arrangementOrder = adapter.getAnswers()
                        )
                    )
                }
                // Locking here makes the next submit press take the early NextEvent branch.
                adapterOptions.setLocked(true)
            }

            // Falls back to 60 when the type or its countdown is null.
            val time = exerciseModel.type?.countdown ?: 60
            actionView.getTimerView()?.setTime(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
