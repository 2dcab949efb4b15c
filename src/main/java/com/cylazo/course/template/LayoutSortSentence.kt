/*
 * Runs a sentence-ordering exercise: the payload is parsed, its items are shuffled into a
 * draggable list, and the learner reorders them until a check succeeds or the attempts run out.
 * Each check compares the current item order against every accepted answer. It then records the
 * attempt in the model's answer data and posts result and sound events. After that it either
 * clears the marks for a retry or locks the list and finishes. Once graded, handleAnswer builds
 * the analysis panel: each accepted answer is shown token by token with pinyin, optional audio and
 * translation, plus a question-chat entry, and the button turns into Next. The exerciseJson item
 * list is shared state: dragging rewrites it, and grading and analysis both read it.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import app.ui3.getColorCompat as colorOf
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextOrHide as showText
import ui.splitWords as splitText
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.SortSentenceAdapter
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.animateHint
import com.cylazo.ext.cachePath
import com.cylazo.ext.fromJson
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.applyJapaneseTypeface as styleTitle
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.AnswerItemBinding2 as AnswerItemTextBinding
import app.binding2.LayoutSortSentenceBinding
import app.binding2.SortSentenceResultBinding
import util.dpToPx as dip

/**
 * 拖动排序题
 *
 * 交互：用户可拖拽多个候选项的顺序，使其组成正确答案句子。
 * @param words 当前课词（可空）
 * @param grammars 当前课语法（可空）
 */
class LayoutSortSentence(context: Context, private val exerciseModel: ExerciseModel, actionView: ExerciseActionView, private var remainingCount:Int, words: LessonWords?, grammars: List<LessonWordGrammarEntity>?) : BaseTemplate<LayoutSortSentenceBinding>(context, LayoutSortSentenceBinding::inflate,"", exerciseModel, words, grammars) {

    /**
     * A null data string falls back to a default ExerciseJson.
     */
    private val exerciseJson = exerciseModel.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    /**
     * Distinct tokens from all item texts, in order of first appearance; sent to the question chat
     * as "assist".
     */
    private val assistWords = arrayListOf<String>()
    private var adapter: SortSentenceAdapter? = null
    /**
     * Set once the final attempt is graded, so later button presses return at once.
     */
    private var locked = false
    /**
     * Exposes the same parsed instance that dragging and grading change.
     */
    val model get() = exerciseJson
    override fun getSupportHints(): LessonHelp = exerciseModel.help

    override fun onAnswerChecked(checked:Boolean){
        adapter?.notifyDataSetChanged()
    }

    init {
        try {
            showAutoHelp()
            // Seconds handed to the timer countdown below; 20 when the type or its countdown is
            // absent.
            val childCount = exerciseModel.type?.countdown ?: 20
            binding.title.text = exerciseModel.type?.title ?: ""
            binding.title.styleTitle()

            // Indexes are assigned before shuffling, so each item keeps the identity the answer
            // lists refer to after its position changes.
            exerciseJson.initItemsIndex()
            exerciseJson.shuffle()
            adapter = SortSentenceAdapter(context, exerciseJson.items, exerciseModel.id ?: "", words)
            binding.dragSortListView.adapter = adapter
            // The adapter state is reset on every drop, even one that lands where it started.
            binding.dragSortListView.setDropListener { from, to ->
                adapter?.updateState(0, true)
                // Removing then inserting at the target shifts the rest, e.g. moving 0 to 2 on
                // [A,B,C] gives [B,C,A].
                if (from != to) {
                    val item = exerciseJson.items[from]
                    exerciseJson.items.remove(item)
                    exerciseJson.items.add(to, item)
                    adapter?.setData(exerciseJson.items)
                }
            }
            binding.exerciseBtnLayout.setOnBtnClick {
                try {
                    // Returns before the attempt counter changes, so taps after the final grade
                    // cost nothing.
                    if (locked) return@setOnBtnClick
                    postEvent(LockOptionsEvent())
                    // Starting at 2, a first wrong check leaves 1 and allows a retry; a second
                    // wrong check leaves 0 and ends the exercise.
                    remainingCount--
                    var result = Result.No
                    exerciseJson.my_answers.clear()
                    // Accepted answers are tried until one matches. For answers [2,0,1] and
                    // [0,2,1] with items ordered 0,2,1, the first fails at position 0 and the
                    // second matches, giving Yes. The per-position marks then come from the second
                    // answer.
                    exerciseJson.answers.forEach { item ->
                        if (result != Result.Yes) {
                            val answers = item.answer
                            val answerItems = arrayListOf<Int>()
                            result = Result.Yes
                            exerciseJson.items.forEachIndexed { index, answerItem ->
                                answerItems.add(answerItem.index)
                                if (answers[index] == answerItem.index) {
                                    adapter?.setItemResult(index, true)
                                } else {
                                    adapter?.setItemResult(index, false)
                                    result = Result.No
                                }
                            }
                            // answerItems holds the same current order for every answer compared,
                            // so only one copy is kept.
                            if(exerciseJson.my_answers.isNullOrEmpty()) {
                                exerciseJson.my_answers.add(Answer(answerItems))
                            }
                        }
                    }
                    // Every check appends a full snapshot, so answer_data gets one entry per
                    // attempt.
                    exerciseModel.answer_data?.add(exerciseJson.toJson())

                    // One wrong attempt clears answerResult even if a later attempt succeeds; the
                    // analysis panel reads it.
                    if (result == Result.No) {
                        answerResult = false
                    }

                    // Retry path: the marks stay visible for 500 ms before being cleared.
                    if (remainingCount > 0 && result == Result.No) {
                        runDelayed(500) {
                            adapter?.resetResults()
                            // Copies the adapter's list back into the model so the next check
                            // reads the order the adapter holds.
                            adapter?.getData()?.let {
                                model.items = it
                            }
                        }
                    } else {
                        // Final path, on a right answer or with no attempts left: dragging and
                        // editing stop, and the exercise finishes after 800 ms.
                        locked = true
                        binding.dragSortListView.isDragEnabled = false
                        adapter?.setEditable(false)
                        runDelayed(800){
                            finishExercise(result == Result.Yes)
                        }
                    }
                    // Posted on every check, retry or final, together with the yes/no sound event.
                    postEvent(ResultEvent(result, 0.0, CoinType.Test, "", true, null))

                    postEvent(PlayYesOrNoEvent(result))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            actionView.getTimerView()?.let { timer ->
                timer.startCountdown(childCount)
            }

            // Delayed one second so rows are laid out before the first row is animated and
            // visibility is measured.
            runDelayed(1000) {
                if (binding.dragSortListView.childCount > 0) {
                    binding.dragSortListView.getChildAt(0).animateHint()
                }
                // The scroll-down button jumps to the last row, count minus one.
                if (binding.dragSortListView.isListScrollable()) {
                    binding.scrollDown.visible()
                    binding.scrollDown.setOnClickListener {
                        binding.dragSortListView.setSelection((adapter?.count ?: 1) - 1)
                    }
                }
            }

            // Fills assistWords, dropping tokens already seen in earlier items.
            exerciseJson.items.forEach {
                val chars = it.text.splitText()
                chars.forEach { char ->
                    if (!assistWords.contains(char)) {
                        assistWords.add(char)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed after the try block, so the adapter redraws even if setup failed part way.
        onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
    }

    /**
     * 解析渲染：逐个答案展示各选项的文字与拼音；
     * 若题目类型配置启用 answerAudio 且存在答案音频则播放。
     */
    override fun handleAnswer(model: ExerciseModel?, words: List<LessonWordGrammarEntity>?, result: Boolean?): Boolean {
        // Outside a course context nothing is shown and false is returned.
        if(!isCourseContext(result)){
            return false
        }
        adapter?.markAnswered()
        val analyzeAnswerBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
        // The last flag is true when any attempt was wrong.
        binding.analyzeLayout.showAnswer(analyzeAnswerBinding.root, analyzeAnswerBinding.analyzeAnswerAiView, result, model?.type?.config?.aiChao, !answerResult)
        // The result and the current item order are written into model.data before it is
        // serialized into the bundle.
        binding.analyzeLayout.setQaClick {
            (context as? ExerciseActivity)?.setActive(false)
            exerciseJson.answer_result = result
            model?.data = exerciseJson.toJson()
            val bundle = Bundle()
            // A screenshot is attached only while autoQuestion is set. It is reset after opening,
            // so later taps send no image.
            if(autoQuestion) {
                ((context as? ExerciseActivity)?.getScreenshotView())?.let {
                    val imageFile =
                        it.saveViewToFile("${context.cachePath()}exercise${System.currentTimeMillis()}.png")
                    bundle.putString("image", imageFile.absolutePath)
                }
            }
            bundle.putSerializable("assist", assistWords)
            bundle.putString("exercise_entity", model?.toJson() ?: "")
            bundle.putBoolean("isAutoQuestion", autoQuestion)
            context.openActivity(QaChatActivity::class.java, bundle)
            autoQuestion = false
        }
        AnimUtil.enterFromBottom(binding.analyzeLayout)
        val answerTexts = arrayListOf<String>()
        // Each accepted answer's index list is walked in order, and the item with a matching index
        // becomes one result row. The rows therefore follow the answer's order, not the learner's.
        exerciseJson.answers.forEach { item ->
            item.answer.forEachIndexed { _, index ->
                exerciseJson.items.forEach { answerItem ->
                    if (index == answerItem.index) {
                        val analyzeAnswerLayout = analyzeAnswerBinding.analyzeAnswerLayout
                        val itemBinding = SortSentenceResultBinding.inflate(
                            LayoutInflater.from(analyzeAnswerLayout.context),
                            analyzeAnswerLayout,
                            false
                        )
                        analyzeAnswerLayout.addView(itemBinding.root)
                        val answerItemsView = arrayListOf<View>()
                        // Text and pinyin are split alike and paired by position; a token with no
                        // pinyin at its position gets an empty string.
                        val pinyins = answerItem.pinyin.splitText()
                        var text = ""
                        answerItem.text.splitText().forEachIndexed { i, s ->
                            val itemTextBinding = AnswerItemTextBinding.inflate(LayoutInflater.from(context))
                            val itemTextPinyin = pinyins.getOrElse(i){ "" }
                            itemTextBinding.answerItemPinYinView.showText(itemTextPinyin)
                            itemTextBinding.answerItemTextView.showText(s)
                            if (!s.isPunctuation()) {
                                itemTextBinding.dottedLineView.visible()
                            }
                            text += s
                            itemTextBinding.root.setOnClickListener {
                                playItemAudio(model, answerItem, i, itemTextBinding, s, itemTextPinyin)
                            }
                            answerItemsView.add(itemTextBinding.root)
                        }
                        // answerTexts gets one entry per item row, not per sentence, and is what
                        // the translation view receives.
                        if(text.isNotEmpty()) {
                            answerTexts.add(text)
                        }
                        // Posted so the pinyin layout has a measured width before the token views
                        // are placed.
                        itemBinding.pinyinLayout.post {
                            layoutPinyinItems(itemBinding, answerItemsView)
                        }
                    }
                }
            }
            // With several accepted answers, a 1 by 25 dp spacer follows each answer's rows, the
            // last included.
            if (exerciseJson.answers.size > 1) {
                val view = View(context)
                view.layoutParams = LinearLayout.LayoutParams(dip(1), dip(25))
                analyzeAnswerBinding.analyzeAnswerLayout.addView(view)
            }
        }
        loadDefaultAnalyze(analyzeAnswerBinding.root, result, model, words)
        // Audio plays only when the config enables it, an audio value exists and the context is a
        // BaseAudioActivity.
        if(model?.type?.config?.answerAudio == true) {
            val audio = exerciseJson.answerAudio
            audio?.let {
                (context as? BaseAudioActivity<*>)?.playAudio(it)
            }
        }
        binding.exerciseBtnLayout.setBtnText(context.getString(R.string.com_cylazo_course_next))
        binding.exerciseBtnLayout.setResult(result)
        binding.exerciseBtnLayout.setBtnTextColor(context.colorOf(R.color.textColor))
        AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
        // Rebinds the button to post NextEvent(0) in place of the grading handler.
        binding.exerciseBtnLayout.setOnBtnClick {
            postEvent(NextEvent(0))
        }
        // The translation button appears only when the config value is 1.
        when(model?.type?.config?.showTranslation?.answers){
            1 -> {
                binding.exerciseBtnLayout.showTranslationBtn(true)
                binding.exerciseBtnLayout.setTrClickListener {
                    binding.exerciseBtnLayout.setTranslationState(2)
                    analyzeAnswerBinding.analyzeAnswerTranslation.showTranslation(answerTexts, exerciseJson.translation?.answers) {
                        // State 2 holds while the translation loads. It becomes 1 on success or 3
                        // otherwise, and the panel refreshes 300 ms later.
                        binding.exerciseBtnLayout.setTranslationState(if (it) 1 else 3)
                        runDelayed(300) {
                            binding.analyzeLayout.refreshLayout(true)
                        }
                    }
                }
            }
        }
        return true
    }

    companion object{
        /**
         * Lays the token views out across the row's measured width with click handling off.
         */
        private fun layoutPinyinItems(itemBinding: SortSentenceResultBinding, answerItemsView: ArrayList<View>) {
            itemBinding.pinyinLayout.clickEnable = false
            itemBinding.pinyinLayout.layoutViews(answerItemsView, itemBinding.pinyinLayout.measuredWidth)
        }
    }

    /**
     * False only when the first and last items are both visible: with 5 items, positions 0 to 4
     * showing is not scrollable, while 0 to 3 is.
     */
    private fun ListView.isListScrollable(): Boolean {
        val totalItemsCount = this.count
        val firstVisibleItem = this.firstVisiblePosition
        val lastVisibleItem = this.lastVisiblePosition
        return !(firstVisibleItem == 0 && totalItemsCount == lastVisibleItem + 1)
    }

    /**
     * Opens a word card for the tapped token, keyed by item index and token position; token 1 of
     * the item with index 3 gives "items[3].text:1".
     */
    private fun playItemAudio(model: ExerciseModel?, item: ExerciseItem, i: Int, itemTextBinding: AnswerItemTextBinding, s: String, itemTextPinyin: String) {
        ExerciseLogger.showWordCard(
            modelWord,
            model?.id.toString(),
            "items[${item.index}].text:${i}",
            itemTextBinding.root,
            s,
            itemTextPinyin,
            null
        )
    }


}
