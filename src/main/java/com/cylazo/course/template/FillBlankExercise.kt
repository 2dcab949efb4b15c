/*
 * Builds a fill-in-the-blank card. The subject sentence is split into one view per token, and each
 * "__" token becomes a tappable blank tied, in order, to one entry of model.children. Tapping a
 * blank (selectBlank) fills optionFlowLayout with that child's shuffled options. Picking an option
 * stores its index, text and pinyin in the blank view's tags, and refreshSubmitButton shows the
 * submit bar only once every blank holds a pick. Submitting switches to answer mode, copies each
 * pick into children[].ans, colours the blanks, posts the result and calls onCheck. validateAnswer
 * then shows the analysis with the completed sentence and a Continue button.
 */
package com.cylazo.course.template

import androidx.core.view.postDelayed
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import app.binding2.AnalyzeLayoutBinding
import app.binding2.DwtkPinyinBinding
import app.binding2.DwtkWordBinding
import app.binding2.OptionsItemDwtkBinding
import app.binding2.PinyinExerciseBinding
import com.cylazo.R
import com.cylazo.course.view.PinyinLayout
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.isPunctuation
import com.cylazo.font.FontRole
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import util.dpToPx
import ui.getColorCompat
import ui.hide
import ui.makeInvisible
import ui.show
import app.ui3.setVisibleOrGone as showPinyin
import ui.splitWords as splitChars
import java.util.Collections
import java.util.regex.Pattern
import com.jalvemex.library.R as LibR

class FillBlankExercise(
    context: Context,
    localFileDir: String,
    entity: LessonEntity?,
    val m: ExerciseModel,
    actionView: ExerciseActionView,
    words: LessonWords?,
    list: List<*>?
) : BaseCardView<PinyinExerciseBinding>(
    context,
    PinyinExerciseBinding::inflate,
    localFileDir,
    entity,
    m,
    words,
    list
) {

    var selectedCount: Int = 0
    val entity: LessonEntity? = entity
    private var hasPinyin: Boolean = false
    private var answerMode: Boolean = false
    /**
     * Rebuilt after every option pick: one entry per blank, in blank order, holding the chosen
     * text, or "" for a blank that is still empty.
     */
    val answerStrList = ArrayList<String>()
    /**
     * Blank number whose options are currently listed; -1 means none. selectBlank returns early
     * when asked for this same number again.
     */
    private var selectedIndex: Int = -1
    /**
     * Every token view of the subject, blanks included, in sentence order. validateAnswer reads
     * their tkt_box_value and pinyin tags to rebuild the full sentence.
     */
    val items = ArrayList<View>() //所有节点
    /**
     * Only the blank views, appended in the same order as their tkt_box_tag numbers. A blank's
     * position in this list therefore equals its index into model.children.
     */
    private val blankBoxes = ArrayList<View>() //选框集合
    /**
     * Per-token records built once in init. Blanks carry the correct option's text, and each
     * record has a path string pointing back into the model.
     */
    val answerItems = ArrayList<AnswerItemModel>()

    override fun getSupportHints(): LessonHelp? = m.help

    override fun isSpecialType(): Boolean = true

    init {
        try {
            showDelayed()
            // Falls back to 120 when the type or its countdown is missing. The value is passed to
            // the timer at the end of init.
            val countdown = m.type?.countdown ?: 120
            model.children?.forEachIndexed { _, data ->
                data.ans = -1
                data.initItemsIndex()
            }
            binding.title.apply {
                text = m.type?.title ?: ""
                applyFont()
            }
            val subjectChars = splitChars(model.subject)
            val subjectPinyinChars = splitChars("${model.subjectPinyin}")
            answerItems.clear()

            //动态添加选框
            if (TextUtils.isEmpty(model.subjectPinyin)) {
                // Tokenizes a subject without pinyin. Each CJK ideograph is its own token, Latin
                // letters and digits form runs, and any other character forms a run of that same
                // character. For example, "我是__。" gives "我", "是", "__", "。". DOTALL lets "\n" be
                // matched and grouped too.
                val matcher =
                    Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)
                        .matcher(model.subject)
                var i = 0
                var j = 0
                while (matcher.find()) {
                    val value = matcher.group()
                    val wordBinding = DwtkWordBinding.inflate(LayoutInflater.from(context))
                    // Only as many "__" tokens as there are children become blanks. Any extra "__"
                    // falls through to the else branch and is shown as plain text.
                    if (value == "__" && (j < model.children.size)) {
                        //selectable blank
                        wordBinding.run {
                            dwtkWordBoxLayout.show()

                            dwtkWordLayout.show()
                            dottedLineView.makeInvisible()
                            dwtkWordViewPinYin.text = " "
                            dwtkWordView.text = " "
                            // The blank number j links this view to model.children[j]. selectBlank
                            // and the subject click listener read it back.
                            root.setTag(R.id.tkt_box_tag, j)
                            blankBoxes.add(root)

                            val children = model.children[j]
                            // The option whose index equals the child's answer. If none matches,
                            // the record gets empty text and the path shows a null index.
                            val item = children.items.firstOrNull { it.index == children.answer }
                            answerItems.add(
                                AnswerItemModel(
                                    i,
                                    true,
                                    item?.text ?: "",
                                    "",
                                    "children[$j].items[${item?.index}].text:0"
                                )
                            )
                            // j advances only on blanks, while i below counts every token.
                            j++
                        }
                    } else {
                        wordBinding.run {
                            dwtkWordLayout.show()
                            dwtkWordView.show()
                            dwtkWordView.text = value.replace("\n", "")
                            dwtkWordView.requestLayout()

                            root.setTag(R.id.tkt_box_value, value)
                            root.setTag(R.id.tkt_box_value_pinyin, "")
                            answerItems.add(
                                AnswerItemModel(
                                    i,
                                    false,
                                    value.replace("\n", ""),
                                    "",
                                    "subject:$i"
                                )
                            )
                        }
                    }
                    i++
                    if (value.contains("\n")) {
                        wordBinding.root.setTag(R.id.return_tag, 1)
                    }
                    items.add(wordBinding.root)
                }
            } else {
                var i = 0
                var j = 0
                // With pinyin present, the subject is taken piece by piece from splitChars.
                // subjectPinyinChars is read at the same position i, which also counts blanks.
                subjectChars.forEachIndexed { index, s ->
                    binding.run {

                        val wordBinding = DwtkWordBinding.inflate(LayoutInflater.from(context))

                        wordBinding.dwtkWordView.applyFont()

                        // Same guard as the plain branch: a "__" beyond the number of children is
                        // rendered as ordinary text.
                        if (s == "__" && (j < model.children.size)) {
                            wordBinding.dwtkWordBoxLayout.show()

                            wordBinding.dwtkWordLayout.show()
                            wordBinding.dottedLineView.makeInvisible()
                            wordBinding.dwtkWordViewPinYin.text = " "
                            wordBinding.dwtkWordView.text = " "
                            wordBinding.root.setTag(R.id.tkt_box_tag, j)
                            blankBoxes.add(wordBinding.root)

                            val children = model.children[j]
                            val item = children.items.firstOrNull { it.index == children.answer }
                            val pinyin = item?.pinyin?.let { splitChars(it) }

                            // The correct answer's text is split into pieces, and each piece is
                            // paired by position with a pinyin piece. If the pinyin runs short, ""
                            // is used; for example, a 3-piece text with 2 pinyin pieces gives ""
                            // for the third.
                            item?.text?.let { splitChars(it) }?.forEachIndexed { ind, t ->
                                val ppwz = pinyin?.getOrNull(ind) ?: ""
                                answerItems.add(
                                    AnswerItemModel(
                                        ind,
                                        true,
                                        t,
                                        ppwz,
                                        "children[$j].items[${item?.index}].text:$ind"
                                    )
                                )
                            }
                            j++
                            wordBinding.root.requestLayout()
                        } else {
                            wordBinding.dwtkWordLayout.show()
                            wordBinding.dwtkWordView.show()
                            val value = s.replace("\n", "")
                            // Punctuation gets no dotted underline. The punctuation tag is set
                            // only on these views.
                            if (!value.isPunctuation()) {
                                wordBinding.dottedLineView.show()
                            } else {
                                wordBinding.dottedLineView.makeInvisible()
                                wordBinding.root.setTag(R.id.punctuation, 1)
                            }
                            wordBinding.dwtkWordView.text = value
                            wordBinding.dwtkWordView.requestLayout()

                            // When the pinyin list is shorter than the subject, later tokens get
                            // empty pinyin. For example, with 5 subject pieces and 3 pinyin
                            // pieces, positions 3 and 4 get "".
                            if (i >= subjectPinyinChars.size) {
                                wordBinding.dwtkWordViewPinYin.text = ""
                                wordBinding.root.setTag(R.id.tkt_box_value_pinyin, "")
                                answerItems.add(
                                    AnswerItemModel(
                                        i,
                                        false,
                                        s.replace("\n", ""),
                                        "",
                                        "subject:$index"
                                    )
                                )
                            } else {
                                wordBinding.dwtkWordViewPinYin.text =
                                    subjectPinyinChars[i].replace("\n", "")
                                wordBinding.root.setTag(
                                    R.id.tkt_box_value_pinyin,
                                    subjectPinyinChars[i].replace("\n", "")
                                )
                                wordBinding.dwtkWordViewPinYin.show()
                                answerItems.add(
                                    AnswerItemModel(
                                        i,
                                        false,
                                        s.replace("\n", ""),
                                        subjectPinyinChars[i].replace("\n", ""),
                                        "subject:$index"
                                    )
                                )
                            }
                            wordBinding.dwtkWordViewPinYin.requestLayout()

                            // The raw piece, newline included, is kept as this token's value.
                            // validateAnswer strips the newline when it joins the sentence.
                            wordBinding.root.setTag(R.id.tkt_box_value, s)
                        }
                        if (s.contains("\n")) {
                            wordBinding.root.setTag(R.id.return_tag, 1)
                        }
                        items.add(wordBinding.root)
                        i++
                    }
                }
            }
            // Token views are added and the click listener is attached in a posted task, after the
            // current layout pass. Only views carrying an Int tkt_box_tag, meaning blanks, react
            // to a tap.
            binding.subjectLayout.post {
                //输入问题
                items.forEach {
                    binding.subjectLayout.addView(it)
                }
                binding.subjectLayout.setOnItemClickListener { v, _ ->
                    val index = (v.getTag(R.id.tkt_box_tag) as? Int)
                    if (index != null) {
                        selectBlank(index)
                        // A tap can change which blanks are filled only through option picks, but
                        // the bar state is recomputed here as well.
                        refreshSubmitButton(this)
                    }
                }
            }

            binding.exerciseBtnLayout.setClickListener(false) {
                // mark every blank as right or wrong after submitting
                answerMode = true
                // Opens the blank that was last shown, or blank 0. Resetting selectedIndex to -1
                // first stops selectBlank's early return, so the options are rebuilt in answer
                // colours.
                val current = if (selectedIndex >= 0) selectedIndex else 0
                selectedIndex = -1
                if (blankBoxes.isNotEmpty()) {
                    // Must run before answerResult is computed: in answer mode selectBlank is what
                    // copies each blank's pick into children[].ans.
                    selectBlank(current)
                }
                // The marked answers are reported as the paragraph template reports them (LayoutDWTK),
                // and checked: the analysis and its Continue follow (validateAnswer).
                answerResult = model.children.all { it.ans == it.answer }
                postToCourse(com.cylazo.event.ResultDWTKEvent(model.children))
                onCheck(answerResult)
            }
            // Starts only if the action view has a timer view.
            actionView.timerView?.start(countdown)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun validateAnswer(
        exerciseModel: ExerciseModel?,
        list: List<*>?,
        right: Boolean?
    ): Boolean {
        // Outside a course activity nothing is shown and false is returned.
        if (!isInCourseActivity()) {
            return false
        }
        var rightStr = ""
        val answerTexts = arrayListOf<String>()
        val bt = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        binding.run {
            analyzeLayout.setAnalysis(
                bt.root,
                bt.analyzeAnswerAiView,
                exerciseModel?.type?.config?.aiChao,
                !answerResult
            )
            // Plays the bottom_enter animation only when the analysis is not yet visible, so
            // repeated calls do not replay it.
            if (analyzeLayout.visibility != View.VISIBLE) {
                analyzeLayout.animation =
                    AnimationUtils.loadAnimation(analyzeLayout.context, LibR.anim.bottom_enter)
                analyzeLayout.show()
            }

            val pinyinExrView = PinyinLayout(context)
            pinyinExrView.setFonts(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION)

            bt.analyzeAnswerLayout.addView(pinyinExrView)
            // Blanks contribute the text chosen for them, and plain tokens their own text. Pinyin
            // pieces are joined with spaces. answerTexts is filled only when this posted task
            // runs.
            pinyinExrView.post {
                // whole sentence with the chosen answers
                val texts = items.map { it.getTag(R.id.tkt_box_value)?.toString()?.replace("\n", "") ?: "" }
                val pinyins = items.map { it.getTag(R.id.tkt_box_value_pinyin)?.toString() ?: "" }
                rightStr = texts.joinToString("")
                answerTexts.add(rightStr)
                pinyinExrView.bindText(rightStr, pinyins.joinToString(" "), true)
            }

            binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            // right may be null. It is passed straight through to the button's enabled state.
            binding.exerciseBtnLayout.setSubmitEnabled(right)
            binding.exerciseBtnLayout.setButtonColor(context.getColorCompat(R.color.dy_dialog))
            binding.exerciseBtnLayout.setClickListener(false) {
                skipQA()
            }
            analyzeLayout.setQaClick {
                // The question button advances only when the answer was right, while the Continue
                // button always advances.
                if (right == true) {
                    skipQA()
                }
            }
            // The translation button appears only when config.showTranslation.answers equals 1. It
            // translates the sentence collected in answerTexts.
            if (exerciseModel?.type?.config?.showTranslation?.answers == 1) {
                binding.exerciseBtnLayout.showTranslationButton(true)
                binding.exerciseBtnLayout.setTrClickListener {
                    binding.exerciseBtnLayout.translateClick(
                        bt.analyzeAnswerTranslation,
                        answerTexts.toTypedArray(), this@FillBlankExercise.m
                    )
                }
            }
        }
        return true
    }

    override fun onTemplateReady(hasPinyin: Boolean) {
        items.forEach {
            binding.run {
                // Blank views show their pinyin through the child views in dwtkWordBoxViewPinYin,
                // and plain tokens through dwtkWordViewPinYin. Empty entries are hidden or left
                // alone, so hasPinyin never reveals a blank line.
                var bd = DwtkWordBinding.bind(it)
                if (bd.dwtkWordBoxLayout.visibility == View.VISIBLE) {
                    for (index in 0 until bd.dwtkWordBoxViewPinYin.childCount) {
                        val view = DwtkPinyinBinding.bind(
                            bd.dwtkWordBoxViewPinYin.getChildAt(index)
                        )
                        if (TextUtils.isEmpty(view.dwtkPinYin.text.toString())) {
                            view.dwtkPinYin.hide()
                        } else {
                            view.dwtkPinYin.showPinyin(hasPinyin)
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(bd.dwtkWordViewPinYin.text.toString())) {
                        bd.dwtkWordViewPinYin.showPinyin(hasPinyin)
                    }
                }
            }
        }
        // Each option is rebound on its own. A child that fails to bind is logged and skipped, so
        // the rest still get the pinyin setting.
        for (i in 0 until (binding.optionFlowLayout.childCount)) {
            try {
                val bt = OptionsItemDwtkBinding.bind(binding.optionFlowLayout.getChildAt(i))
                bt.textPinyinView.setPinyinShown(hasPinyin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Relayout is needed because showing or hiding pinyin changes token heights.
        binding.subjectLayout.refreshLayout()
    }

    private fun selectBlank(select: Int) {
        //过滤已选框
        blankBoxes.forEachIndexed { index, it ->
            if (!answerMode) {
                val wbt = DwtkWordBinding.bind(it)
                wbt.run {
                    if (it.getTag(R.id.selected) == 1) {
                        return@forEachIndexed
                    }
                    if (it.getTag(R.id.tkt_box_tag) is Int && select == it.getTag(R.id.tkt_box_tag) as Int) {
                        wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_select)
                    } else {
                        if (wbt.dwtkWordBoxLayout.tag != 1) {
                            wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_default)
                        } else {
                            wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_inset)
                        }
                    }
                }
            } else {
                val wbt = DwtkWordBinding.bind(it)
                wbt.run {
                    if (it.getTag(R.id.tkt_box_tag) is Int && select == it.getTag(R.id.tkt_box_tag) as Int) {
                        if (it.getTag(R.id.tkt_box_select_tag) != null) {
                            val value = it.getTag(R.id.tkt_box_select_tag).toString().toInt()
                            model.children[index].ans = value
                            if (value != model.children[index].answer) {
                                wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_error_submit)
                            } else {
                                wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_success_submit)
                            }
                        } else {
                            wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_error_submit)
                        }
                    } else {
                        if (it.getTag(R.id.tkt_box_select_tag) != null) {
                            val value = it.getTag(R.id.tkt_box_select_tag).toString().toInt()
                            model.children[index].ans = value
                            if (value != model.children[index].answer) {
                                wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_error)
                            } else {
                                wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_success)
                            }
                        } else {
                            wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_error)
                        }
                    }
                }

            }
        }
        // Re-tapping the open blank only restyles; the option list is not rebuilt.
        if (selectedIndex == select) {
            return
        }
        selectedIndex = select
        // select is a blank number and must be within blankBoxes. The submit handler checks that
        // the list is not empty before calling.
        val wbt = DwtkWordBinding.bind(blankBoxes[select])
        val boxAnswerValue = wbt.root.getTag(R.id.tkt_box_tag).toString().toInt()
        // -1 when this blank has no pick yet, so no option is highlighted.
        val boxSelectedAnswerValue = if (wbt.root.getTag(R.id.tkt_box_select_tag) != null) {
            wbt.root.getTag(R.id.tkt_box_select_tag).toString().toInt()
        } else {
            -1
        }

        // Reads the stored "showPinYin" preference on every call, defaulting to true.
        val hasPinyin = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)

        binding.optionFlowLayout.removeAllViews()
        var index = 0
        val list = ArrayList<View>()

        @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
        val children = model.children[boxAnswerValue]
        // Shuffles the model's own list in place, so the options appear in a new order each time a
        // blank is opened. That includes the answer-mode view.
        Collections.shuffle(children.items)
        children.items.forEach { child ->
            index++
            val view = OptionsItemDwtkBinding.inflate(LayoutInflater.from(context))
            view.textPinyinView.setFonts(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION)
            // The option's child.index is stored on its view. A pick is compared against
            // child.index, and that number is what ends up in tkt_box_select_tag and later in ans.
            view.root.tag = child.index //提交的val 作为索引
            view.textPinyinView.bindText(child.text, child.pinyin, answerMode)
            view.textPinyinView.setPinyinShown(hasPinyin)
            // In answer mode the correct option is green, and the learner's pick is red when it
            // differs. Before submit, only the current pick is highlighted.
            if (answerMode) {
                if (child.index == children.answer) {
                    view.root.setBackgroundResource(R.drawable.bg_grid_success_image)
                    view.textPinyinView.setKeyTextColor(R.color.btn_grid_success)
                } else if (child.index == boxSelectedAnswerValue) {
                    view.root.setBackgroundResource(R.drawable.bg_grid_error_image)
                    view.textPinyinView.setKeyTextColor(R.color.btn_grid_error)
                } else {
                    view.root.setBackgroundResource(R.drawable.bg_grid_default)
                    view.textPinyinView.setTextColor(R.color.dy_txt_l1)
                }
            } else {
                if (child.index == boxSelectedAnswerValue) {
                    view.root.setBackgroundResource(R.drawable.bg_grid_select)
                    view.textPinyinView.setKeyTextColor(R.color.dy_txt_check)
                } else {
                    view.root.setBackgroundResource(R.drawable.bg_grid_default)
                    view.textPinyinView.setTextColor(R.color.dy_txt_l1)
                }
            }
            view.root.makeInvisible()

            // index is incremented before use, so options appear one by one at 100 ms, 200 ms, 300
            // ms and so on after being laid out invisible.
            postDelayed(index * 100L) {
                view.root.show()
            }

            list.add(view.root)
        }
        // Spacing is 12 dp converted to pixels, while the padding of 15 is given in raw pixels.
        val spacing = context.dpToPx(12)
        binding.optionFlowLayout.setPadding(15, 15, 15, 15)
        binding.optionFlowLayout.horizontalSpacing = spacing
        binding.optionFlowLayout.verticalSpacing = spacing
        binding.optionFlowLayout.addItems(list)

        binding.optionFlowLayout.setPinyinShown(hasPinyin)
        binding.optionFlowLayout.setOnItemClickListener { _, value ->
            wbt.root.setTag(R.id.tkt_box_select_tag, value)  //设置选中的key
            //打上选框标记
            wbt.dwtkWordBoxLayout.tag = 1
            // Copies the picked option's text and pinyin onto the blank, both into the tags read
            // by validateAnswer and into the shown views. If no item matches the value, only the
            // selection tag and the fill mark change.
            children.items.find { child -> child.index == value }?.also { item ->
                wbt.root.setTag(R.id.tkt_box_value, item.text)
                wbt.root.setTag(R.id.tkt_box_value_pinyin, item.pinyin)
                wbt.dwtkWordViewPinYin.text = item.pinyin
                wbt.dwtkWordViewPinYin.requestLayout()
                wbt.dwtkWordView.text = item.text
                wbt.dwtkWordView.requestLayout()
            }
            wbt.dwtkWordBoxLayout.setBackgroundResource(R.drawable.dwtk_inset)
            answerStrList.clear()
            blankBoxes.forEach {
                answerStrList.add(it.getTag(R.id.tkt_box_value)?.toString() ?: "")
            }
            //刷新
            binding.subjectLayout.refreshLayout()
            //刷新提交按钮状态.
            refreshSubmitButton(this@FillBlankExercise)
        }
    }

    /** Moves on past the analysis (its question button too, once the answer is right). */
    fun skipQA() = next()

    /** Grows the submit area to the shown button's height over 300 ms, as refreshSubmitButton collapses it. */
    fun invalidateSubmitLayoutHeight(views: View) {
        // Starts from the container's current height and targets the submit bar's measured height.
        // If they are equal, no animation runs.
        val h = views.height
        val newHeight = binding.exerciseBtnLayout.height
        if (h != newHeight) {
            val animator = ValueAnimator.ofInt(h, newHeight).setDuration(300)
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener {
                // Each frame writes the animated height into the layout params, then requests
                // layout so the change is shown.
                views.layoutParams.height = it.animatedValue as Int
                views.requestLayout()
            }
            animator.start()
        }
    }

    companion object {
        @JvmStatic
        fun refreshSubmitButton(exercise: FillBlankExercise) {
            //all choices are marked or not.
            var find = false
            // find becomes true if any blank lacks a pick, checked through the same
            // tkt_box_select_tag that option clicks set.
            exercise.blankBoxes.forEach {
                if (it.getTag(R.id.tkt_box_select_tag) == null) {
                    find = true
                }
            }
            val binding = exercise.binding
            if (find) {
                // When a blank is empty and the bar is not GONE, the container shrinks to 1 px
                // over 300 ms and the bar leaves with bottom_out.
                if (binding.exerciseBtnLayout.visibility != View.GONE) {
                    val views = binding.submitLayoutScaleHeight
                    val h = views.height
                    val newHeight = 1
                    if (h != newHeight) {
                        val animator = ValueAnimator.ofInt(h, newHeight).setDuration(300)
                        animator.interpolator = DecelerateInterpolator()
                        animator.addUpdateListener {
                            views.layoutParams.height = it.animatedValue as Int
                            views.requestLayout()
                        }
                        animator.start()
                    }
                    if (binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                        //to hide
                        binding.exerciseBtnLayout.animation =
                            AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, LibR.anim.bottom_out)
                        binding.exerciseBtnLayout.hide()
                    }
                }
            } else {
                // When every blank is filled and the bar is not visible, it is shown with
                // bottom_enter. The height growth is posted so it reads the bar's height after
                // show() has taken effect.
                if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                    binding.exerciseBtnLayout.post {
                        exercise.invalidateSubmitLayoutHeight(exercise.binding.submitLayoutScaleHeight)
                    }
                    if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                        binding.exerciseBtnLayout.animation =
                            AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, LibR.anim.bottom_enter)
                        binding.exerciseBtnLayout.show()
                    }
                }
            }
        }
    }

}
