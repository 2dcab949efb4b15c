/*
 * Runs a sentence-ordering exercise. The items are shuffled into a drag-sortable list, and
 * submitOrder compares the rows' index order with the model's accepted orders, marks each row,
 * records the pick and reports the result. validateAnswer then fills the analysis panel with every
 * accepted order, laid out piece by piece with pinyin, and turns the bottom button into continue.
 * The adapter made in init is shared by all these steps, and font changes rebind it while the view
 * is attached.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.runDelayed
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonErrorEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import app.binding2.AnalyzeLayoutBinding
import app.binding2.AnswerItemBinding2
import app.binding2.SortSentenceBinding2
import app.binding2.SortSentenceResultBinding
import app.course.adapter.DragTouchCallback
import app.course.adapter.ExerciseAdapter
import dragsort.SortDividerDecoration
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import ui.ViewUtils
import util.DensityUtils

@SuppressLint("ViewConstructor")
class SortSentenceTemplate(
    context: Context, val entity: LessonEntity?, m: ExerciseModel,
    actionView: PracticeViewHolder,
    private var exerciseIndex: Int,
    words: LessonWords?,
    list: List<*>?
) :
    ExerciseTemplateView<SortSentenceBinding2>(
        context,
            SortSentenceBinding2::inflate,
            "",
            entity,
            m,
            words,
            list
    ), FontChangeListener {
    private val exerciseModel: ExerciseModel = m
    /**
     * Holds the distinct characters from every item's text in first-seen order. It is filled at
     * the end of init and exposed as assistList.
     */
    private val wordsList = arrayListOf<String>()
    override val assistList: ArrayList<String> get() = wordsList
    var pinyinShown = false
    lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var adapter: ExerciseAdapter

    init {
        // Any setup exception is printed and swallowed, and onTemplateReady still runs after the
        // try.
        try {
            showDelayed()
            // Falls back to 20 when the type or its countdown is missing. The value starts the
            // timer below.
            val countdown = m.type?.countdown ?: 20
            binding.title.text = m.type?.title ?: ""
            binding.title.applyJapaneseTypeface()

            // Runs before shuffle, so each item's index is fixed before the rows are reordered.
            // submitOrder compares these indices, not row positions, with the accepted orders.
            model.initItemsIndex()
            model.shuffle()

            adapter = ExerciseAdapter(
                model.items,
                m.id ?: "",
                words,
                this
            )
            binding.dragSortRecyclerView.setItemViewCacheSize(0)
            binding.dragSortRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.dragSortRecyclerView.adapter = adapter
            binding.dragSortRecyclerView.itemAnimator = DefaultItemAnimator()
            val callback = DragTouchCallback(adapter)
            // Drag gestures on the list go through DragTouchCallback, which works on the same
            // adapter.
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.dragSortRecyclerView)
            binding.dragSortRecyclerView.addItemDecoration(SortDividerDecoration(context))
            // validateAnswer later replaces this listener with SortSentenceAction(this, 1).
            binding.exerciseBtnLayout.setActionListener(
                false,
                androidx.camera.camera2.adapter.o_2(26, this, callback)
            )
            actionView.timerView?.startCountdown(countdown)
            postDelayed2(1000L, SortSentenceAction(this, 2))
            model.items.forEach { item ->
                ViewUtils.splitChars(item.text).forEach {
                    if (!wordsList.contains(it)) wordsList.add(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reads showPinYin (default true) from the CylaZo preferences. The override below ignores
        // the flag and only redraws all rows.
        onTemplateReady(
            AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        )
    }

    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        // Clearing the pool stops rows laid out with the old font from being reused, so the full
        // rebind draws them fresh.
        binding.dragSortRecyclerView.recycledViewPool.clear()
        adapter.notifyDataSetChanged()
    }

    override fun isSpecialType(): Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is kept only while the view is attached, so a detached template gets no
        // font events.
        FontChangeDispatcher.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FontChangeDispatcher.removeListener(this)
    }
    override fun onTemplateReady(milestone: Boolean) {
        adapter.notifyDataSetChanged()
    }
    override fun validateAnswer(
        data: ExerciseModel?,
        exerciseJson: List<*>?,
        right: Boolean?
    ): Boolean {
        // Outside the course activity this returns false and changes nothing; otherwise it returns
        // true once the panel is built.
        if (!isInCourseActivity()) return false
        adapter.isDragging = true
        adapter.notifyDataSetChanged()
        val analyzeLayoutBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        // The last flag is true once submitOrder has set answerResult to false for a wrong order.
        binding.analyzeLayout.bindAnalysis(
            analyzeLayoutBinding.root,
            analyzeLayoutBinding.analyzeAnswerAiView,
            data?.type?.config?.aiChao,
            !answerResult
        )
        binding.analyzeLayout.setQaClick(androidx.compose.runtime.n_2(this, 8, right, data))

        val analyzeLayout: View = binding.analyzeLayout
        // The slide-in is set only when the panel is hidden, so a repeat call does not replay it.
        if (analyzeLayout.visibility != View.VISIBLE) {
            analyzeLayout.animation =
                AnimationUtils.loadAnimation(analyzeLayout.context, com.jalvemex.library.R.anim.bottom_enter)
            ViewUtils.show(analyzeLayout)
        }
        val answerList = arrayListOf<String>()
        // For each accepted order, each index picks the item with that index and renders it as one
        // result row. An index with no matching item adds nothing.
        model.answers.forEach {
            it.answer.forEach { index ->
                model.items.forEach { item ->
                    if (index == item.index) {
                        val analyzeAnswerLayout = analyzeLayoutBinding.analyzeAnswerLayout
                        val answerItemBinding = SortSentenceResultBinding.inflate(
                            LayoutInflater.from(analyzeAnswerLayout.context),
                            analyzeAnswerLayout,
                            false
                        )
                        analyzeAnswerLayout.addView(answerItemBinding.root)
                        val pinyinChildren = arrayListOf<View>()
                        val pinyinChildren2 = arrayListOf<String>()
                        pinyinChildren2.addAll(ViewUtils.splitChars(item.pinyin))
                        // the joined text of one answer item, used for the translation
                        var answer = ""
                        // Text and pinyin are split separately and paired by position. If the text
                        // gives three pieces and the pinyin two, the third piece gets empty
                        // pinyin.
                        val textChildren = ViewUtils.splitChars(item.text)
                        textChildren.forEachIndexed { index2, text ->
                            val binding = AnswerItemBinding2.inflate(LayoutInflater.from(context))
                            val pinyin = if (index2 < pinyinChildren2.size) pinyinChildren2[index2] else ""
                            ViewUtils.setText(binding.answerItemPinYinView, pinyin)
                            ViewUtils.setText(binding.answerItemTextView, text)
                            if (!text.isPunctuation()) {
                                ViewUtils.show(binding.dottedLineView)
                            }
                            answer += text
                            binding.root.setOnClickListener(
                                ExerciseItemClickListener(
                                    text,
                                    pinyin,
                                    index2,
                                    data,
                                    item,
                                    this,
                                    binding
                                )
                            )
                            pinyinChildren.add(binding.root)
                        }
                        // answerList gets one joined string per rendered item, in accepted-order
                        // sequence, for the translation listener below.
                        if (answer.isNotEmpty()) {
                            answerList.add(answer)
                        }
                        answerItemBinding.pinyinLayout.setClickEnable(false)
                        answerItemBinding.pinyinLayout.setViews(pinyinChildren)
                    }
                }
            }

            // With more than one accepted order, a 1 x 25 dp spacer follows each order's rows, the
            // last one included.
            if (model.answers.size > 1) {
                val spaceView = View(context)
                spaceView.layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(context, 1),
                    DensityUtils.dpToPx(context, 25)
                )
                analyzeLayoutBinding.analyzeAnswerLayout.addView(spaceView)
            }
        }
        showGrammarAnalysis(analyzeLayoutBinding.root, right, data, exerciseJson)
        // Plays only when the config flag is true, the model has audio, and the context is a
        // BaseAudioActivity.
        if (data?.type?.config?.answerAudio == true) {
            model.answerAudio?.let { audio ->
                (context as? BaseAudioActivity)?.playFile(audio, false)
            }
        }
        binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
        binding.exerciseBtnLayout.setButtonEnabled(right)
        binding.exerciseBtnLayout.setBgColor(ViewUtils.getColorCompat(context, R.color.dy_dialog))
        val exerciseBtnLayout: View = binding.exerciseBtnLayout
        if (exerciseBtnLayout.visibility != View.VISIBLE) {
            exerciseBtnLayout.animation =
                AnimationUtils.loadAnimation(exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_enter)
            ViewUtils.show(exerciseBtnLayout)
        }
        binding.exerciseBtnLayout.setActionListener(false, SortSentenceAction(this, 1))
        // The translation button appears only when showTranslation.answers is exactly 1.
        if (data?.type?.config?.showTranslation?.answers == 1) {
            binding.exerciseBtnLayout.setShowTranslation(true)
            binding.exerciseBtnLayout.setTrClickListener(
                androidx.compose.runtime.n_2(this, 9, analyzeLayoutBinding, answerList)
            )
        }
        return true
    }

    override fun getSupportHints(): LessonHelp? = exerciseModel.help

    /**
     * The check button: the rows' order is compared with every accepted order, each row is marked against the
     * order it matched (the first one when none did), the pick is saved, and 800 ms later the answer is checked.
     */
    fun submitOrder() {
        // Holds the current row order as item indices, so rows holding items 0, 2, 1 give [0, 2,
        // 1].
        val order = model.items.map { it.index }
        val matched = model.answers.firstOrNull { it.answer == order }
        val result = if (matched != null) com.cylazo.ext.Result.Yes else com.cylazo.ext.Result.No
        // Rows are marked against the matched order, or against the first accepted order when none
        // matched. Against [0, 1, 2], the order [0, 2, 1] marks only the first row correct. Rows
        // beyond the key's length, or every row when there are no accepted orders, are marked
        // wrong.
        val key = matched ?: model.answers.firstOrNull()
        model.items.forEachIndexed { position, item ->
            adapter.setResultByIndex(item.index, key?.answer?.getOrNull(position) == item.index)
        }
        adapter.notifyDataSetChanged()
        // my_answers is replaced with a copy of the order, then the whole model is appended as
        // JSON when answer_data exists.
        model.my_answers.clear()
        model.my_answers.add(com.cylazo.model.Answer(ArrayList(order)))
        exerciseModel.answer_data?.add(com.cylazo.ext.toJson2(model))
        postEventFromView(com.cylazo.event.ResultEvent(result, 0.0, com.cylazo.ext.CoinType.Test, "", true, null))
        postEventFromView(com.cylazo.event.PlayYesOrNoEvent(result))
        if (result == com.cylazo.ext.Result.No) answerResult = false
        // The 800 ms delay lets the marked rows and the result sound show before onCheck runs.
        runDelayed(800L) { onCheck(result == com.cylazo.ext.Result.Yes) }
    }

}
