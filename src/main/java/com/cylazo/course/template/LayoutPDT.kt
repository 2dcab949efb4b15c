/*
 * Builds and runs a two-column matching exercise. Item data is parsed from the exercise's JSON,
 * and both columns are shuffled. Each column's adapter sends taps to handleItemClick, which pairs
 * a selection in one column with a selection in the other and moves both to the same row. Once the
 * tapped column is fully matched, submit appears. It grades row by row by comparing ansIndex
 * values, records the attempt and posts result events, then reshuffles for a retry, opens the
 * analysis panel or checks the answer after a delay. The shared flags awaitingNext and locked make
 * the order match, submit, then advance.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import ui.hide as gone
import com.cylazo.ext.startActivityWithBundle as goto
import app.ui3.getColorCompat as resColor
import ui.show
import com.cylazo.R
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.PDTAdapter
import com.cylazo.course.adapter.PDTResultAdapter
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.Result
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.fromJson
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExercisePDTModel
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.PTDAnswer
import com.cylazo.talk.QaChatActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.AnalyzeExerciseBinding as LayoutPdtBinding
import app.binding2.PdtAnswerBinding as LayoutResultBinding
import java.util.Collections

/**
 * Lint is silenced because this view has none of the standard View constructors, so it can only be
 * built in code with an exercise model, never inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LayoutPDT(
    context: Context,
    localFileDir: String,
    lessonEntity: LessonEntity?,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    private var remaining: Int,
    word: LessonWords?,
    grammarList: List<*>?
) : ExerciseTemplateView<LayoutPdtBinding>(
    context, LayoutPdtBinding::inflate, localFileDir, lessonEntity, m, word, grammarList
) {

    /**
     * Kept so the submit and QA handlers can write answer_data and data back into the same model
     * object.
     */
    private val exercise: ExerciseModel = m
    /**
     * Parsed from the exercise's JSON data; when data is null an empty model is used, so the
     * column lists below may be null.
     */
    val pdtModel: ExercisePDTModel = exercise.data?.fromJson(ExercisePDTModel::class.java) ?: ExercisePDTModel()
    private val uniqueTexts = ArrayList<String>()
    /**
     * Backed by the distinct texts gathered in init, which are also sent to the QA chat as
     * "assist".
     */
    override val assistList: ArrayList<String> get() = uniqueTexts
    private var leftAdapter: PDTAdapter? = null
    private var rightAdapter: PDTAdapter? = null
    /**
     * Read by setupAdapters, so adjustOrientation must run first for a switch to vertical to reach
     * the adapters.
     */
    private var horizontal = true
    /**
     * True from a grading submit until a retry resets it. While true, taps are ignored and the
     * next submit click advances instead of grading again.
     */
    private var awaitingNext = false

    /** Set by the first scored tap on a match item (ai ActionClickListener kind 23), so later taps are not scored. */
    var isAnswered = false
    /**
     * Once set, further submit clicks do nothing. Only the retry reset clears it.
     */
    private var locked = false

    /** The "pdt" template as ExerciseTemplateFactory builds it: one try, as it passes no count. */
    constructor(
        context: Context,
        localFileDir: String,
        lessonEntity: LessonEntity?,
        m: ExerciseModel,
        actionView: ExerciseActionView,
        word: LessonWords?,
        grammarList: List<*>?
    ) : this(context, localFileDir, lessonEntity, m, actionView, 1, word, grammarList)

    /** The names the pdt helpers (ActionDispatcher) use. */
    val exerciseModel: ExerciseModel get() = exercise
    val assist: ArrayList<String> get() = uniqueTexts
    /**
     * Reads and writes the inherited autoQuestion flag. The setter is exposed on the JVM as
     * setAutoQuestionValue.
     */
    @set:JvmName("setAutoQuestionValue")
    var isAutoQuestion: Boolean
        get() = autoQuestion
        set(value) { autoQuestion = value }

    override fun onTemplateReady(isLoadSuccess: Boolean) = Unit

    /** The answer is checked: ExerciseTemplateView.onCheck moves on to the next question. */
    private fun onAnswerChecked(checked: Boolean) = onCheck(checked)

    /**
     * Lets the adapter setup below pass a listener object through a call, as the adapter exposes
     * it as a property.
     */
    private fun PDTAdapter.setListener(listener: PDTAdapter.ItemClickListener) {
        this.listener = listener
    }
    interface ActionHost {
    }

    private fun getActionHost(): ActionHost? {
        return null
    }

    init {
        // Any failure below is only printed, so the view can be left partly set up, for example
        // with no submit listener or timer.
        try {
            binding.title.text = exercise.type?.title
            //初始化索引
            pdtModel.initIndex()
            // Collects each non-empty text once, left column first, in list order. For example,
            // left ["cat","dog"] and right ["猫","cat"] give ["cat","dog","猫"].
            pdtModel.leftItems?.forEach {
                if(!it.text.isNullOrEmpty() && !uniqueTexts.contains(it.text)) {
                    uniqueTexts.add(it.text ?: "")
                }
            }
            pdtModel.rightItems?.forEach {
                if(!it.text.isNullOrEmpty() && !uniqueTexts.contains(it.text)) {
                    uniqueTexts.add(it.text ?: "")
                }
            }

            // This runs before the shuffle, so the result lists are copied in the model's original
            // order. They still share the item objects, so later status flags show through.
            // Orientation is settled before the adapters read horizontal.
            setupAnalyzeLayout()
            shuffleRightItems()
            adjustOrientation()
            setupAdapters()

            // These locals live in the click closure, so they persist between clicks:
            // lastClickTime drives the 1200 ms debounce, and lastResult is the grade the advancing
            // click reports.
            var lastClickTime = 0L
            var lastResult = Result.Yes
            binding.submit.setBackground(context.resColor(R.color.red))
            binding.submit.setOneClickListener {
                if (locked) return@setOneClickListener Unit
                if (System.currentTimeMillis() - lastClickTime < 1200) return@setOneClickListener Unit
                var result = Result.Yes
                lastClickTime = System.currentTimeMillis()

                // A second click after grading stops further clicks and reports the stored grade.
                if (awaitingNext) {
                    locked = true
                    onAnswerChecked(lastResult == Result.Yes)
                    return@setOneClickListener Unit
                }

                awaitingNext = true
                lastResult = Result.Yes

                val mAnswers = ArrayList<PTDAnswer>()
                pdtModel.my_answers.clear()
                var ansYesCount = 0
                var ansNoCount = 0
                // Grading is positional: row i pairs leftItems[i] with rightItems[i], which is why
                // matching moves both items to one row. For example, left ansIndex [0,1] against
                // right [0,2] gives yes 1, no 1 and result No.
                pdtModel.leftItems?.forEachIndexed { index, item ->
                    val rightItem = pdtModel.rightItems?.get(index)
                    rightItem?.isSubmit = true
                    item.isSubmit = true
                    rightItem?.isSuccess = item.ansIndex == rightItem?.ansIndex
                    // A missing ansIndex is stored as -1 in the recorded pair.
                    pdtModel.my_answers.add(Answer(arrayListOf(item.ansIndex ?: -1, rightItem?.ansIndex ?: -1)))
                    item.isSuccess = item.ansIndex == rightItem?.ansIndex
                    if (rightItem?.isSuccess == false) {
                        ansNoCount++
                        lastResult = Result.No
                        result = Result.No
                    } else {
                        ansYesCount++
                    }
                    val ptdAnswer = PTDAnswer(rightItem?.wordId.toString(), rightItem?.isSuccess ?: false)
                    mAnswers.add(ptdAnswer)
                }

                // Each graded attempt appends a JSON snapshot, so retries leave one entry per
                // attempt.
                exercise.answer_data?.add(pdtModel.toJson())
                getActionHost()
                sendEvent(ResultPDTEvent(result, ansYesCount, ansNoCount, mAnswers))
                sendEvent(PlayYesOrNoEvent(result))

                binding.submit.showResult(result == Result.Yes)

                // With the one-try constructor this drops to 0 on the first submit, so the retry
                // branch is never taken.
                remaining--
                leftAdapter?.notifyDataSetChanged()
                rightAdapter?.notifyDataSetChanged()

                when {
                    // A wrong answer with tries left hides submit, then after 1000 ms unlocks
                    // taps, clears item status and reshuffles both columns. Submit reappears
                    // through handleItemClick once everything is matched again.
                    remaining > 0 && result == Result.No -> {
                        binding.submit.animation = AnimationUtils.loadAnimation(context, R.anim.rd_anim_pop_exit)
                        binding.submit.gone()
                        // Reset and reshuffle both columns for another attempt
                        runDelayed(1000) {
                            awaitingNext = false
                            locked = false
                            pdtModel.leftItems?.forEach { it.resetStatus() }
                            pdtModel.rightItems?.forEach { it.resetStatus() }
                            pdtModel.leftItems?.let { Collections.shuffle(it) }
                            pdtModel.rightItems?.let { Collections.shuffle(it) }
                            leftAdapter?.notifyDataSetChanged()
                            rightAdapter?.notifyDataSetChanged()
                            binding.submit.reset()
                        }
                    }
                    // In this branch awaitingNext stays true, so the relabelled submit button's
                    // next click advances through the check at the top of the listener.
                    isCourseContext(result == Result.Yes) -> {
                        binding.analyzeLayout.animation = AnimationUtils.loadAnimation(context, R.anim.rd_anim_pop_enter)
                        binding.analyzeLayout.show()
                        binding.analyzeLayout.setQaClick {
                            (context as? ExerciseActivity)?.setActive(false)
                            // The grade and the current pairing are written back into the
                            // exercise's data before it is serialized for the chat screen.
                            pdtModel.answer_result = result == Result.Yes
                            exercise.data = pdtModel.toJson()
                            val data = Bundle()
                            // With auto questions on, a screenshot of the activity's view is saved
                            // to the cache directory under a timestamped name and its path is sent
                            // as "image".
                            if (autoQuestion) {
                                (context as? ExerciseActivity)?.getScreenshotView()?.let { viewUse ->
                                    val screenshotPath = viewUse.saveViewToFile(context.cacheDirPath() + "exercise" + System.currentTimeMillis() + ".png")
                                    data.putString("image", screenshotPath.absolutePath)
                                }
                            }
                            data.putSerializable("assist", uniqueTexts)
                            data.putString("exercise_entity", exercise.toJson())
                            data.putBoolean("isAutoQuestion", autoQuestion)
                            if (context is VocabularyStudyActivity) {
                                data.putString("type", "vocabulary_exercise")
                            }
                            context.goto(QaChatActivity::class.java, data)
                            // Cleared after the first launch, so later QA taps send isAutoQuestion
                            // false and no screenshot.
                            autoQuestion = false

                        }
                        binding.submit.setText(context.getString(R.string.comfir))
                    }
                    else -> {
                        // Locks before the 600 ms delay so no click can report a second check in
                        // between.
                        locked = true
                        runDelayed(600) {
                            onAnswerChecked(result == Result.Yes)
                        }
                    }
                }
            }
            //启动计时器
            val timer = exercise.type?.countdown ?: 60
            actionView.getTimerView()?.start(timer)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 设置适配器
     */
    private fun setupAdapters() {
        // Each adapter gets its own column's items first and the other column second. The right
        // adapter also gets a false flag.
        leftAdapter = PDTAdapter(context, horizontal, pdtModel.leftItems, pdtModel.rightItems)
        rightAdapter = PDTAdapter(context, horizontal, pdtModel.rightItems, pdtModel.leftItems, false)

        binding.recyclerView1.adapter = leftAdapter
        binding.recyclerView2.adapter = rightAdapter

        // Each listener passes its own column and adapter first, which handleItemClick relies on.
        leftAdapter?.setListener(object : PDTAdapter.ItemClickListener {
            override fun onItemClick(idx: Int) {
                handleItemClick(true, idx, pdtModel.leftItems, pdtModel.rightItems, leftAdapter, rightAdapter)
            }
        })

        rightAdapter?.setListener(object : PDTAdapter.ItemClickListener {
            override fun onItemClick(idx: Int) {
                handleItemClick(false, idx, pdtModel.rightItems, pdtModel.leftItems, rightAdapter, leftAdapter)
            }
        })
    }

    /**
     * 调整布局方向
     */
    private fun adjustOrientation() {
        try {
            val leftItem = pdtModel.leftItems?.get(0)
            val rightItem = pdtModel.rightItems?.get(0)

            // Because && binds tighter than ||, this holds when the left head is type 1, 2 or 8
            // and the right head is type 1, or when the right head is type 2 or 8 whatever the
            // left is.
            if ((leftItem?.type == 1 || leftItem?.type == 2 || leftItem?.type == 8) && rightItem?.type == 1 ||
                rightItem?.type == 2 || rightItem?.type == 8
            ) {
                // These work only as existence checks. Any text longer than 5 characters in either
                // column switches to a vertical layout: "apple" (5) does not, "banana" (6) does.
                val leftLongestItem = pdtModel.leftItems?.lastOrNull { (it.text?.length ?: 0) > 5 }
                val rightLongestItem = pdtModel.rightItems?.lastOrNull { (it.text?.length ?: 0) > 5 }

                if (leftLongestItem != null || rightLongestItem != null) {
                    horizontal = false
                    binding.recyclerViewLayout.orientation = LinearLayout.VERTICAL
                    binding.recyclerEmptyView.show()
                }
            }
        } catch (ex: Exception) {
            // An empty column makes get(0) throw. The exception lands here and the layout stays
            // horizontal.
            ex.printStackTrace()
        }
    }

    /**
     * 设置分析布局
     */
    private fun setupAnalyzeLayout() {
        val trueItems = ArrayList<ExercisePDTModelItem>()
        val errorItems = ArrayList<ExercisePDTModelItem>()

        // The left column goes in as trueItems and the right as errorItems. Each list is a new
        // ArrayList, so later shuffles of the model lists do not reorder them.
        pdtModel.leftItems?.let { trueItems.addAll(it) }
        pdtModel.rightItems?.let { errorItems.addAll(it) }

        val bindingView = LayoutResultBinding.inflate(LayoutInflater.from(context))
        bindingView.recyclerViewResult.adapter = PDTResultAdapter(context, trueItems, errorItems)

        val aiAnswerType = exercise.type?.config?.aiChao

        // The status flag is the negation of the inherited answerResult as it reads during
        // construction.
        binding.analyzeLayout.setAnalyzeView(
            analyzeContent = bindingView.root,
            analyzeAnswerAiView = bindingView.analyzeAnswerAiView,
            aiChaoConfig = aiAnswerType,
            yoursStatus = !answerResult
        )

    }

    /**
     * 随机化右侧项目
     */
    private fun shuffleRightItems() {
        pdtModel.leftItems?.let { Collections.shuffle(it) }
        pdtModel.rightItems?.let { Collections.shuffle(it) }

        var isOk = false
        var count = 0
        // A layout passes as soon as any row holds two different wordIds. If every row pairs equal
        // wordIds, the right column is reshuffled, for at most 10 rounds. For example, [a,b]
        // against [a,b] reshuffles, and against [b,a] it stops.
        while (!isOk && count < 10) {
            pdtModel.leftItems?.forEachIndexed { index, item ->
                val rightItemId = pdtModel.rightItems?.get(index)?.wordId
                if (rightItemId != item.wordId) {
                    isOk = true
                }
            }
            // A single pair with the same wordId never passes, so it ends after 10 shuffles. Empty
            // columns also just run out the count.
            if (!isOk) {
                pdtModel.rightItems?.let { Collections.shuffle(it) }
            }
            count++
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return exercise.help
    }

    /**
     * Redraws both columns from the items' current flags.
     */
    fun refreshResult(result: Boolean) {
        // Only update adapters
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.notifyDataSetChanged()
    }

    /**
     * 处理条目点击事件
     */
    fun handleItemClick(
        action: Boolean, idx: Int, items: ArrayList<ExercisePDTModelItem>?,
        otherItems: ArrayList<ExercisePDTModelItem>?, adapter: PDTAdapter?, otherAdapter: PDTAdapter?
    ) {
        // Taps are ignored between grading and either advancing or resetting for a retry.
        if (awaitingNext) return
        try {
            // 取消之前选中的项
            items?.lastOrNull { it.isSelected }?.let { it.isSelected = false }

            val selectedItem = items?.get(idx)
            // Stays 0 when nothing in the other column is selected. In that case otherSelectedItem
            // is null and the index is not used for a move.
            var currentSelectedIdx = 0
            var otherSelectedItem: ExercisePDTModelItem? = null

            // The last selected item of the other column
            otherItems?.forEachIndexed { index, otherItem ->
                if (otherItem.isSelected) {
                    currentSelectedIdx = index
                    otherSelectedItem = otherItem
                }
            }

            // 单词已经被匹配，则恢复一切状态
            if (selectedItem?.isMatch == true) {
                selectedItem.isMatch = false
                selectedItem.isSelected = true

                otherItems?.get(idx)?.apply {
                    isMatch = false
                    isSelected = false
                }

                // If the other column had a pending selection, the tapped item is re-paired with
                // it at the lower of the two rows. Both adapters move their item there so the new
                // pair shares a row.
                if (otherSelectedItem?.isSelected == true) {
                    selectedItem.isMatch = true
                    otherSelectedItem?.isMatch = true
                    otherSelectedItem?.isSelected = false
                    selectedItem.isSelected = false
                    val toPos = if (idx > currentSelectedIdx) {
                        currentSelectedIdx
                    } else {
                        idx
                    }
                    adapter?.moveItem(idx, toPos)
                    otherAdapter?.moveItem(currentSelectedIdx, toPos)
                } else {
                    adapter?.moveItem(idx, idx)
                    otherAdapter?.moveItem(idx, idx)
                }
            } else {
                // 单词没有匹配，校验答案
                var can = -1
                // Picks the first unmatched row in the tapped column, or 0 if none is unmatched,
                // and clears every selection in that column.
                val itemCount = items?.size ?: 0
                items?.forEachIndexed { index, otherItem ->
                    if (!otherItem.isMatch && index < itemCount && can == -1) {
                        can = index
                    }
                    otherItem.isSelected = false
                }

                selectedItem?.isSelected = true
                if (can == -1) {
                    can = 0
                }

                // With a pending selection on the other side, both items become matched. They move
                // to the lower of the tapped row and the first unmatched row, so the pair shares
                // the row that submit grades. For example, rows 0 and 1 matched, left[4] tapped
                // and right[3] selected: both move to row 2.
                if (otherSelectedItem != null) {
                    selectedItem?.isMatch = true
                    otherSelectedItem?.isMatch = true
                    selectedItem?.isSelected = false
                    otherSelectedItem?.isSelected = false
                    can = if (idx > can) {
                        can
                    } else {
                        idx
                    }
                    adapter?.moveItem(idx, can)
                    otherAdapter?.moveItem(currentSelectedIdx, can)
                } else {
                    // With no partner selected yet, only the tapped column is redrawn to show the
                    // selection.
                    adapter?.notifyDataSetChanged()
                }
            }
            // Only the tapped column is checked: submit is shown once it has no unmatched item and
            // hidden otherwise. The visibility test keeps the animation from replaying.
            val noMatchItem = items?.lastOrNull { !it.isMatch }
            if (noMatchItem == null) {
                if (binding.submit.visibility != View.VISIBLE) {
                    binding.submit.animation = AnimationUtils.loadAnimation(context, R.anim.rd_anim_pop_enter)
                    binding.submit.show()
                }
            } else {
                if (binding.submit.visibility == View.VISIBLE) {
                    binding.submit.animation = AnimationUtils.loadAnimation(context, R.anim.rd_anim_pop_exit)
                    binding.submit.gone()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /** The two columns' adapters, left and right, as the column listeners hand them back. */
    val leftSelected: PDTAdapter? get() = leftAdapter
    val rightSelected: PDTAdapter? get() = rightAdapter
    val selectedLeft: PDTAdapter? get() = leftAdapter
    val selectedRight: PDTAdapter? get() = rightAdapter

    /** A tap in the left ([left] true) or right column: handleItemClick with the tapped column's adapter first. */
    fun updateMatch(
        left: Boolean, idx: Int, items: ArrayList<ExercisePDTModelItem>?,
        otherItems: ArrayList<ExercisePDTModelItem>?, leftAdapter: PDTAdapter?, rightAdapter: PDTAdapter?
    ) {
        // For a right-column tap the adapters are swapped so the tapped column's adapter comes
        // first. items and otherItems are passed as given, so callers must already put the tapped
        // column's list first.
        if (left) {
            handleItemClick(true, idx, items, otherItems, leftAdapter, rightAdapter)
        } else {
            handleItemClick(false, idx, items, otherItems, rightAdapter, leftAdapter)
        }
    }

    /**
     * Same as updateMatch, under another name for callers.
     */
    fun updateSelection(
        left: Boolean, idx: Int, items: ArrayList<ExercisePDTModelItem>?,
        otherItems: ArrayList<ExercisePDTModelItem>?, leftAdapter: PDTAdapter?, rightAdapter: PDTAdapter?
    ) = updateMatch(left, idx, items, otherItems, leftAdapter, rightAdapter)
}

/** The "pdt" template under the name CourseTemplate's column listener uses. */
typealias PdtTemplate = LayoutPDT

/** The "pdt" template under the name ExerciseTemplateFactory and its callers use. */
typealias MatchExercise = LayoutPDT
