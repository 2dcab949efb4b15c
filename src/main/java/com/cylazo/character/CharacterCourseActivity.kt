/*
 * Runs a character (hanzi) lesson or practice session: it loads its data from the lesson or
 * practice endpoint, then shows one template view per entry as showNextEntity is called again and
 * again through goNext or onNext. Answers arrive as EventBus events and go into submit.data, and
 * lesson entries answered wrong go to repostList for a single second pass at the end. The shared
 * state is currentPosition, currentLesson, currentTemplate and pageIndex, the streak of correct
 * answers that scales coin rewards. Study time is flushed on every step and on pause. Once the
 * position runs past the end, submitResult scores the session, posts it and opens the result
 * screen.
 */
package com.cylazo.character

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.binding2.CharacterCourseBinding
import stack.ActivityStack
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.template.CharacterLessonTemplate
import com.cylazo.course.template.CharacterWriteExerciseView
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.event.CoinEvent
import com.cylazo.event.CollectCharacterEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.CharacterData
import com.cylazo.model.CharacterModel
import com.cylazo.model.CharacterSubmit
import com.cylazo.model.CharacterSubmitData
import com.cylazo.model.CharacterSubmitResult
import com.cylazo.model.LessonEntity
import com.cylazo.util.DialogUtil
import app.config.StudyRecordManager
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.getStringExtraOrEmpty as stringExtra
import ui.show as visible
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CharacterCourseActivity : BaseCourseActivity() {

    val binding by lazy { androidx.compose.runtime.s1_2(this, 23).invoke() as CharacterCourseBinding }
    var currentLesson: LessonEntity? = null
    /**
     * Starts at -1 so the first showNextEntity call, which increments before reading, lands on
     * entry 0.
     */
    var currentPosition = -1
    /**
     * Holds only the millisecond remainder below one second, carried from one updateStudyTime call
     * to the next.
     */
    var totalDuration = 0L
    /**
     * Uses the "id" extra, then "lesson_id", then an empty string if neither is present.
     */
    private val lessonId by lazy { intent.getStringExtra("id") ?: lessonIdCache }
    private val lessonIdCache by lazy { intent.getStringExtra("lesson_id") ?: "" }
    private val practiceType by lazy { intent.getStringExtra("practice_type") ?: "" }

    /**
     * The JVM name keeps this method from clashing with the getter that the delegated property
     * generates under the same name.
     */
    @JvmName("lessonIdValue")
    fun getLessonId(): String = lessonId

    @JvmName("practiceTypeValue")
    fun getPracticeType(): String = practiceType
    var characterData: CharacterData? = null
    /**
     * Becomes true once the repost pass has been spliced in; after that, wrong answers are no
     * longer queued and the splice cannot happen again.
     */
    private var isReposting = false
    /** Set once the result is being submitted, as the other course screens do; a closed dialog then resumes nothing. */
    @JvmField
    var isTimerRunning = false
    /**
     * Lessons answered wrong in the first pass, at most one per lesson id; their size counts
     * toward the progress total until they are moved into entityList.
     */
    private val repostList= ArrayList<LessonEntity>()
    val pendingList= ArrayList<LessonEntity>()
    /**
     * Whole seconds summed by updateStudyTime and sent as the submit duration.
     */
    private var totalStudyTime:Long = 0
    val exerciseBuilder = com.paypal.android.corepayments.analytics.CharacterExerciseBuilder()
    /**
     * Collects one CharacterSubmitData per answered target; the event handlers fill it and
     * submitResult turns it into the request.
     */
    private val submit by lazy { CharacterCourseArgSupplier(this, 3).invoke() as CharacterSubmit }

    override fun getContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        showLoadingDialog()
        val settingOptionListener = SettingOptionListener(this)
        binding.actionMoreView.setOnClickListener {
            AlertDialog.Builder(this)
                .setView(LessonMoreDialogView(this, settingOptionListener))
                .show().apply {
                    window?.setBackgroundDrawableResource(
                        R.drawable.dialog_shape
                    )
                }
        }
        binding.actionStop.setOnClickListener {
            DialogUtil.showCharacterExitDialog(this)
        }
        // The preference is read once here; after that, the click listener flips this captured
        // local.
        var showPinyin = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("showPinYin", true)
        setPinyinVisible(showPinyin)
        binding.actionPinyin.setOnClickListener {
            // The new state is passed before the flag flips, so each click applies the negation of
            // the current value.
            setPinyinVisible(!showPinyin)
            showPinyin = !showPinyin
        }
        // Only character_simple and character_detail entries react: a null collect id opens the
        // collect dialog, otherwise the delete dialog gets the hanzi id as a string.
        binding.actionImage.setOnClickListener {
            when(currentLesson?.entity_type){
                "character_simple", "character_detail" -> {
                    currentLesson?.hanzi_entity?.let {
                        if (it.collect?.id == null){
                            DialogUtil.showCharacterCollectDialog(this, arrayListOf(it))
                        }else{
                            DialogUtil.showCharacterCollectDelDialog(this, it.hanzi_id.toString())
                        }
                    }
                }
            }
        }
        // The same callback class is built with 0 for the submit request in submitResult.
        val callBack: HttpCallBack<*> = LessonLoadCallBack(this, 1)
        // With no practice_type this loads a lesson by lesson_id; otherwise it loads practice data
        // by type and level_id.
        if (practiceType.isEmpty()) {
            val map = ApiClient.buildAuthParams(true)
            map["lesson_id"] = lessonId
            callBack.api = "/discover/hanzi/data"
            // Every parameter is set before signing, and that same map is then logged and sent.
            ApiClient.signParams(map)
            callBack.setParamsLog(map)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCharacterData(map))
        } else {
            val levelId = intent.stringExtra("level_id")
            val map = ApiClient.buildAuthParams(true)
            map["type"] = practiceType
            map["level_id"] = levelId
            callBack.api = "/discover/hanzi-practice/data"
            ApiClient.signParams(map)
            callBack.setParamsLog(map)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCharacterPracticeData(map))
        }
        // A debug preference reveals a skip button that advances without answering.
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("openFastAnswerDebug",false)){
            binding.actionSkip.visible()
            binding.actionSkip.setOnClickListener {
                goNext()
            }
        }
    }

    fun setPinyinVisible(isVisible: Boolean){
        if (isVisible){
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_show)
        }else{
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
        // Lets the current template apply the new pinyin visibility.
        currentTemplate?.onTemplateReady(isVisible)
    }

    private fun updateCollectIcon(model: CharacterModel){
        if (model.collect?.id == null){
            //未收藏
            binding.actionImage.setImageResource(R.mipmap.moment_collect_n)
        }else{
            //已收藏
            binding.actionImage.setImageResource(R.mipmap.moment_collect_y)
        }
    }

    /**
     * Each call moves one step forward and rebuilds the screen for that entry. The total counts
     * entityList plus repostList, so it stays the same when the repost splice moves items from one
     * list to the other.
     */
    fun showNextEntity(){
        val repost=repostList
        val pending=entityList
        try {
            currentPosition++
            destroyTemView()
            resetState()
            updateStudyTime()
            val total = pending.size + repost.size
            binding.progressLayout.updateProgress(currentPosition, total)
            // Trial gate for non-VIP users when strategy is 2. With a total of 20 and try_position
            // 30, the dialog appears at position 6 (6*100/20 = 30). The step is undone, so the
            // user stays on the current entry. A missing try_position counts as 0, which gates the
            // very first entry.
            if (characterData?.strategy == 2 && AppContextHolder.getApp().getSharedPreferences("CylaZo",Context.MODE_PRIVATE).getInt("vip",0) != 1){
                val progress = currentPosition * 100 / total
                val try_position = characterData?.try_position?:0
                if (progress >= try_position) {
                    DialogUtil.showVipTryDialog(this,"汉字课学习")
                    currentPosition--
                    return
                }
            }

            if (currentPosition in 0 until total ){
                // At the end of the first pass, the wrong lessons are appended and a divider page
                // is shown. Example: 10 entries and 3 reposts give a total of 13. At position 10
                // the list grows to 13 and the position drops back to 9, so the divider's continue
                // button leads to position 10, the first reposted lesson.
                if (!isReposting && repost.size > 0 && currentPosition >= pending.size){
                    isReposting = true
                    pending.addAll(repost)
                    repost.clear()
                    currentTemplate = EntityTemplateView(this,"repost",null)
                    binding.mainLayout.addView(currentTemplate)
                    // its continue moves on, as the divider page (LayoutFy) does
                    (currentTemplate as EntityTemplateView).binding.fyContinueBtn.setOnClickListener { goNext() }
                    currentPosition--
                    return
                }
                // Dismisses any answer dialog still open from the previous template before picking
                // a new one by entity_type. Writing entries hide the collect button, and character
                // entries show it and refresh it.
                currentLesson = pending[currentPosition]
                currentTemplate?.dialogAnswer?.dismiss()
                logMessage("======type:${currentLesson?.entity_type}")
                currentTemplate = when(currentLesson?.entity_type){
                    "character_linmo", "character_bishun" -> {
                        binding.actionImage.gone()
                        CharacterWriteExerciseView(this, null, currentLesson)
                    }
                    "character_simple", "character_detail" -> {
                        binding.actionImage.visible()
                        currentLesson?.hanzi_entity?.let {updateCollectIcon(it)}
                        currentLesson?.let { CharacterLessonTemplate(this,it) }
                    }
                    "exercise" -> {
                        binding.actionImage.gone()
                        ExerciseTemplateFactory.createTemplate(
                            this,
                            templateKey,
                            currentLesson,
                            currentLesson?.exercise_entity,
                            currentLesson?.lesson_type.toString(),
                            templateState,
                            2,
                            null,
                            null
                        )
                    }
                    else -> null
                }
                binding.mainContent.visible()
                // An entry with no matching template is skipped by recursing into the next one, so
                // each run of unknown entries adds one level of recursion.
                currentTemplate?.let { binding.mainLayout.addView(it) }?:apply {
                    isVipShowing = false
                    showNextEntity()
                }
            }else{
                // The position has passed the last entry, so the session is submitted.
                submitResult()
            }
        }catch (e:Exception){
            // Errors are only printed, so the screen stays on whatever was shown last.
            e.printStackTrace()
        }
    }

    override fun onNext() = goNext()

    fun goNext() {
        showNextEntity()
    }

    /**
     * The first call, while lastTime is 0, only sets the start and last timestamps. Later calls
     * add the elapsed milliseconds to the carry, take whole seconds capped at 600 and keep the
     * rest. Example: a carry of 400 plus a delta of 2,750 gives 3 s saved and a carry of 150.
     */
    private fun updateStudyTime() {
        if (lastTime == 0L){
            startTime = System.currentTimeMillis()
            lastTime = System.currentTimeMillis()
            return
        }
        val delat = System.currentTimeMillis() - lastTime
        val duartion = min((totalDuration + delat) / 1000,10 * 60L)
        // Only the sub-second remainder of the carry plus this step's delta is kept for the next step.
        totalDuration = (totalDuration + delat) % 1000
        totalStudyTime += duartion
        lastTime = System.currentTimeMillis()
        dbSaveUserStudyTime(duartion, studyType)
        if (practiceType.isEmpty()) {
            // The lesson record gets the raw millisecond delta, with no cap.
            StudyRecordManager.addDuration(delat, "finished_hanzi_lesson", lessonId)
        }
    }

    /**
     * Pauses the template and course and flushes study time before showing the back dialog.
     * Confirming finishes the activity, and any dismissal resumes the template.
     */
    override fun saveProgress(isFinish:Boolean): Boolean {
        currentTemplate?.onStateChanged(true)
        updateStudyTime()
        pauseCourse()
        UserSync.fetchClockIn(this)
        DialogUtil.showLessonBackDialogForBase(this, false, false) { _, _ ->
            finish()
        }.setOnDismissListener {
            currentTemplate?.onStateChanged(false)
        }
        return true
    }

    override fun onPrevious() = goPrevious()

    fun goPrevious() {

    }

    override fun isWebAlphaActivity(): Boolean = AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES

    /**
     * Adds a hanzi at most once, and only if it appears in the loaded hanzi_list; unknown ids are
     * ignored.
     */
    private fun addWrongHanzi(hanziId:Int){
        if (VocabularyCache.wrongCharacters.find { it.hanzi_id == hanziId } == null){
            characterData?.hanzi_list?.find { it.hanzi_id == hanziId }?.let {
                VocabularyCache.wrongCharacters.add(it)
            }
        }
    }

    /**
     * Scores the session from submit.data, fills the submit fields, posts them to the lesson or
     * practice endpoint and moves to the result screen.
     */
    private fun submitResult(){
        isTimerRunning = true
        submit.finish_at = "${System.currentTimeMillis() / 1000}"
        submit.duration = "$totalStudyTime"
        submit.data.let { list->
            VocabularyCache.wrongCharacters.clear()
            var totalCount=0                         //题库题总数量
            var trueCount=0                 //正确题总数量
            var lastId = 0
            // 1 once the current group of answers contains a wrong one
            var isLastTrue = 0
            var exp = 0.0
            var coin = 0.0
            // Exp and coin are summed over every result of every entry, but only "exercise"
            // entries count toward accuracy.
            list.forEachIndexed { index, it ->

                it.result.forEach { next ->
                    exp += next.exp?:0.0
                    coin += next.coin?:0.0
                }

                if (it.entity_type == "exercise"){
                    // Consecutive PDT entries with the same id form one question. When the id
                    // changes, or at the last entry, the open group is closed: it counts once, and
                    // it counts as correct if no member lacked a correct answer. Example: two
                    // entries with id 5, one of them wrong, then a correct plain exercise give
                    // total 2, correct 1, accuracy 50.
                    if (it.isPdt){
                        if (lastId != 0 && (it.id == null || lastId != it.id)){
                            totalCount++
                            if (isLastTrue == 0){
                                trueCount++
                            }
                            isLastTrue = 0
                        }
                        lastId = it.id?:0
                        if (it.result.none { next -> next.res == 1 }){
                            it.target_id?.let { target->addWrongHanzi(target)}
                            isLastTrue = 1
                        }
                        if (index >= list.size - 1){
                            totalCount++
                            if (isLastTrue == 0){
                                trueCount++
                            }
                        }
                    }else{
                        // A plain exercise first closes any PDT group that is still open.
                        if (lastId != 0){
                            totalCount++
                            if (isLastTrue == 0){
                                trueCount++
                            }
                        }
                        // An exercise counts as correct only if it has at least one answer and
                        // every answer is correct; an empty result list counts as wrong. A writing
                        // coin's result (no res) is no answer: the page keeps its earlier result.
                        if (it.result.size > 0 && it.result.all { next -> next.res != 0 }){
                            trueCount++
                        }else{
                            it.target_id?.let { target->addWrongHanzi(target)}
                        }
                        totalCount++
                        lastId = 0
                        isLastTrue =0
                    }
                }
            }
            // Integer percentage, so 2 of 3 gives 66. With nothing counted it is 0, which yields 0
            // stars.
            val accuracy = if (totalCount > 0)trueCount * 100 / totalCount else 0
            submit.accuracy = "$accuracy"
            // Exp and coin are truncated toward zero, so 7.5 becomes 7.
            submit.exp = exp.toInt().toString()
            submit.coin = coin.toInt().toString()
            submit.exr_correct_count ="$trueCount"
            submit.exr_count = "$totalCount"
            submit.stars = when(accuracy){
                in 1 until 60 -> 1
                in 60 until 80 -> 2
                in 80 .. Int.MAX_VALUE -> 3
                else -> 0
            }
            // The cache is cleared above and rebuilt by addWrongHanzi during the loop.
            VocabularyCache.characterSubmit = submit
        }
        val practiceType = practiceType
        val callBack: HttpCallBack<*> = LessonLoadCallBack(this, 0)
        val map = ApiClient.buildAuthParams(true)
        map["lesson_id"] = submit.lesson_id ?: ""
        map["begin_at"] = submit.begin_at
        map["finish_at"] = submit.finish_at ?: ""
        map["duration"] = submit.duration ?: ""
        map["accuracy"] = submit.accuracy ?: ""
        map["exp"] = submit.exp ?: ""
        map["coin"] = submit.coin ?: ""
        // Null numeric fields are sent as "0" and null strings as "", and the whole data list goes
        // as JSON.
        map["stars"] = (submit.stars ?: 0).toString()
        map["exr_count"] = (submit.exr_count ?: 0).toString()
        map["exr_correct_count"] = (submit.exr_correct_count ?: 0).toString()
        map["data"] = submit.data.toJson()
        if (practiceType.isNotEmpty()){
            map["type"] = practiceType
            callBack.api = "/discover/hanzi-practice/submit"
        }else{
            callBack.api = "/discover/hanzi/submit"
        }
        ApiClient.signParams(map)
        callBack.setParamsLog(map)
        if (practiceType.isNotEmpty()){
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitCharacterPractice(map))
        }else{
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitCharacter(map))
        }
        // Only lesson mode marks the study record finished.
        if (practiceType.isEmpty()) {
            StudyRecordManager.finish("finished_hanzi_lesson", lessonId)
        }
        // The result screen gets a copy of this screen's extras. The start screen and then this
        // one are finished right after the request is subscribed; this method does not wait for
        // the reply.
        val bundle = Bundle()
        bundle.putAll(intent.extras)
        openActivity(CharacterResultActivity::class.java,bundle,12)
        ActivityStack.getInstance().finishActivity(CharacterStartActivity::class.java)
        finish()
    }

    override fun onPause() {
        super.onPause()
        currentTemplate?.onStateChanged(true)
        // Same flush as saveProgress, without the dialog, so time already spent is saved when the
        // screen leaves the foreground.
        updateStudyTime()
        pauseCourse()
        UserSync.fetchClockIn(this)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        currentTemplate?.onStateChanged(false)
        // Resets the reference time so the paused interval is left out of the next delta.
        lastTime = System.currentTimeMillis()
        resumeCourse()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent){
        val data=submit.data
        var entity =  data.find {
            it.id == currentLesson?.id && it.target_id == currentLesson?.entity_id
        }?: CharacterSubmitData(
            id = currentLesson?.id,
            target_id = currentLesson?.entity_id,
            entity_type ="exercise"
        )
        val res = if (event.result == Result.Yes){
            1
        }else{
            pageIndex = 0
            0
        }
        val result = CharacterSubmitResult(
            res = res,
            score = event.score,
            exercise_entity = currentLesson?.exercise_entity
        )
        entity.result.add(result)

        submit.data.find {
            it.id == currentLesson?.id && it.target_id == currentLesson?.entity_id
        }?: submit.data.add(entity.also {
            if (res == 1){
                val minCount =min(6,pageIndex++)
                result.exp = 0.5
                result.coin = (1+minCount).toDouble()
                addCoins(result.coin?:0.0,false)
            }
        })

        // Only first-pass wrong answers are queued, once per lesson id.
        if (!isReposting && event.result!=Result.Yes){
           currentLesson?.let { lesson ->
               repostList.find { it.id == lesson.id } ?: repostList.add(lesson)
           }
        }

        if (currentLesson?.exercise_entity?.type?.config?.listening == "1"){
            StudyRecordManager.uploadRecord("listen_exercise", "1", targetId = lessonId)
        }
        playResultSound(event.result,pageIndex,event.audio)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent){
        var bonus = 0
        if (event.result == Result.Yes){
            pageIndex++
            val size = event.answerList?.size?:0
            bonus = if (size > 0) min(6,pageIndex - 1) / size else 0
        }else{
            pageIndex = 0
        }
        var coin = 0.0
        // Each answer gets its own entry, keyed by lesson id and the answer's id parsed to an
        // integer. Each answer's res comes from that answer alone, not from the overall result.
        event.answerList?.forEach { answer ->
            val data=submit.data
            val entity = data.find {
                it.id == currentLesson?.id && it.target_id == answer.id?.toIntOrNull()
            }?: CharacterSubmitData(
                id = currentLesson?.id,
                target_id = answer.id?.toIntOrNull(),
                entity_type ="exercise",
                isPdt = true
            )
            val res = if (answer.result == true)1 else 0
            val result = CharacterSubmitResult(
                res = res,
                score = 0.0,
                exercise_entity = currentLesson?.exercise_entity
            )
            entity.result.add(result)
            submit.data.find {
                it.id == currentLesson?.id && it.target_id == answer.id?.toIntOrNull()
            }?: submit.data.add(entity.also {
                val answerCoin = if (res == 1){
                    val value = 1 + 0.0 + bonus
                    result.coin = value
                    result.exp = 0.5
                    value
                }else{
                    0.0
                }
                coin += answerCoin
            })
        }
        // The coins of all new correct answers are added in one call. PDT answers are never queued
        // for repost.
        addCoins(coin,false)
        if (currentLesson?.exercise_entity?.type?.config?.listening == "1"){
            StudyRecordManager.uploadRecord("listen_exercise", "1", targetId = lessonId)
        }
        playResultSound(event.result,pageIndex)
    }

    /** Whether the current exercise is a combo one: the coin layout then shows the combo count. */
    fun coinTarget(): Boolean = isCurrentCombo()

    /**
     * The amount is truncated, so 1.5 adds 1 and anything below 1 adds nothing.
     */
    private fun addCoins(d1: Double, isMusic:Boolean){
        val coin = d1.toInt()
        if (coin == 0) return
        binding.coinLayout.addCoin(coin, pageIndex, coinTarget(), isMusic)
        if (practiceType.isEmpty()){
           LauncherIconUtil.getAppConfig {
               // A null strategy turns into "null", so only an explicit strategy of 3 shows the
               // login guide, and only in lesson mode.
               if (it?.character?.strategy.toString() == "3") {
                   DialogUtil.showLoginGuideDialog(this)
               }
           }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinEvent){
        // Unlike answer events, every Write event adds exp 0.5 and 1 coin, even when the entry
        // already exists, and plays with music on.
        if (event.type == CoinType.Write){
            val data=submit.data
            var entity = data.find {
                it.id == currentLesson?.id && it.target_id == currentLesson?.entity_id
            }?:CharacterSubmitData(
                id = currentLesson?.id,
                target_id = currentLesson?.entity_id,
                entity_type = event.entity_type
            )
            val result = CharacterSubmitResult(
                exp = 0.5,
                coin = 1.0
            )
            entity.result.add(result)
            data.find {
                it.id == currentLesson?.id && it.target_id == currentLesson?.entity_id
            } ?: submit.data.add(entity)
            addCoins(result.coin?:0.0,event.type == CoinType.Write)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectCharacterEvent){
        // Refreshes the icon only when the event concerns the hanzi on screen.
        if (event.model.hanzi_id == currentLesson?.hanzi_entity?.hanzi_id){
            updateCollectIcon(event.model)
        }
    }

    fun initGuide() {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
