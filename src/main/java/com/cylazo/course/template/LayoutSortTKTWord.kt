/*
 * Builds a sentence-ordering exercise: the items parsed from the model are shuffled into option
 * chips, and each chip's text is split into units with optional pinyin above each unit. Tapping a
 * chip appends its item to selectedItems, and buildDragWords redraws the chosen row from that
 * list. updateSubmitButton shows the submit button once the selection is as long as the first
 * answer. When handInterceptNext accepts the answer, it turns the page into a result view: it
 * wires logging taps, lists every correct answer, opens the AI chat on request and shows
 * translations. onAnswerChecked toggles pinyin across the chips, the chosen row and, once it is
 * stored, the answer rows in analyzeBinding.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui3.getColorCompat as colorOf
import ui.hide as gone
import app.ui3.setTextOrHide as hideIfEmpty
import ui.inflate
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextColorRes
import ui.splitWords as toPinyinList
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.loadImage
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.setupTitle
import com.cylazo.ext.toJson
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import util.dpToPx
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.DragWordTktBinding as DragWordGroupBinding
import app.binding2.DragWordItemBinding as DragWordItemTktBinding
import app.binding2.LayoutSortTktBinding
import app.binding2.PinyinItemBinding2 as PinyinBinding
import app.binding2.PinyinMaxBinding
import app.binding2.SentenceResultBinding
import app.binding2.SortTktWordOptionBinding as SortTktItemBinding

/**
 * u is kept as pageIndex, and m is parsed once into exerciseJson; words and list go straight to
 * BaseTemplate along with the layout binding's inflate function.
 */
class LayoutSortTKTWord(
    context: android.content.Context,
    localFileDir: String,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    u: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutSortTktBinding>(context, LayoutSortTktBinding::inflate, localFileDir, m, words, list) {
    private var pageIndex: Int = u
    private var autoQuestion2 = false
    private var isInitSuccess = false
    private val exerciseModel: ExerciseModel = m
    /**
     * Parsed from m.data; when the data is null or parses to null, a default ExerciseJson is used
     * instead.
     */
    private val exerciseJson: ExerciseJson = m.data?.parseJson(ExerciseJson::class.java) ?: ExerciseJson()

    /**
     * Chip root views in shuffled order: laid out by optionFlowLayout and walked again by
     * onAnswerChecked to switch pinyin visibility.
     */
    private val optionViews = arrayListOf<View>()
    /**
     * Rebuilt from scratch by buildDragWords on every selection change, with one group view per
     * selected item, tagged with that item's index.
     */
    private val dragViews = arrayListOf<View>()
    /**
     * Items in the order they were tapped; its size compared with the first answer's length
     * decides whether the submit button shows.
     */
    private val selectedItems = arrayListOf<ExerciseItem>()
    /**
     * Stays null until handInterceptNext builds the analysis panel, so onAnswerChecked skips the
     * answer rows before that.
     */
    private var analyzeBinding: AnalyzeAnswerBinding? = null

    init {
        // The try wraps the post call and showSubjectTranslation; the posted block itself runs
        // later on the main thread.
        try {
            // Setup runs inside a post so scrollView has been measured when its height becomes
            // contentLayout's minimum; showSubjectTranslation below therefore runs before this
            // block.
            binding.scrollView.post {
                topView()
                val type = exerciseModel.type
                // With no type or no countdown, the timer set at the end of this block counts down
                // from 20.
                val countdown = type?.countdown ?: 20
                binding.title.text = type?.title ?: ""
                binding.title.setupTitle()
                binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
                val videoPath = exerciseJson.video
                if (!videoPath.isNullOrEmpty()) {
                    binding.videoView.visible()
                    binding.videoView.setVideoSource(exerciseJson.video, true, localFileDir)
                }
                // The image shows only when config.image is true and an image path exists; the box
                // is 8/9 of screen width, and its height is 13/23 of that, so a 1080 px screen
                // gives 960 by 542 (integer division drops the fraction).
                if (type?.config?.image == true && !TextUtils.isEmpty(exerciseJson.image)) {
                    binding.scaleHeight1.gone()
                    val wh = App.screenWidth() * 8 / 9
                    val hw = wh * 13 / 23
                    binding.imageLayout.visible()
                    binding.imageLayout.layoutParams.width = wh
                    binding.imageLayout.layoutParams.height = hw
                    binding.imageAlpha.layoutParams.width = wh
                    binding.imageAlpha.layoutParams.height = hw
                    binding.image.loadImage(localFileDir, exerciseJson.image)
                    // The alpha overlay over the image is visible only in night mode.
                    binding.imageAlpha.visibleIf(nightMode)
                    shakeViews.add(binding.imageLayout)
                }
                if (exerciseJson.showAudio()) {
                    val playListener = VoicePlayListener(context)
                    // The same image test picks the player: imagePlayLayout when the image is
                    // shown, otherwise the standalone play button; only the chosen one gets the
                    // listener and joins shakeViews.
                    if (type?.config?.image == true && !TextUtils.isEmpty(exerciseJson.image)) {
                        binding.imagePlayLayout.setAudioPath(exerciseJson.audio)
                        binding.imagePlayLayout.visible()
                        binding.imagePlayLayout.resetPlay()
                        binding.imagePlayLayout.setOnActionListener(playListener)
                        shakeViews.add(binding.imagePlayLayout)
                    } else {
                        binding.play.setAudioPath(exerciseJson.audio)
                        binding.play.visible()
                        binding.play.resetPlay()
                        binding.play.setOnActionListener(playListener)
                        shakeViews.add(binding.play)
                    }
                }
                binding.subjectView.hideIfEmpty(exerciseJson.subject)
                shakeViews.add(binding.subjectView)
                shakeViews.add(binding.dragSortFlowLayout)
                // The wrap width for the options is the screen width minus twice a dimension
                // resource.
                val optionWidth = App.screenWidth() - context.resources.getDimension(2131165800).toInt() * 2
                // Indexes are assigned before the shuffle, so each item keeps its original index;
                // the answers later refer to items by this index, not by their shuffled position.
                exerciseJson.initItemsIndex()
                exerciseJson.items.shuffle()
                exerciseJson.items.forEach {
                    val view = SortTktItemBinding.inflate(LayoutInflater.from(context))
                    shakeViews.add(view.root)
                    view.root.setTag(R.id.tag_index, it.index)
                    // Four branches, pinyin configured or not times PinyinActivity or not, choose
                    // between PinyinMaxBinding and PinyinBinding per unit; text and pinyin are
                    // split the same way and paired by position, so with three text units and two
                    // pinyin units the third unit gets an empty pinyin and tone tag.
                    if (type?.config?.itemsPinyin == true) {
                        if (context is PinyinActivity) {
                            val pinyins = it.pinyin.toString().toPinyinList()
                            it.text.toPinyinList().forEachIndexed { index, s ->
                                val pi = view.sortTktOptionPinyinView.inflate<PinyinMaxBinding>(false) {
                                    view.sortTktOptionPinyinView.addView(it)
                                }
                                pi.pinyinMax.text = if (index < pinyins.size) pinyins[index] else ""
                                pi.hanziMax.text = s
                                pi.root.setTag(R.id.tag_value, s)
                                pi.root.setTag(R.id.tag_tone, if (index < pinyins.size) pinyins[index] else "")
                            }
                        } else {
                            val pinyins = it.pinyin.toString().toPinyinList()
                            it.text.toPinyinList().forEachIndexed { index, s ->
                                val pi =
                                    view.sortTktOptionPinyinView.inflate<PinyinBinding>(false) {
                                        view.sortTktOptionPinyinView.addView(it)
                                    }
                                pi.pinyin.text = if (index < pinyins.size) pinyins[index] else ""
                                pi.hanzi.text = s
                                pi.root.setTag(R.id.tag_value, s)
                                pi.root.setTag(R.id.tag_tone, if (index < pinyins.size) pinyins[index] else "")
                            }
                        }
                    } else {
                        // Without itemsPinyin the pinyin views are left as inflated and every tone
                        // tag is an empty string.
                        if (context is PinyinActivity) {
                            it.text.toPinyinList().forEachIndexed { index, s ->
                                val pi = view.sortTktOptionPinyinView.inflate<PinyinMaxBinding>(
                                    false
                                ) {
                                    view.sortTktOptionPinyinView.addView(it)
                                }
                                pi.hanziMax.text = s
                                pi.root.setTag(R.id.tag_value, s)
                                pi.root.setTag(R.id.tag_tone, "")
                            }
                        } else {
                            it.text.toPinyinList().forEachIndexed { index, s ->
                                val pi =
                                    view.sortTktOptionPinyinView.inflate<PinyinBinding>(false) {
                                        view.sortTktOptionPinyinView.addView(it)
                                    }
                                pi.hanzi.text = s
                                pi.root.setTag(R.id.tag_value, s)
                                pi.root.setTag(R.id.tag_tone, "")
                            }
                        }
                    }
                    optionViews.add(view.root)
                }
                binding.optionFlowLayout.setHorizontalSpacing(10)
                binding.optionFlowLayout.verticalSpacing = 10
                binding.optionFlowLayout.layoutItems(optionViews, optionWidth)
                // position indexes exerciseJson.items, which lines up with the chips because both
                // follow the same shuffled order; deselecting any chip calls clearOptionSelection,
                // which drops every selection, not just this one.
                binding.optionFlowLayout.setOnItemClickListener { position, item ->
                    val flowItem = exerciseJson.items[position]
                    if (item.state) {
                        selectedItems.add(flowItem)
                        buildDragWords(context)
                        updateSubmitButton()
                    } else {
                        clearOptionSelection(context)
                    }
                }
                // Before an answer is checked, the next action clears the selection;
                // handInterceptNext later replaces it with posting NextEvent.
                binding.exerciseBtnLayout.setNextAction {
                    clearOptionSelection(context)
                }
                actionView.timerView?.setCountdown(countdown)

                // The saved preference (default true) is applied at setup; this call also turns
                // dragging off in dragSortFlowLayout.
                val showPinyin = LocalDataUtil.getBoolean2("showPinYin", true)
                onAnswerChecked(showPinyin)
            }
            showSubjectTranslation()
        } catch (e: Exception) {
            e.printStackTrace()
            isInitSuccess = false
        }
    }

    /**
     * Resets every chip to unselected with the same background and text colour resources, empties
     * selectedItems of every item, then redraws the now empty row and re-evaluates the submit
     * button.
     */
    private fun clearOptionSelection(context: Context) {
        binding.optionFlowLayout.items.forEach { item ->
            val view = SortTktItemBinding.bind(item.view)
            item.setItemState(view.item, false)
            view.item.setBackgroundResource(2131230889)
            view.sortTktOptionPinyinView.updateTextSize(2131099974)
        }
        exerciseJson.items.forEach {
            selectedItems.remove(it)
        }
        buildDragWords(context)
        updateSubmitButton()
    }

    /**
     * Removes all group views and builds one per selected item in tap order; each unit gets pinyin
     * only when a non-empty pinyin exists at the same position, and that pinyin shows only if the
     * saved preference is on.
     */
    private fun buildDragWords(context: Context) {
        dragViews.clear()
        binding.dragSortFlowLayout.removeAllViews()
        selectedItems.forEach {
            val view = DragWordGroupBinding.inflate(LayoutInflater.from(context))
            view.root.tag = it.index
            val contents: List<String> = it.text.toPinyinList()
            val pinyins = it.pinyin.toPinyinList()
            contents.forEachIndexed { index, s ->
                val item = view.textLayout.inflate<DragWordItemTktBinding>(false) {
                    view.textLayout.addView(it)
                }
                item.textView.text = s
                if (index < pinyins.size && !TextUtils.isEmpty(pinyins[index])) {
                    item.textPinyinView.text = pinyins[index]
                    val showPinyin = LocalDataUtil.getBoolean2("showPinYin", true)
                    if (showPinyin) {
                        item.textPinyinView.visible()
                    } else {
                        item.textPinyinView.gone()
                    }
                }
            }
            dragViews.add(view.root)
        }
        // The layout's own measured width is the wrap width; adjustDragHeight is posted so it
        // reads the height after this layout pass.
        binding.dragSortFlowLayout.layoutItems(dragViews, binding.dragSortFlowLayout.measuredWidth, true)
        binding.dragSortFlowLayout.post { adjustDragHeight() }
    }

    /**
     * Only grows the parent: if the row measures 420 px and the parent 300 px, the parent becomes
     * 520 px; a shorter row leaves the parent height unchanged.
     */
    private fun adjustDragHeight() {
        if (binding.dragSortFlowLayout.measuredHeight > binding.dragSortFlowLayoutParent.measuredHeight) {
            binding.dragSortFlowLayoutParent.layoutParams.height = binding.dragSortFlowLayout.measuredHeight + 100
        }
    }

    /**
     * Exposes the parsed json; the AI question action writes answer_result into it before
     * serializing it back into the model.
     */
    val model: ExerciseJson
        get() = exerciseJson

    override val supportHints: LessonHelp?
        get() = exerciseModel.help

    /**
     * Returns false and changes nothing unless canHandleAnswer(b) allows it; otherwise it builds
     * the whole result state, with b as the answer result passed to the analysis panel, the submit
     * button and answer_result, and returns true.
     */
    override fun handInterceptNext(
        model: ExerciseModel?,
        list: List<LessonWordGrammarEntity>?,
        b: Boolean?
    ): Boolean {
        if (canHandleAnswer(b)) {
            // Each unit in the chosen row gets a tap that shows its underline and logs it under a
            // label such as items[2].text:1, built from the group's item-index tag and the unit
            // position.
            dragViews.forEach { dragView ->
                val view = DragWordGroupBinding.bind(dragView)
                for (i in 0 until view.textLayout.childCount) {
                    val item = view.textLayout.getChildAt(i)
                    item.setOnClickListener {
                        val binding = DragWordItemTktBinding.bind(it)
                        binding.lineView.visible()
                        ExerciseLogger.log(
                            modelWord,
                            model?.id.toString(),
                            "items[${dragView.tag}].text:$i",
                            it,
                            binding.textView.text.toString(),
                            binding.textPinyinView.text.toString(),
                            null,
                            false
                        )
                    }
                }
            }
            // The option chips' units log the same kind of label; the tone lookup sits in its own
            // try, so a unit without matching pinyin logs an empty tone.
            binding.optionFlowLayout.items.forEach {
                val optionBinding = SortTktItemBinding.bind(it.view)
                for (i in 0 until optionBinding.sortTktOptionPinyinView.childCount) {
                    val item = optionBinding.sortTktOptionPinyinView.getChildAt(i)
                    item.setOnClickListener { v ->
                        val child = exerciseJson.items[it.index]
                        val word = child.text.toPinyinList()[i]
                        var tone = ""
                        try {
                            tone = child.pinyin.toPinyinList()[i]
                        } catch (_: Exception) {
                        }
                        ExerciseLogger.log(
                            modelWord,
                            model?.id.toString(),
                            "items[${child.index}].text:$i",
                            v,
                            word,
                            tone,
                            null,
                            false
                        )
                    }
                }
            }

            //显示答案
            val arrayListResult: ArrayList<String> = arrayListOf()
            // assist gathers each distinct unit across all answers for the AI chat;
            // arrayListResult gathers one joined sentence per non-empty answer for translation.
            val assist: ArrayList<String> = arrayListOf()
            val analyzeAnswerViewBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
            // Stored so that later onAnswerChecked calls can reach the answer rows.
            analyzeBinding = analyzeAnswerViewBinding
            binding.analyzeLayout.showAnalyze(
                analyzeAnswerViewBinding.root,
                analyzeAnswerViewBinding.analyzeAnswerAiView,
                b,
                model?.type?.config?.aiChao,
                !answerResult
            )
            AnimUtil.enterFromBottom(binding.analyzeLayout)
            // Posted so the height animation reads the panel's measured height after it is laid
            // out.
            binding.analyzeLayout.post { animateAnalyzeHeight() }
            exerciseJson.answers.forEachIndexed { index, a ->
                val answerText: ArrayList<String> = arrayListOf()
                val item =
                    analyzeAnswerViewBinding.analyzeAnswerLayout.inflate<SentenceResultBinding>(
                        false
                    ) {
                        analyzeAnswerViewBinding.analyzeAnswerLayout.addView(it)
                    }

                // With several answers, each row gets its own number such as "2." and its own
                // audio button; with one answer, the audio goes to the panel-level play button
                // instead.
                if (exerciseJson.answers.size > 1) {
                    item.pinyinLayoutTag.hideIfEmpty("${index + 1}.")
                    item.pinyinLayoutTag.visible()
                    if (!a.answerAudio.isNullOrEmpty()) {
                        item.itemAnswerPlay.setMPath(a.answerAudio ?: "")
                        item.itemAnswerPlay.visible()
                    }
                } else {
                    if (!a.answerAudio.isNullOrEmpty()) {
                        analyzeAnswerViewBinding.analyzeAnswerPlay.setMPath(a.answerAudio ?: "")
                        analyzeAnswerViewBinding.analyzeAnswerPlay.visible()
                    }
                }
                val mArray = arrayListOf<RecyclerFlowLayout.FlowItem>()
                // Each answer entry is an item index as a string matched against the items'
                // original indexes, so the row follows answer order whatever the shuffle; answer
                // ["2","0","1"] lists the units of items 2, 0 and 1 in that order.
                a.answer.forEach { ans ->
                    exerciseJson.items.forEach {
                        if (ans.toInt() == it.index) {
                            // Null or empty pinyin becomes an empty list, so every unit of that
                            // item gets an empty tone.
                            val pinyins = (if (it.pinyin.isNullOrEmpty()) "" else it.pinyin).toPinyinList()
                            it.text.toPinyinList().forEachIndexed { _index, s ->
                                val tone = if (_index < pinyins.size) pinyins[_index] else ""
                                mArray.add(
                                    RecyclerFlowLayout.FlowItem(
                                        text = s,
                                        pinyin = tone,
                                        label = "items[${it.index}].text:$_index",
                                        modelId = model?.id.toString()
                                    )
                                )
                                if (!assist.contains(s)) {
                                    assist.add(s)
                                }
                                answerText.add(s)
                            }
                        }
                    }
                }
                // Each row is built with the saved pinyin preference. Later calls to onAnswerChecked
                // update these rows through analyzeBinding.
                item.pinyinLayout.setFlowItems(4, mArray, showPinyin = LocalDataUtil.getBoolean2("showPinYin", true))
                // Taps log with the label and model id carried on each FlowItem, so the row needs
                // no lookup back into items.
                item.pinyinLayout.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, view: View, text: String, item: RecyclerFlowLayout.FlowItem) {
                        ExerciseLogger.log(
                            modelWord,
                            item.modelId.toString(),
                            item.label.toString(),
                            view,
                            item.text.toString(),
                            item.pinyin ?: "",
                            item
                        )
                    }
                })
                // Units are joined without separators; empty sentences are skipped, so this list
                // can be shorter than the answers.
                val sentence = answerText.joinToString("")
                if (sentence.isNotEmpty()) {
                    arrayListResult.add(sentence)
                }
            }

            //问AI
            binding.analyzeLayout.qaClick = {
                (context as? ExerciseActivity)?.canGoNext = false
                this.model.answer_result = b
                model?.data = this.model.toJson()
                val bundle = Bundle()

                // 截图参数
                if (autoQuestion) {
                    // In the AI action, canGoNext is cleared on ExerciseActivity and the json is
                    // written back into the model before the bundle is filled; a screenshot of the
                    // activity content is saved under the cache path only while autoQuestion is
                    // set, and the flag is cleared after QaChatActivity opens, so later taps send
                    // no image.
                    val exerciseActivity = (context as? ExerciseActivity)?.contentView()
                    if (exerciseActivity != null) {
                        val screenshotFile = exerciseActivity.saveViewToFile(
                            "${context.cacheDirPath}exercise" +
                                    "${System.currentTimeMillis()}.png"
                        )
                        bundle.putString("image", screenshotFile.absolutePath)
                    }
                }
                bundle.putSerializable("assist", assist)
                bundle.putString("exercise_entity", model?.toJson() ?: "")
                bundle.putBoolean("isAutoQuestion", autoQuestion)

                context.openActivity(QaChatActivity::class.java, bundle)

                autoQuestion = false
            }

            loadDefaultAnalyze(analyzeAnswerViewBinding.root, b, model, list)

            //解析音频
            if (model?.type?.config?.answerAudio == true && !itemAnswerAudio.isNullOrEmpty()) {
                // Answer audio plays only when config.answerAudio is true, itemAnswerAudio is
                // non-empty and the context is a BaseAudioActivity; otherwise nothing plays.
                val activity = context
                if (activity is BaseAudioActivity) {
                    activity.playAudioPath(itemAnswerAudio)
                }
            }

            //按钮
            binding.exerciseBtnLayout.setButtonText(context.getString(2131951616))
            // The button switches to its result state, with text and colour from resources and
            // submit state from b; the next action set just below replaces the clear-selection
            // action from setup.
            binding.exerciseBtnLayout.setSubmitState(b)
            binding.exerciseBtnLayout.buttonColor = context.colorOf(2131099819)
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            binding.exerciseBtnLayout.setNextAction {
                this@LayoutSortTKTWord.postEvent(NextEvent(0))
            }

            //显示翻译
            if (model?.type?.config?.showTranslation != null) {
                // subject == 2 shows the subject translation now; answers == 2 opens the answer
                // translations at once with state 2 and scrolls to the bottom 300 ms after each
                // toggle; any other value shows a translation button (if showTrBtn allows) that
                // opens them on tap, and the callback sets state 1 when open and 3 when closed.
                val config = model.type?.config?.showTranslation
                if (config?.showTr() == true) {
                    if (config.subject == 2) {
                        binding.subjectTrView.hideIfEmpty(exerciseJson.translation?.subject)
                    }
                    if (config.answers == 2) {
                        binding.exerciseBtnLayout.setTrState(2)
                        analyzeAnswerViewBinding.analyzeAnswerTranslation.showAnswers(arrayListResult, exerciseJson.translation?.answers) {
                            val state = if (it) 1 else 3
                            binding.exerciseBtnLayout.setTrState(state)
                            runDelayed(300) {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    } else {
                        binding.exerciseBtnLayout.setTranslationVisible(config.showTrBtn())
                        binding.exerciseBtnLayout.setTrClickListener {
                            analyzeAnswerViewBinding.analyzeAnswerTranslation.showAnswers(arrayListResult, exerciseJson.translation?.answers) { isOpen ->
                                binding.exerciseBtnLayout.setTrState(if (isOpen) 1 else 3)
                            }
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    private fun animateAnalyzeHeight() {
        // The target height is the analysis panel's measured height minus context.dpToPx(20), read
        // after the post so the measurement is current.
        AnimUtil.changeHeight(binding.scaleHeight3, binding.analyzeLayout.measuredHeight - context.dpToPx(20))
    }

    /**
     * The subject translation appears before answering only when showPreTr returns true; otherwise
     * subjectTrView is untouched until handInterceptNext checks subject == 2.
     */
    private fun showSubjectTranslation() {
        var hasSubjectTranslation = false
        val config = exerciseModel.type?.config
        config?.showTranslation?.let { translation ->
            if (translation.showPreTr()) {
                hasSubjectTranslation = true
            }
        }
        if (hasSubjectTranslation) {
            binding.subjectTrView.hideIfEmpty(exerciseJson.translation?.subject)
        }
    }

    /**
     * Applies the resource id size through setTextColorRes to the hanzi and pinyin of every child;
     * each layout kind is tried in its own try, so chips built with the other kind fail to bind,
     * are caught, and the second loop still runs.
     */
    private fun ViewGroup.updateTextSize(size: Int) {
        try {
            for (i in 0 until childCount) {
                val view = PinyinBinding.bind(getChildAt(i))
                view.hanzi.setTextColorRes(size)
                view.pinyin.setTextColorRes(size)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            for (i in 0 until childCount) {
                val view = PinyinMaxBinding.bind(getChildAt(i))
                view.hanziMax.setTextColorRes(size)
                view.pinyinMax.setTextColorRes(size)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * With a four-item answer, three selections slide the button out and shrink the bottom spacer
     * to 0 over 200 ms; the fourth slides it in and grows the spacer to the button's measured
     * height; if reading the first answer throws, the catch shows the button anyway.
     */
    private fun updateSubmitButton() {
        try {
            val buttonVisible = selectedItems.size >= exerciseJson.answers[0].answer.size
            val optionHeightView = binding.optionFlowLayoutBottomView
            if (buttonVisible) {
                AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
                AnimUtil.animateHeightTo(optionHeightView, binding.exerciseBtnLayout.measuredHeight, 200)
            } else {
                AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                AnimUtil.animateHeightTo(optionHeightView, 0, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            AnimUtil.animateHeightTo(binding.optionFlowLayoutBottomView, binding.exerciseBtnLayout.measuredHeight, 200)
        }
    }

    /**
     * checked means show pinyin; only units in the chosen row that have pinyin text are toggled,
     * so units without pinyin stay as they are.
     */
    override fun onAnswerChecked(checked: Boolean) {
        dragViews.forEach { view ->
            val binding1 = DragWordGroupBinding.bind(view)
            for (index in 0 until binding1.textLayout.childCount) {
                val bindItem = DragWordItemTktBinding.bind(binding1.textLayout.getChildAt(index))
                if (bindItem.textPinyinView.text.toString().isNotEmpty()) {
                    bindItem.textPinyinView.visibleIf(checked)
                    bindItem.textPinyinView.requestLayout()
                }
            }
        }
        // Runs on every call, including the one from setup, so dragging stays off in
        // dragSortFlowLayout.
        binding.dragSortFlowLayout.isEnableDrag = false

        // Each chip unit is first bound as PinyinBinding and, when that throws, as
        // PinyinMaxBinding, matching the two layout kinds inflated during setup.
        optionViews.forEach { view ->
            val optionBinding = SortTktItemBinding.bind(view)
            for (i in 0 until optionBinding.sortTktOptionPinyinView.childCount) {
                try {
                    val itemBinding = PinyinBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
                    itemBinding.pinyin.visibleIf(checked)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    try {
                        val itemBinding = PinyinMaxBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
                        itemBinding.pinyinMax.visibleIf(checked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Answer rows exist only after handInterceptNext has stored analyzeBinding; each row's
        // pinyin flag is set separately, and a row that fails to bind is skipped.
        analyzeBinding?.let { binding1 ->
            if (binding1.analyzeAnswerLayout != null) {
                if ((binding1.analyzeAnswerLayout?.childCount ?: 0) > 0) {
                    for (i in 0 until (binding1.analyzeAnswerLayout?.childCount ?: 0)) {
                        try {
                            val item = SentenceResultBinding.bind(binding1.analyzeAnswerLayout?.getChildAt(i)!!)
                            item.pinyinLayout.isPinyinVisible = checked
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
