/*
 * Runs a fill-in-the-blank exercise. The subject text is cut into tokens, and each "__" token
 * becomes a blank box tied to one entry of model.children, as long as entries remain. Tapping a
 * blank lists that entry's options below, and tapping an option writes it into the box. Most state
 * lives in view tags on the views kept in items and blankViews: the blank index, the chosen option
 * index and a confirmed-right mark. The submit handler reads those tags to grade, recolor and save
 * the answers back into the ExerciseModel. The init block must build items and blankViews before
 * the posted initSubjectLayout lays them out and opens blank 0. After the final submit,
 * handInterceptNext builds the review panel from answerItems, which init filled in subject order.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import ui.getColorCompat
import ui.getLeftX
import ui.hide
import ui.makeInvisible as invisible
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import app.ui3.setTextOrHide as showText
import ui.splitWords as splitText
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.PinyinLayout
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.applyJapaneseTypeface as applyTitleStyle
import com.cylazo.ext.getImageDir
import com.cylazo.ext.isPlainWord
import com.cylazo.ext.parseJson
import com.cylazo.ext.runDelayed as postDelayed
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import java.util.Collections
import java.util.regex.Pattern
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.AnswerItemBinding2 as AnswerItemBinding
import app.binding2.DwtkPinyinBinding
import app.binding2.DwtkWordBinding
import app.binding2.PinyinExerciseBinding as LayoutDwtkBinding
import app.binding2.OptionsItemDwtkBinding as PinyinOptionBinding

/**
 * chances is the number of submits allowed. Each submit lowers it, and a wrong answer gets a retry
 * only while it stays above zero, so 2 gives exactly one retry.
 */
class LayoutDWTK(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    actionView: ExerciseActionView,
    private var chances: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutDwtkBinding>(context, LayoutDwtkBinding::inflate, localFileDir, m, words, list) {

    /**
     * Set once the last graded submit is done. After that the submit handler ignores taps, option
     * taps only log, and showOptions and updateBlankColors switch to review colors.
     */
    private var answered = false
    /**
     * Blocks a second submit while one is in progress. It is cleared 1500 ms after a retry starts,
     * or at once when grading throws.
     */
    private var submitting = false

    /**
     * Falls back to an empty ExerciseJson when m.data is null.
     */
    val model = m.data?.let { parseJson(it, ExerciseJson::class.java) } ?: ExerciseJson()
    /**
     * Distinct token texts collected by fillAnswerLayout and sent as the "assist" extra to the QA
     * screen.
     */
    val answerStrList = arrayListOf<String>()

    /**
     * Index of the blank whose options are listed; -1 means none, which forces showOptions to
     * rebuild the list.
     */
    private var selectedIndex = -1

    /**
     * Every subject token view in text order, blanks included; handed to
     * subjectLayout.layoutItems.
     */
    val items = arrayListOf<View>()

    /**
     * Only the blank views, in blank order, so a view's position here equals its dwtk_blank_index
     * tag and its model.children index.
     */
    private val blankViews = arrayListOf<View>()

    // 解析的数据
    val answerItems = arrayListOf<AnswerItemModel>()

    /**
     * Shows or hides pinyin across the subject and the option views. Empty pinyin cells inside
     * filled blanks are always hidden, and plain tokens with empty pinyin are left untouched, so
     * show=true never reveals an empty pinyin row.
     */
    override fun onAnswerChecked(show: Boolean) {
        items.forEach {
            val wv = DwtkWordBinding.bind(it)
            // A token is a blank exactly when its box layout is visible, since init shows either
            // the box or the word layout for each token.
            if (wv.dwtkWordBoxLayout.visibility == View.VISIBLE) {
                // 显示 box
                for (i in 0 until wv.dwtkWordBoxViewPinYin.childCount) {
                    val child = wv.dwtkWordBoxViewPinYin.getChildAt(i)
                    val pv = DwtkPinyinBinding.bind(child)
                    if (TextUtils.isEmpty(pv.dwtkPinYin.text.toString())) {
                        pv.dwtkPinYin.hide()
                    } else {
                        pv.dwtkPinYin.setVisible(show)
                    }
                }
            } else {
                // 显示普通词
                if (!TextUtils.isEmpty(wv.dwtkWordViewPinYin.text.toString())) {
                    wv.dwtkWordViewPinYin.setVisible(show)
                }
            }
        }
        // Each option child is bound in its own try, so one view that fails to bind does not stop
        // the others.
        for (i in 0 until binding.optionFlowLayout.childCount) {
            try {
                val optionBinding = PinyinOptionBinding.bind(binding.optionFlowLayout.getChildAt(i))
                optionBinding.textPinyinView.setShowPinyin(show)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.subjectLayout.refresh()

    }

    override val supportHints: LessonHelp?
        get() = m.help

    init {
        try {
            showAutoHelp()
            val type = m.type
            // The countdown falls back to 120 when the type or its countdown value is missing.
            var countTime = type?.countdown ?: 120
            model.children?.forEach {
                it.initItemsIndex()
            }
            binding.title.text = type?.title ?: ""
            binding.title.applyTitleStyle()
            // 处理选项
            val subjectSplit = model.subject.splitText()
            val subjectPinYinSplit = model.subjectPinyin.toString().splitText()
            answerItems.clear()
            // 获取word选项
            var wordIndex = 0
            // wordIndex counts every token, blanks included, and forms the "subject:n" paths.
            // blankIndex counts blanks only and picks the model.children entry.
            var blankIndex = 0
            if (TextUtils.isEmpty(model.subjectPinyin)) {
                // Each CJK ideograph is its own token, runs of letters and runs of digits stay
                // whole, and any other character is grouped with its repeats. So "我是__ab12" gives
                // 我, 是, __, ab, 12, and DOTALL lets runs of newlines form tokens too.
                val matcher =
                    Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)
                        .matcher(model.subject)
                while (matcher.find()) {
                    val curWord = matcher.group()
                    val wv = DwtkWordBinding.inflate(LayoutInflater.from(context))
                    // Only an exact "__" token becomes a blank, and only while unused children
                    // remain. Extra "__" tokens, or a longer run such as "___", fall through and
                    // render as plain text.
                    if (curWord == "__" && blankIndex < model.children.size) {
                        wv.dwtkWordBoxLayout.show()
                        wv.root.setTag(R.id.dwtk_blank_index, blankIndex)
                        blankViews.add(wv.root)
                        var nownum = blankIndex
                        blankIndex++
                        val item = model.children[nownum]
                        // The correct option is the item whose index equals the child's answer. If
                        // none matches, the answer word is empty and the path contains "null".
                        val answerItem = item.items.firstOrNull { t -> t.index == item.answer }
                        var word = answerItem?.text ?: ""
                        val xpath = "children[$nownum].items[${answerItem?.index}].text:${0}"
                        // In this branch a blank adds one key cell holding the whole answer text,
                        // with no pinyin and character index 0.
                        answerItems.add(AnswerItemModel(true, word, "", xpath))
                    } else {
                        wv.dwtkWordLayout.show()
                        wv.dwtkWordView.show()
                        wv.dwtkWordView.text = curWord.replace("\n", "")
                        wv.dwtkWordView.requestLayout()
                        wv.root.setTag(R.id.dwtk_word, curWord)
                        wv.root.setTag(R.id.dwtk_pinyin, "")
                        var word = curWord.replace("\n", "")
                        var pinyin = ""
                        var xpath = "subject:$wordIndex"
                        answerItems.add(AnswerItemModel(false, word, pinyin, xpath))
                    }

                    // Tokens containing a newline carry the line tag, while their displayed text
                    // has the newline stripped.
                    if (curWord.contains("\n")) {
                        wv.root.setTag(R.id.line, 1)
                    }
                    wordIndex++
                    items.add(wv.root)
                }
            } else {
                // Because index counts blanks too, the pinyin piece at a blank's position is
                // skipped rather than shifted onto the next word.
                subjectSplit.forEachIndexed { index, hanzi ->
                    val wv = DwtkWordBinding.inflate(LayoutInflater.from(context))
                    if (hanzi == "__" && blankIndex < model.children.size) {
                        wv.dwtkWordBoxLayout.show()
                        wv.root.setTag(R.id.dwtk_blank_index, blankIndex)
                        blankViews.add(wv.root)

                        var nownum = blankIndex

                        val item = model.children[nownum]
                        val answerItem = item.items.firstOrNull { t -> t.index == item.answer }
                        // The answer's pinyin is split the same way and paired with the answer
                        // text piece by piece; missing pieces get empty pinyin.
                        val pinyins = answerItem?.pinyin?.splitText()
                        if (answerItem != null) {
                            // Each splitText piece of the answer adds one key cell, and its
                            // charIndex becomes the ":n" suffix of the path. With no correct
                            // option found, no cell is added.
                            answerItem.text?.splitText()?.forEachIndexed { charIndex, ch ->
                                var word = ch
                                var pinyin = if (pinyins != null && charIndex < pinyins.size) pinyins[charIndex] ?: "" else ""
                                val xpath = "children[$nownum].items[${answerItem.index}].text:${charIndex}"
                                answerItems.add(AnswerItemModel(true, word, pinyin, xpath))
                            }
                        }
                        // Advances even when no correct option was found, so later blanks still
                        // map to their own child.
                        blankIndex++
                    } else {
                        wv.dwtkWordLayout.show()
                        wv.dwtkWordView.show()
                        var word = hanzi.replace("\n", "")
                        // A false isPlainWord adds a dotted underline, the same rule
                        // fillAnswerLayout uses for review cells.
                        if (!word.isPlainWord()) {
                            wv.dottedLineView.show()
                        }
                        wv.dwtkWordView.text = word
                        wv.dwtkWordView.requestLayout()
                        // Pinyin is taken only while the pinyin list reaches this position;
                        // otherwise the token gets empty pinyin and an empty pinyin tag.
                        if (index < subjectPinYinSplit.size) {
                            wv.dwtkWordViewPinYin.text = subjectPinYinSplit[index].replace("\n", "")
                            wv.root.setTag(R.id.dwtk_pinyin, subjectPinYinSplit[index].replace("\n", ""))
                            wv.dwtkWordViewPinYin.show()
                            var pinyin = subjectPinYinSplit[index].replace("\n", "")
                            var xpath = "subject:$wordIndex"
                            answerItems.add(AnswerItemModel(false, hanzi.replace("\n", ""), pinyin, xpath))
                        } else {
                            wv.dwtkWordViewPinYin.text = ""
                            wv.root.setTag(R.id.dwtk_pinyin, "")
                            var pinyin = ""
                            var xpath = "subject:$wordIndex"
                            answerItems.add(AnswerItemModel(false, hanzi.replace("\n", ""), pinyin, xpath))
                        }
                        wv.dwtkWordViewPinYin.requestLayout()
                        wv.root.setTag(R.id.dwtk_word, hanzi)
                    }

                    if (hanzi.contains("\n")) {
                        wv.root.setTag(R.id.line, 1)
                    }
                    wordIndex++
                    items.add(wv.root)
                }
            }

            // 初始化 subjectLayout
            binding.subjectLayout.post {
                // Posted so subjectLayout has a measured width when initSubjectLayout lays out the
                // tokens.
                initSubjectLayout(this@LayoutDWTK, words)
            }

            binding.exerciseBtnLayout.setOnClick {
                try {
                    // Blocks the tap so a final answer cannot be graded twice and a retry cannot
                    // start before its reset finishes.
                    if (answered || submitting) return@setOnClick
                    submitting = true

                    // A chance is used on every submit, right or wrong.
                    chances--
                    var result = Result.Yes
                    var index = 0
                    // blankViews and model.children share order, so index walks both together.
                    blankViews.forEach {
                        val wv = DwtkWordBinding.bind(it)
                        // Restores normal text color and the underline in every filled box before
                        // grading.
                        for (i in 0 until wv.dwtkWordBoxViewPinYin.childCount) {
                            val child = wv.dwtkWordBoxViewPinYin.getChildAt(i)
                            val pv = DwtkPinyinBinding.bind(child)
                            pv.dwtkHanZi.setTextColorRes(R.color.textColor)
                            pv.dwtkPinYin.setTextColorRes(R.color.textColor)
                            pv.dwtkLineView.show()
                        }
                        // 获取选择index
                        val blankLayout = wv.root
                        // No option tag means the blank was left empty, which counts as wrong.
                        if (blankLayout.getTag(R.id.dwtk_option_item) != null) {
                            val ioi = blankLayout.getTag(R.id.dwtk_option_item).toString().toInt()
                            // The chosen option index is stored in ans before it is compared with
                            // answer.
                            model.children[index].ans = ioi
                            if (model.children[index].ans != model.children[index].answer) {
                                result = Result.No
                                wv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong)
                                AnimUtil.errorShake(wv.dwtkWordBoxLayout, "cardBackgroundColor")
                            } else {
                                for (i in 0 until wv.dwtkWordBoxViewPinYin.childCount) {
                                    val child = wv.dwtkWordBoxViewPinYin.getChildAt(i)
                                    val pv = DwtkPinyinBinding.bind(child)
                                    pv.dwtkHanZi.setTextColorRes(R.color.textColor)
                                    pv.dwtkPinYin.setTextColorRes(R.color.textColor)
                                    pv.dwtkLineView.show()
                                }
                                // Marks the blank as confirmed right, so a retry keeps it filled
                                // and updateBlankColors stops repainting it while answering.
                                wv.root.setTag(R.id.dwtk_check_right, 1)
                                wv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_right)
                                AnimUtil.successPulse(wv.dwtkWordBoxLayout, "cardBackgroundColor")
                            }
                        } else {
                            result = Result.No
                            wv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong)
                            AnimUtil.errorShake(wv.dwtkWordBoxLayout, "cardBackgroundColor")
                        }
                        index++
                    }
                    postEvent(PlayYesOrNoEvent(result))
                    model.answer_result = result == Result.Yes
                    // Copies each ans to my_answer before the model is serialized back into
                    // m.data. Every attempt also appends one JSON snapshot to answer_data when
                    // that list exists.
                    model.children.forEach {
                        it.my_answer = it.ans
                    }
                    m.data = model.toJson()
                    m.answer_data?.add(model.toJson())
                    // In this file answerResult is only ever set to false, here, so one wrong
                    // attempt leaves it false even if a later retry is right.
                    if (result == Result.No) {
                        answerResult = false
                    }
                    // With chances left, a wrong submit hides the button and then reopens the
                    // wrong blanks; otherwise the answer is final. Example: with chances 2, a
                    // first wrong submit leaves 1 and retries, and a second wrong submit leaves 0
                    // and ends.
                    if (chances > 0 && result == Result.No) {
                        // 执行答错逻辑
                        AnimUtil.animateHeightTo(binding.submitLayoutScaleHeight, 1, 300L)
                        AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                        // After 500 ms, every blank not marked right is emptied: its box tag is
                        // reset to 0 and its option tag removed. Options then reopen on the first
                        // such blank.
                        runDelayed(500L) {
                            var firstBlankId = -1
                            var index1 = 0
                            blankViews.forEach {
                                val wv = DwtkWordBinding.bind(it)
                                if (wv.root.getTag(R.id.dwtk_check_right) != 1) {
                                    // 未检查通过，重置
                                    if (firstBlankId == -1) firstBlankId = index1
                                    wv.dwtkWordBoxViewPinYin.removeAllViews()
                                    wv.dwtkWordBoxLayout.tag = 0
                                    wv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_blank)
                                    wv.root.setTag(R.id.dwtk_option_item, null)
                                }
                                index1++
                            }
                            if (firstBlankId != -1) {
                                // Reset to -1 so showOptions rebuilds the list even when the first
                                // wrong blank was already the selected one.
                                selectedIndex = -1
                                showOptions(firstBlankId)
                            }
                        }
                        // submitting stays set for 1500 ms, past the 500 ms reset, so taps during
                        // the reset are ignored.
                        postDelayed(1500L) {
                            submitting = false
                        }
                    } else {
                        // Marks the answer final, publishes the children, and finishes after 800
                        // ms with whether every blank was right.
                        answered = true
                        postEvent(ResultDWTKEvent(model.children))
                        postDelayed(800L) {
                            finishAnswer(result == Result.Yes)
                        }
                    }
                } catch (e: Exception) {
                    // Clearing submitting lets the button be used again after grading failed.
                    log += "Submit异常：" + e.message
                    e.toString()
                    submitting = false
                }
            }

            // Timer
            actionView.getTimerView()?.startCountdown(countTime)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the review panel once answering ends and returns true to take over the next step, or
     * false when canInterceptNext refuses. The bottom button then only posts NextEvent(0).
     */
    override fun handInterceptNext(m: ExerciseModel?, list: List<LessonWordGrammarEntity>?, result: Boolean?): Boolean {
        if (!canInterceptNext(result)) return false

        val translationTextList = arrayListOf<String>()
        val answerBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
        // The last argument is !answerResult, which is true when any attempt was wrong.
        binding.analyzeLayout.showAnalyze(answerBinding.root, answerBinding.analyzeAnswerAiView, result, m?.type?.config?.aiChao, !answerResult)
        AnimUtil.enterFromBottom(binding.analyzeLayout)

        val itemView = PinyinLayout(context)
        answerBinding.analyzeAnswerLayout.addView(itemView)

        // Filled after layout because fillAnswerLayout reads itemView.measuredWidth. It also fills
        // translationTextList, which the translation button reads later.
        itemView.post {
            fillAnswerLayout(this, itemView, translationTextList, answerBinding, result, m, list)
        }

        // 获取翻译数据
        val showTranslation = m?.type?.config?.showTranslation
        // The translation button appears only when the type config's showTranslation.answers is 1.
        val translationAnswers = showTranslation?.answers == 1
        binding.exerciseBtnLayout.setButtonText(context.getString(R.string.exercise_next))
        binding.exerciseBtnLayout.setResult(result)
        binding.exerciseBtnLayout.setButtonColor(context.getColorCompat(R.color.selectButtonColor))
        binding.exerciseBtnLayout.setOnClick {
            postEvent(NextEvent(0))
        }
        // Before the QA chat opens, the current answers are saved into m.data, so the
        // "exercise_entity" extra carries them.
        binding.analyzeLayout.setQaClick {
            (context as? ExerciseActivity)?.setActive(false)
            model.answer_result = result
            model.children.forEach {
                it.my_answer = it.ans
            }
            m?.data = model.toJson()
            val bundle = Bundle()
            // A screenshot of the capture view is saved and passed as "image" only for an
            // automatic question. autoQuestion is cleared after launch, so later taps do not
            // repeat it.
            if (autoQuestion) {
                (context as? ExerciseActivity)?.getCaptureView()?.also { v ->
                    bundle.putString("image", v.saveViewToFile("${context.getImageDir()}exercise${System.currentTimeMillis()}.png").absolutePath)
                }
            }
            bundle.putSerializable("assist", answerStrList)
            bundle.putString("exercise_entity", m?.toJson() ?: "")
            bundle.putBoolean("isAutoQuestion", autoQuestion)
            context.launchActivity(QaChatActivity::class.java, bundle)
            autoQuestion = false
        }
        if (translationAnswers) {
            binding.exerciseBtnLayout.showTranslationButton(true)
            binding.exerciseBtnLayout.setTrClickListener {
                // State 2 is set before the request and replaced by 1 or 3 from the callback flag;
                // the panel expands 300 ms later.
                binding.exerciseBtnLayout.setTranslationState(2)
                answerBinding.analyzeAnswerTranslation.showTranslation(translationTextList, model.translation?.answers) { b ->
                    binding.exerciseBtnLayout.setTranslationState(if (b) 1 else 3)
                    runDelayed(300L) {
                        binding.analyzeLayout.setExpanded(true)
                    }
                }
            }
        }
        return true
    }

    /**
     * Opens options for the first blank, in blank order, that has no chosen option. When every
     * blank is filled nothing changes, so the current option list stays.
     */
    private fun selectFirstEmptyBlank() {
        // 自动选中第一个空格
        for (view in blankViews) {
            if (view.getTag(R.id.dwtk_option_item) == null && view.getTag(R.id.dwtk_blank_index) != null) {
                showOptions(Integer.parseInt(view.getTag(R.id.dwtk_blank_index).toString()))
                break
            }
        }
    }

    /**
     * Lists the options for the blank at index under the subject. Colors are refreshed on every
     * call, but the list is rebuilt only when a different blank is chosen or selectedIndex was
     * reset to -1.
     */
    private fun showOptions(index: Int) {
        updateBlankColors(index)

        if (selectedIndex == index) return
        selectedIndex = index

        val wv = DwtkWordBinding.bind(blankViews[index])
        // 预设 index
        val blankIndex = wv.root.getTag(R.id.dwtk_blank_index).toString().toInt()
        // answer
        val hasAnswer = if (wv.root.getTag(R.id.dwtk_option_item) == null) { -1 } else { wv.root.getTag(R.id.dwtk_option_item).toString().toInt() }
        // show pinyin
        val showPinYin = LocalDataUtil.getBoolean2("showPinYin", true)

        binding.optionFlowLayout.removeAllViews()

        val viewList = arrayListOf<View>()

        val children = model.children[blankIndex]
        // 处理乱序
        Collections.shuffle(children.items)
        var i = 0
        children.items.forEach {
            i++
            val itemBinding = PinyinOptionBinding.inflate(LayoutInflater.from(context))
            // The option's index is stored as the plain view tag and read back in onItemClick.
            itemBinding.root.setTag(it.index)
            itemBinding.textPinyinView.setContent(4, it.text, it.pinyin, payEnable = answered)
            itemBinding.textPinyinView.setShowPinyin(showPinYin)
            val index = it.index

            // In review, the correct option is checked first, so a correct choice shows as right,
            // and a different chosen option shows as wrong.
            if (answered) {
                // 答案解析
                when (index) {
                    children.answer -> {
                        itemBinding.root.setBackgroundResource(R.drawable.bg_dwtk_option_right)
                        itemBinding.textPinyinView.setTextColor(R.color.selectedTextColor)
                    }
                    hasAnswer -> {
                        itemBinding.root.setBackgroundResource(R.drawable.bg_dwtk_option_wrong)
                        itemBinding.textPinyinView.setTextColor(R.color.errorTextColor)
                    }
                    else -> {
                        itemBinding.root.setBackgroundResource(R.drawable.bg_dwtk_word_box)
                        itemBinding.textPinyinView.setTextColor(R.color.textColorLightGray)
                    }
                }
            } else {
                // 答题中
                if (index == hasAnswer) {
                    itemBinding.root.setBackgroundResource(R.drawable.bg_dwtk_word_box_selector)
                    itemBinding.textPinyinView.setTextColor(R.color.selectedTextColor2)
                } else {
                    itemBinding.root.setBackgroundResource(R.drawable.bg_dwtk_word_box)
                    itemBinding.textPinyinView.setTextColor(R.color.textColorLightGray)
                }
            }
            // Options start invisible and slide in one after another, 100 ms apart: the first at
            // 100 ms, the third at 300 ms.
            itemBinding.root.invisible()
            runDelayed(100L * i) {
                AnimUtil.slideToX(itemBinding.root, App.screenWidth() - itemBinding.root.getLeftX())
            }
            viewList.add(itemBinding.root)
        }


        binding.optionFlowLayout.setItemMargin(15)
        binding.optionFlowLayout.setMPaddingBottom(100)
        binding.optionFlowLayout.setHorizontalSpacing(30)
        binding.optionFlowLayout.setVerticalSpacing(30)

        // Laid out after a post so the flow layout's measuredWidth is known.
        binding.optionFlowLayout.post {
            layoutOptions(this, viewList, showPinYin)
        }
        // Replaces any previous listener. This one captures this blank's wv and children, so a tap
        // always fills the blank these options were built for.
        binding.optionFlowLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
            override fun onItemClick(item: FlowLayout.FlowItem) {
                // 初始化内容
                try {
                    // [0] throws when no option matches the tapped tag; the catch below logs it
                    // and ignores the tap.
                    val option = children.items.filter {
                        val tag = item.view.tag
                        tag is Int && it.index == tag
                    }[0]
                    // After the final answer a tap only logs a click, using index, the blank's
                    // position, in the path.
                    if (answered) {
                        // 已答题，只记录点击
                        ExerciseLogger.logClick(modelWord, m.id ?: "", "children[$index].items[${option.index}].text:${0}", item.view, option.text, option.pinyin, null, false)
                        return
                    }
                    // Submit and updateSubmitButton read the option tag, and box tag 1 makes
                    // updateBlankColors paint the box as filled.
                    wv.root.setTag(R.id.dwtk_option_item, option.index)
                    wv.dwtkWordBoxViewPinYin.removeAllViews()
                    wv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_check)
                    wv.dwtkWordBoxLayout.tag = 1
                    // Without pinyin, the whole option text goes into one cell. Otherwise each
                    // splitText piece gets its own cell, with pinyin paired by position and none
                    // for pieces past the pinyin list.
                    if (TextUtils.isEmpty(option.pinyin)) {
                        val box = wv.dwtkWordBoxViewPinYin
                        val view = DwtkPinyinBinding.inflate(LayoutInflater.from(box.context), box, false)
                        box.addView(view.root)
                        view.dwtkHanZi.text = option.text
                    } else {
                        val wordList = option.text.splitText()
                        val pinyinList = option.pinyin.splitText()
                        var pi = 0
                        wordList.forEach {
                            val box = wv.dwtkWordBoxViewPinYin
                            val cv = DwtkPinyinBinding.inflate(LayoutInflater.from(box.context), box, false)
                            box.addView(cv.root)
                            cv.dwtkHanZi.text = it
                            if (pi < pinyinList.size) {
                                // With the pinyin preference off, the text is set but showText is
                                // not called, leaving the cell's visibility as inflated.
                                if (LocalDataUtil.getBoolean2("showPinYin", true)) {
                                    cv.dwtkPinYin.showText(pinyinList[pi])
                                } else {
                                    cv.dwtkPinYin.text = pinyinList[pi]
                                }
                            }
                            pi++
                        }
                    }

                    binding.subjectLayout.refresh()
                    // Clears every option's highlight, then marks only the tapped one.
                    viewList.forEach {
                        it.setBackgroundResource(R.drawable.bg_dwtk_word_box)
                        val bv = PinyinOptionBinding.bind(it)
                        bv.textPinyinView.setTextColor(R.color.textColorLightGray)
                    }
                    item.view.setBackgroundResource(R.drawable.bg_dwtk_word_box_selector)
                    val cv = PinyinOptionBinding.bind(item.view)
                    cv.textPinyinView.setTextColor(R.color.selectedTextColor2)

                    // 选中
                    updateSubmitButton(this@LayoutDWTK)

                    // Moves on to the next empty blank. After the last one is filled, selection
                    // stays where it is and the submit button has been brought in above.
                    selectFirstEmptyBlank()
                } catch (e: Exception) {
                    e.printStackTrace()
                    log += "选择异常：" + e.message
                }
            }
        })
    }

    /**
     * In review, paints every blank right or wrong, with the selected one using the _selected
     * variant, and rewrites model.children[i].ans from the option tag; an empty blank counts as
     * wrong. While answering, confirmed-right blanks are skipped, the selected blank gets the
     * selected look, and the rest show as blank or filled according to the box tag.
     */
    private fun updateBlankColors(index: Int) {
        if (answered) {
            for (i in blankViews.indices) {
                val blank = blankViews[i]
                val bv = DwtkWordBinding.bind(blank)
                val blankTag = bv.root.getTag(R.id.dwtk_blank_index)
                if (blankTag is Int && index == blankTag) {
                    if (bv.root.getTag(R.id.dwtk_option_item) == null) {
                        bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong_selected)
                    } else {
                        model.children[i].ans = bv.root.getTag(R.id.dwtk_option_item).toString().toInt()
                        if (model.children[i].ans != model.children[i].answer) {
                            bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong_selected)
                        } else {
                            bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_check_blank_selected_right)
                        }
                    }
                } else {
                    if (bv.root.getTag(R.id.dwtk_option_item) == null) {
                        bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong)
                    } else {
                        model.children[i].ans = bv.root.getTag(R.id.dwtk_option_item).toString().toInt()
                        if (model.children[i].ans != model.children[i].answer) {
                            bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_wrong)
                        } else {
                            bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_right)
                        }
                    }
                }
            }
        } else {
            blankViews.forEach {
                val bv = DwtkWordBinding.bind(it)
                if (bv.root.getTag(R.id.dwtk_check_right) == 1) return@forEach
                val blankTag = bv.root.getTag(R.id.dwtk_blank_index)
                if (blankTag is Int && index == blankTag) {
                    bv.dwtkWordBoxLayout.setBackgroundResource(R.drawable.bg_dwtk_word_box_view_check_blank_selected)
                } else {
                    // The box tag is 1 only while a choice fills the box. It is 0 after a retry
                    // reset and unset at first, and both of those paint as blank.
                    bv.dwtkWordBoxLayout.setBackgroundResource(if (bv.dwtkWordBoxLayout.tag != 1) R.drawable.bg_dwtk_word_box_view_blank else R.drawable.bg_dwtk_word_box_view_check)
                }
            }
        }
    }

    /**
     * These helpers take the template as a parameter and, as members of its companion, can reach
     * its private fields such as blankViews and answered.
     */
    companion object {
        private fun initSubjectLayout(dwtk: LayoutDWTK, words: LessonWords?) {
            // Opens the first blank's options before the subject is laid out.
            dwtk.showOptions(0)
            // Lays out all tokens at the width measured after the post in init, then applies the
            // stored pinyin preference.
            dwtk.binding.subjectLayout.layoutItems(dwtk.items, dwtk.binding.subjectLayout.measuredWidth)
            dwtk.onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
            dwtk.binding.subjectLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemClick(item: FlowLayout.FlowItem) {
                    try {
                        // Taps on blanks switch the option list; taps on other tokens are logged
                        // with their position as subject:n.
                        if (item.view.getTag(R.id.dwtk_blank_index) != null) {
                            dwtk.showOptions(Integer.parseInt(item.view.getTag(R.id.dwtk_blank_index).toString()))
                        } else {
                            ExerciseLogger.logClick(
                                words, dwtk.m.id ?: "", "subject:${item.position}",
                                item.view,
                                item.view.getTag(R.id.dwtk_word)?.toString().toString(),
                                item.view.getTag(R.id.dwtk_pinyin)?.toString() ?: "",
                                null
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dwtk.log += "line: " + e.message
                    }
                }
            })
        }

        // 初始化答案解析
        private fun fillAnswerLayout(
            dwtk: LayoutDWTK,
            itemView: PinyinLayout,
            translationTextList: ArrayList<String>,
            answerBinding: AnalyzeAnswerBinding,
            result: Boolean?,
            m: ExerciseModel?,
            list: List<LessonWordGrammarEntity>?
        ) {
            // Builds one review cell per answerItems entry, with key cells in the answer color,
            // and joins their texts into the full answered sentence. Example: subject "我__书" with
            // correct option 看 yields cells 我 (subject:0), 看 (children[0].items[k].text:0) and 书
            // (subject:2), where k is that option's index, so translationText becomes "我看书".
            var translationText = ""
            var lineWidth = itemView.measuredWidth
            val viewList = arrayListOf<View>()

            // 单元格
            dwtk.answerItems.forEach { ansModel ->
                val answerItemBinding = AnswerItemBinding.inflate(LayoutInflater.from(dwtk.context))
                viewList.add(answerItemBinding.root)

                if (ansModel.isKey) {
                    answerItemBinding.answerItemPinYinView.setTextColorRes(R.color.answerTextBackgroundColor)
                    answerItemBinding.answerItemTextView.setTextColorRes(R.color.answerTextBackgroundColor)
                }

                answerItemBinding.answerItemPinYinView.showText(ansModel.pinyin)
                answerItemBinding.answerItemTextView.showText(ansModel.text)

                if (!ansModel.text.isPlainWord()) {
                    answerItemBinding.dottedLineView.show()
                }

                translationText += ansModel.text
                // answerStrList keeps each text once, in first-seen order.
                if (!dwtk.answerStrList.contains(ansModel.text)) {
                    dwtk.answerStrList.add(ansModel.text)
                }
                answerItemBinding.root.setOnClickListener {
                    ExerciseLogger.logClick(
                        dwtk.modelWord, "${m?.id}", ansModel.xpath,
                        answerItemBinding.root, ansModel.text, ansModel.pinyin ?: "", null
                    )
                }
            }
            itemView.setClickEnable(false)
            itemView.layoutItems(viewList, lineWidth)

            // Only a non-empty sentence is added, so with no answer items the list stays empty.
            if (translationText.isNotEmpty()) {
                translationTextList.add(translationText)
            }

            dwtk.bindAnalyze(answerBinding.root, result, m, list)
        }

        /**
         * answered is passed as defaultOpen, so option lists built in review are laid out with it
         * set.
         */
        private fun layoutOptions(dwtk: LayoutDWTK, viewList: ArrayList<View>, showPinYin: Boolean) {
            dwtk.binding.optionFlowLayout.layoutItems(
                viewList,
                dwtk.binding.optionFlowLayout.measuredWidth, defaultOpen = dwtk.answered
            )
            dwtk.binding.optionFlowLayout.setShowPinyin(showPinYin)
        }

        /**
         * Grows the spacer under the content to the button's measured height over 300 ms.
         */
        private fun animateSubmitHeight(dwtk: LayoutDWTK) {
            AnimUtil.animateHeightTo(dwtk.binding.submitLayoutScaleHeight, dwtk.binding.exerciseBtnLayout.measuredHeight, 300L)
        }

        /**
         * Hides the submit button while any blank lacks a chosen option and shows it once every
         * blank has one, animating only when the visibility actually changes.
         */
        private fun updateSubmitButton(dwtk: LayoutDWTK) {
            val hasEmpty = dwtk.blankViews.any { it.getTag(R.id.dwtk_option_item) == null }
            if (hasEmpty) {
                // 需要做题
                if (dwtk.binding.exerciseBtnLayout.visibility != View.GONE) {
                    AnimUtil.animateHeightTo(dwtk.binding.submitLayoutScaleHeight, 1, 300L)
                    AnimUtil.exitToBottom(dwtk.binding.exerciseBtnLayout)
                }
            } else {
                if (dwtk.binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                    // Posted so measuredHeight is read after the button has been laid out.
                    dwtk.binding.exerciseBtnLayout.post {
                        animateSubmitHeight(dwtk)
                    }
                    AnimUtil.enterFromBottom(dwtk.binding.exerciseBtnLayout)
                }
            }
        }
    }
}
