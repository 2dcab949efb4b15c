/*
 * Runs one exercise where the learner fills blanks in a split sentence shown as wrapping word
 * tiles, with choices collected by a ZCTAdapter. The init block starts audio and the countdown,
 * builds the adapter and wires the check button. Each check uses up one of remainingChances,
 * appends the attempt to exerciseModel.answer_data and posts result events. Once tries run out or
 * the result is not Result.No, onCheck leads to validateAnswer, which reveals the answers and
 * builds the analysis panel: pinyin tiles, a question button that opens QaChatActivity, and
 * translations chosen by config. isSubmitting blocks repeat checks while the delayed steps run.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import ui.getColorCompat
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as showText
import ui.splitWords as splitToList
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.adapter.ZCTAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.course.view.TranslationLayout
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.DictWordHelper as ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.cacheDirPath as getCachePath
import com.cylazo.ext.fromJson as parseJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.ShowAnswerSentenceBinding as AnalyzeSentenceBinding
import app.binding2.SubjectContentBinding as LayoutZctBinding

/**
 * remainingChances is the number of checks allowed; it counts down by one on every submission and
 * decides between retry and the final result.
 */
class ExerciseFragment(
    context:Context,
    localFileDir:String,
    lessonEntity: LessonEntity?,
    private val exerciseModel: ExerciseModel,
    actionView: ExerciseActionView,
    private var remainingChances: Int,
    words: LessonWords?,
    list:List<*>?,
) :
    ExerciseTemplateView<LayoutZctBinding>(
        context,
        LayoutZctBinding::inflate,
        localFileDir, lessonEntity,
        exerciseModel,words,list
    ) {

    /**
     * Parsed once from exerciseModel.data, or a default ExerciseJson when the chain yields null;
     * answer_result and my_answers are rewritten in place on every check and before opening the
     * question chat.
     */
    private val exerciseJson = exerciseModel.data?.parseJson(ExerciseJson::class.java) ?: ExerciseJson()
    /**
     * Distinct subject parts in first-seen order, sent to the chat as "assist"; for example parts
     * [a, b, a] give [a, b].
     */
    private val subjectWords = ArrayList<String>()
    /**
     * Set on check and cleared only by the retry branch, so once the graded result is shown
     * further check clicks are ignored.
     */
    private var isSubmitting = false
    var adapter: ZCTAdapter?=null

    /** The names the zct helpers (ExerciseCheckAction, ExerciseButtonFunction) use. */
    val exercise: ExerciseModel get() = exerciseModel
    /**
     * Reads and writes remainingChances directly, so setting it changes how many tries the check
     * handler allows.
     */
    var index: Int
        get() = remainingChances
        set(value) { remainingChances = value }
    /**
     * Mirrors isSubmitting; setting it true makes the check button do nothing.
     */
    var answered: Boolean
        get() = isSubmitting
        set(value) { isSubmitting = value }

    /**
     * Every delayed step in this class goes through the base class's postDelayed2.
     */
    fun runDelayed(delayMillis: Long, action: () -> Unit) = postDelayed2(delayMillis, action)

    /** Shows the graded answer: onCheck hands it to validateAnswer, as after the last try. */
    private fun showResult(answer: Boolean) = onCheck(answer)

    // 入口
    init {
        try {
            showAutoHelp()
            // Falls back to 20 when the type or its countdown is missing.
            val duration = exerciseModel.type?.countdown ?: 20

            binding.title.text = exerciseModel.type?.title ?: ""

            if (exerciseJson.showAudio()) {
                binding.play.setAudioPath(exerciseJson.audio)
                binding.play.visible()
                binding.play.startPlay()
                binding.play.setOnActionListener(object : PlayViewParent.PlayActionListener {
                    override fun onPlayStateChanged(isPlaying: Boolean) {
                    }

                    override fun onPracticeVoice() {
                        EventTracker.onEvent(context, "practice_vioce")
                    }

                })
                // After one second the timer gets the audio length in whole seconds plus the
                // countdown; for example 4500 ms and 20 give 4 + 20 = 24.
                runDelayed(1000){
                    actionView.getTimerView()?.startCountdown((binding.play.duration / 1000) + duration)
                }
            } else {
                actionView.getTimerView()?.startCountdown(duration)
            }

            // Row direction with wrapping makes the word tiles flow onto new lines like running
            // text.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW // 设置列表方向
            layoutManager.flexWrap = FlexWrap.WRAP
            binding.recyclerView.layoutManager=layoutManager

            exerciseJson.subject.splitToList().forEach { item->
                if (!subjectWords.contains(item)){
                    subjectWords.add(item)
                }
            }

            // A new list holding the same Answer objects, so the adapter does not receive
            // exerciseJson.answers itself.
            val answersList = ArrayList<Answer>()
            answersList.addAll(exerciseJson.answers)

            // A null subjectPinyin is split as an empty string.
            adapter=ZCTAdapter(context, exerciseJson.subject.splitToList(),
                (exerciseJson.subjectPinyin ?: "").splitToList(),
                answersList,words,exerciseModel.id)
            binding.recyclerView.adapter=adapter
            adapter?.setSelectionListener(object : ZCTAdapter.OnAnswerSelectionListener {
                override fun onAllSelected(isAllSelected: Boolean) {
                    // The tip icon and the sliding button layout follow the selection, so the
                    // check button is on screen only while every blank is filled.
                    if (isAllSelected) {
                        binding.imageTips.setImageResource(R.mipmap.ic_zct_yes)
                        AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
                    } else {
                        binding.imageTips.setImageResource(R.mipmap.ic_zct_no)
                        AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                    }
                }
            })
            binding.exerciseBtnLayout.setOnCheckClick {
                if (isSubmitting) return@setOnCheckClick Unit

                isSubmitting=true

                // Decremented before grading; with 2 chances a first wrong check leaves 1 and
                // retries, and a second wrong check reaches 0 and shows the result.
                remainingChances -= 1

                // 显示虚线、对错
                adapter?.check()

                AnimUtil.exitToBottom(binding.exerciseBtnLayout)

                // Without an adapter the attempt counts as Result.No.
                val isCorrect = adapter?.checkResult() ?: Result.No
                // 保存答题记录
                exerciseJson.answer_result= isCorrect==Result.Yes
                // 填写答案
                exerciseJson.my_answers.clear()
                // my_answers is rebuilt from the values of selectedPositions in the map's key
                // order.
                adapter?.selectedPositions?.keys?.forEach {
                    exerciseJson.my_answers.add(Answer(position = adapter?.selectedPositions?.get(it)))
                }
                // One JSON entry is appended per attempt, so failed tries stay in answer_data;
                // nothing is added when answer_data is null.
                exerciseModel.answer_data?.add(exerciseJson.toJson())
                postEvent(ResultEvent(isCorrect, 0.0, CoinType.Test, "", true, null))
                postEvent(PlayYesOrNoEvent(isCorrect))

                // The exercise ends when tries are used up or the result is anything but
                // Result.No; showResult gets true only for Result.Yes.
                if (remainingChances <= 0 || isCorrect!=Result.No) {
                    runDelayed(1000){
                        showResult(isCorrect==Result.Yes)
                    }
                }else{
                    // Retry path: after one second the guard is lifted and the adapter clears the
                    // marks and choices.
                    runDelayed(1000){
                        isSubmitting=false
                        adapter?.reset()
                    }
                }

            }

            showSubjectTranslation()

        } catch (e: Exception) {
            // A failure during setup is only printed; onTemplateReady below still runs, and then
            // only sets pinyin if the adapter was created.
            e.printStackTrace()
        }
        // The pinyin setting defaults to shown when no value is stored.
        onTemplateReady(LocalDataUtil.getBoolean2("showPinYin", true))
    }

    // 显示题目翻译
    private fun showSubjectTranslation(){
        // Translation before answering appears only when showPreTr() is true; validateAnswer can
        // still show it later for config value 2 or on the translation button.
        val needShowTranslation = exerciseModel.type?.config?.showTranslation?.showPreTr() == true
        if (needShowTranslation) {
            binding.subjectTrView.showText(exerciseJson.translation?.subject)
        }
    }

    // 显示拼音
    override fun onTemplateReady(isChecked: Boolean) {
        // Does nothing until the adapter exists.
        adapter?.showPinYin = isChecked
    }

    override fun getSupportHints(): LessonHelp? =
        exerciseModel.help


    /**
     * Only when isCourseContext accepts answerResult does it reveal answers, schedule the analysis
     * panel and return true; otherwise it returns false and changes nothing.
     */
    override fun validateAnswer(model: ExerciseModel?, list: List<*>?, answerResult: Boolean?): Boolean {
        if (isCourseContext(answerResult)) {

            adapter?.showAnswers()

            // 播放答案讲解语音
            if (model?.type?.config?.answerAudio==true) {
                val audioUrl = exerciseJson.answerAudio
                if (audioUrl != null) {
                    (context as? BaseAudioActivity)?.playFile(audioUrl)
                }
            }

            // Filled when the sentence binding is inflated inside the delayed block; every
            // translation call below runs after that assignment.
            var analyzeItemTranslationLayout: TranslationLayout? = null
            // 翻译显示后更新按钮状态并刷新讲解区域
            fun doTranslationCallback(isUserActionNeeded: Boolean) {
                // State 1 when user action is needed, else 3; the analysis area is refreshed 300
                // ms later.
                binding.exerciseBtnLayout.setTranslationState(if (isUserActionNeeded) 1 else 3)
                runDelayed(300) { binding.analyzeLayout.refresh(true) }
            }

            // The whole analysis panel is built 1.5 seconds after grading.
            runDelayed(1500) {
                // 显示按钮
                binding.exerciseBtnLayout.setButtonText(context.getString(R.string.parse))
                binding.exerciseBtnLayout.setAnswerResult(answerResult)
                binding.exerciseBtnLayout.setButtonColor(context.getColorCompat(R.color.colorPrimary))

                AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
                binding.exerciseBtnLayout.setOnNextClick(true){
                    postEvent(NextEvent(0))
                }

                val analyzeItemBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
                // The last argument negates the base class's answerResult property, which is
                // separate from the answerResult parameter.
                binding.analyzeLayout.showAnalyze(analyzeItemBinding.root,
                    analyzeItemBinding.analyzeAnswerAiView,
                    answerResult,
                    model?.type?.config?.aiChao,
                    !this.answerResult
                )
                AnimUtil.enterFromBottom(binding.analyzeLayout)

                val sentenceItemBinding = AnalyzeSentenceBinding.inflate(
                    LayoutInflater.from(analyzeItemBinding.analyzeAnswerLayout.context),
                    analyzeItemBinding.analyzeAnswerLayout,
                    false
                ).apply {
                    analyzeItemBinding.analyzeAnswerLayout.addView(root)
                    analyzeItemTranslationLayout = this.analyzeItemTranslationLayout
                }

                // step indexes the subject parts; a part whose index matches an answer position is
                // replaced by that answer. For subject [A, _, C] with one answer "B" at position
                // 1, the tiles are A, B, C with voices "subject:0", "answers[0].text",
                // "subject:2".
                var step = 0
                val subjectList = exerciseJson.subject.splitToList()
                val pinyinList =exerciseJson.subjectPinyin?.splitToList()
                val items = ArrayList<RecyclerFlowLayout.FlowItem>()
                subjectList.forEach {
                    val name: String
                    var pinyin = ""
                    var voice = ""
                    // find takes the first answer at this position, while the translation sentence
                    // below uses lastOrNull.
                    val answer = exerciseJson.answers.find { it.position == step }
                    if (answer != null) {
                        name = "${answer.text}"
                        pinyin = "${answer.pinyin}"
                        voice = "answers[${exerciseJson.answers.indexOf(answer)}].text"
                    }else{
                        name = it
                        voice = "subject:$step"
                        // Pinyin for an unanswered part comes from the same index, and stays empty
                        // when the pinyin list is missing or shorter.
                        if (step < (pinyinList?.size ?: 0)){
                            pinyin = "${pinyinList?.get(step)}"
                        }
                    }
                    items.add(
                        RecyclerFlowLayout.FlowItem(
                            value = name,
                            pinyin = pinyin,
                            tag = "${model?.id}",
                            voice = voice
                        )
                    )
                    step++
                }

                // 整句讲解语音播放
                if (!exerciseJson.answerAudio.isNullOrEmpty()) {
                    sentenceItemBinding.analyzeItemAnswerPlay.visible()
                    sentenceItemBinding.analyzeItemAnswerPlay.setMPath(exerciseJson.answerAudio?:"")
                }
                // 显示拼音句子
                sentenceItemBinding.analyzeItemPinyinLayoutSentence.setItems(
                    layout = 4,
                    contents = items,
                    flowLayout = true
                )
                sentenceItemBinding.analyzeItemPinyinLayoutSentence.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(
                        position: Int,
                        view: View,
                        value: String,
                        data: RecyclerFlowLayout.FlowItem
                    ) {
                        // Tapping a tile opens the word popup for its text, pinyin, exercise id
                        // and voice path.
                        ExerciseLogger.showWordPopup(
                            lessonWords = modelWord,
                            word = "${data.value}",
                            pinyin = "${data.pinyin}",
                            view = view,
                            id = "${data.tag}",
                            xpath = data.voice ?: "",
                            fromSentence = fromSentence,
                        )
                    }

                })

                // 提问按钮
                binding.analyzeLayout.setQaClick {
                    (context as? ExerciseActivity)?.setCountdownRunning(false)

                    // 先将当前答题结果保存
                    exerciseJson.answer_result= answerResult
                    exerciseJson.my_answers.clear()
                    adapter?.selectedPositions?.keys?.forEach {
                        exerciseJson.my_answers.add(Answer(position = adapter?.selectedPositions?.get(it)))
                    }
                    // model.data is overwritten with the current result so the chat receives the
                    // learner's answers inside exercise_entity.
                    model?.data = exerciseJson.toJson()

                    val bundle = Bundle()
                    // In auto-question mode the capture view is saved as a timestamped PNG in the
                    // cache directory and its path is sent as "image".
                    if (this.autoQuestion) {
                        (context as? ExerciseActivity)?.getCaptureView()?.let { calayout ->
                            val bitmap = calayout.saveViewToFile(
                                context.getCachePath() + "exercise" + System.currentTimeMillis() + ".png"
                            )
                            bundle.putString("image", bitmap.absolutePath)
                        }
                    }
                    bundle.putSerializable("assist", subjectWords)
                    // This local shadows the exerciseJson field and holds the whole model as JSON,
                    // or an empty string when model is null.
                    val exerciseJson = model?.toJson() ?: ""
                    bundle.putString("exercise_entity", exerciseJson)
                    bundle.putBoolean("isAutoQuestion",autoQuestion)
                    context.launchActivity(QaChatActivity::class.java, bundle)
                    // Cleared after the first launch, so later taps send no screenshot and
                    // isAutoQuestion false.
                    this.autoQuestion = false
                }

                // 是否显示翻译
                val showTrConfig = model?.type?.config?.showTranslation
                // Translations are added only when showTr() returns true.
                val state = showTrConfig?.showTr()
                if (showTrConfig != null && state == true) {

                    val translations = ArrayList<String>()
                    var answerSentence = ""
                    // Builds the answered sentence by joining parts with no separator and putting
                    // the last answer for each position in place of its blank; for example [A, _,
                    // C] with "B" at position 1 gives "ABC".
                    exerciseJson.subject.splitToList().forEachIndexed { index, subjectPart ->
                        val answer = exerciseJson.answers.lastOrNull { it.position == index }
                        val display = if (answer != null) answer.text else subjectPart
                        answerSentence += display
                    }
                    translations.add(answerSentence)

                    // 题目翻译状态
                    if (showTrConfig.subject == 2) {
                        // Config value 2 shows the subject translation as soon as the panel opens.
                        binding.subjectTrView.showText(exerciseJson.translation?.subject)
                    }
                    // 答案翻译状态
                    if (showTrConfig.answers == 2) {
                        // Value 2 shows the answer translation at once, with the button in state 2
                        // until the callback sets 1 or 3.
                        binding.exerciseBtnLayout.setTranslationState(2)
                        analyzeItemTranslationLayout?.showTranslation(translations,exerciseJson.translation?.answers,::doTranslationCallback)
                    }
                    // With the translation button, values of 1 are shown only on tap; without it
                    // the answer translation is shown right away whatever its config value.
                    if (showTrConfig.showTrBtn()) {
                        binding.exerciseBtnLayout.showTranslationButton(true)
                        binding.exerciseBtnLayout.setTrClickListener {
                            if (showTrConfig.subject == 1) {
                                binding.subjectTrView.showText(exerciseJson.translation?.subject)
                            }
                            if (showTrConfig.answers == 1) {
                                binding.exerciseBtnLayout.setTranslationState(2)
                                analyzeItemTranslationLayout?.showTranslation(translations,exerciseJson.translation?.answers,::doTranslationCallback)
                            }
                        }
                    } else {
                        analyzeItemTranslationLayout?.showTranslation(translations,exerciseJson.translation?.answers,::doTranslationCallback)
                    }

                }
            }
            return true
        }
        return false
    }

}

/** The "zct" template under the names its callers use. */
typealias SubjectContentTemplate = ExerciseFragment
