/*
 * A two-role dialogue exercise in which the learner speaks one role's lines and the sentences are
 * revealed one at a time. Construction parses the exercise data, wires the recording panel and the
 * activity's play-complete callback, and assigns the roles according to roleType. Once roles are
 * set, the sentence list is built and the countdown starts. Each call to showCurrentItem adds the
 * sentence at currentIndex and sets playRule, which onPlayComplete reads to either open the
 * recording panel or move on. When the index passes the last item, the average score of the user's
 * lines is posted once, guarded by scoreShown.
 */
package com.cylazo.course.template

import com.cylazo.course.view.RecordingPanel
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import animator.ListItemAnimator
import app.binding2.ExerciseRecordBinding
import com.jalvemex.library.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.adapter.DhtExerciseAdapter
import com.cylazo.course.adapter.ExerciseDHTAdapter
import com.cylazo.course.util.PlayRule
import com.cylazo.event.NextEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.runDelayed as delay
import com.cylazo.ext.fromJson
import com.cylazo.ext.launchInViewScope as launchMain
import com.cylazo.ext.loadImage
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseDHTJson
import com.cylazo.model.ExerciseDHTRole
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.DialogUtil
import java.util.Random
import ui.hide as gone
import ui.show

/**
 * The context must be a BaseAudioActivity, and for playback and recording also a
 * RecordAudioActivity, because the code casts it to both.
 */
class DhtExerciseView(
    context: Context,
    localFileDir: String,
    val entity: LessonEntity?,
    val m: ExerciseModel,
    val actionView: PracticeViewHolder,
    recordingRetriesOverride: Int,
    lessonWords: LessonWords?,
    courseTitles: List<*>?
) : ExerciseTemplateView<ExerciseRecordBinding>(
    context,
    ExerciseRecordBinding::inflate,
    localFileDir,
    entity,
    m,
    lessonWords,
    courseTitles) {
    /** The recording panel's listener in the form this template hands it. */
    private fun RecordingPanel.setRecordingListener(listener: (Double) -> Unit) = setRecordScoreListener(listener)

    private val viewItems = ArrayList<View>()
    /**
     * Read by onPlayComplete: User opens the recording panel, while System and No both advance to
     * the next sentence.
     */
    var playRule = PlayRule.No
    /**
     * Decremented before each check in onRecordFinished, so with a starting value of 3 a low score
     * offers a re-record after the first and second recordings but not after the third.
     */
    private var recordRetries = recordingRetriesOverride
    /**
     * Falls back to an empty ExerciseDHTJson when the exercise carries no data, so later reads of
     * items and roles see nulls rather than failing here.
     */
    val dhtJson = m.data?.let { it.fromJson(ExerciseDHTJson::class.java) } ?: ExerciseDHTJson()
    private var nextPending = false
    /**
     * Stops the summary branch of showCurrentItem from running twice, since the score dialog's
     * dismiss calls back into onRecordFinished, which calls showCurrentItem again.
     */
    private var scoreShown = false
    var userRole: ExerciseDHTRole? = null
    var partnerRole: ExerciseDHTRole? = null
    /**
     * Position in dhtJson.items; any value at or past the item count triggers the summary instead
     * of showing a sentence.
     */
    var currentIndex = 0
    private var sentenceAdapter: DhtExerciseAdapter? = null
    var optionAdapter: ExerciseDHTAdapter? = null
    var itemView: View? = null

    fun getItems(): ArrayList<View> = viewItems

    /** The exercise, under the name ActionDispatcher's record-list step reads. */
    val model7: ExerciseModel get() = m
    override fun getSupportHints(): LessonHelp? = m.help
    init {
        // Any exception during setup, including a failed context cast or a role tag that is not an
        // integer, is printed, and onTemplateReady below still runs.
        try {
            actionView.textView?.show()
            actionView.textView?.setOnClickListener { finishExercise() }
            dhtJson.initIndex()
            showDelayed()
            setupRoles()

            (context as BaseAudioActivity).setOnPlayComplete { onPlayComplete() }
            binding.apply {
                recordingPanel.showUserAudio = false
                recordingPanel.postResultNotice = false
                recordingPanel.setRecordingListener { score ->
                    onRecordFinished(score)
                }
            }
            submitRecordingScore(m.id.toString(), "exercise")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pinyin display defaults to on when the preference has never been written.
        onTemplateReady(
            AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        )
    }

    // Called when the activity finishes playing a sentence's audio
    private fun onPlayComplete() {
        // Called after each sentence's audio finishes. The user's own line opens the recording
        // panel and waits; any other line moves straight to the next item.
        when (playRule) {
            PlayRule.User -> {
                (context as RecordAudioActivity).scheduleRestart()
                showRecordingPanel(null)
            }

            PlayRule.System -> {
                currentIndex++
                showCurrentItem()
            }

            else -> {
                currentIndex++
                showCurrentItem()
            }
        }
    }

    /**
     * Both role cards are shown first, and a card's width is taken from its tag when one is set. A
     * tag that does not parse as an integer throws here.
     */
    private fun setupRoles() {
        binding.apply {
            roleALayout.show()
            roleBLayout.show()
            roleALayout.tag?.let {
                roleALayout.layoutParams.width = it.toString().toInt()
            }
            roleBLayout.tag?.let {
                roleBLayout.layoutParams.width = it.toString().toInt()
            }
        }
        // 1 lets the learner pick, 2 picks at random, and 3 uses the role the data names. Any
        // other value assigns no role, so the sentence list is never built.
        when (dhtJson.roleType) {
            1 -> {
                // With fewer than two roles, nothing is shown and no click listener is set, so the
                // exercise cannot start.
                dhtJson.roles?.takeIf { it.size >= 2 }?.let { roles ->
                    binding.apply {
                        if (selectRoleLayout.visibility == View.VISIBLE) {
                            selectRoleLayout.animation =
                                AnimationUtils.loadAnimation(selectRoleLayout.context, R.anim.alpha_out)
                            selectRoleLayout.gone()
                        } else {
                            selectRoleLayout.animation =
                                AnimationUtils.loadAnimation(selectRoleLayout.context, R.anim.alpha_enter)
                            selectRoleLayout.show()
                        }
                        roleAAvatarView.loadImage(roles[0].avatar, 0, 0)
                        roleANameView.text = roles[0].name
                        roleANamePinyinView.text = roles[0].name_pinyin ?: ""
                        roleBAvatarView.loadImage(roles[1].avatar, 0, 0)
                        roleBNameView.text = roles[1].name
                        roleBNamePinyinView.text = roles[1].name_pinyin ?: ""
                        // The first tap on either card wins, and later taps are ignored so that
                        // updateRoleViews and the adapter setup run only once.
                        var selected = false
                        roleALayout.setOnClickListener {
                            if (selected) return@setOnClickListener
                            selected = true
                            userRole = roles[0]
                            partnerRole = roles[1]
                            updateRoleViews()
                        }
                        roleBLayout.setOnClickListener {
                            if (selected) return@setOnClickListener
                            selected = true
                            userRole = roles[1]
                            partnerRole = roles[0]
                            updateRoleViews()
                        }
                    }
                }
            }

            2 -> {
                this@DhtExerciseView.logMessage("系统自动分配角色")
                dhtJson.roles?.takeIf { it.size >= 2 }?.let { roles ->
                    val random = Random().nextInt(10)
                    userRole = roles[random % 2]
                    partnerRole = roles[(random + 1) % 2]
                    updateRoleViews()
                }
            }

            3 -> {
                this@DhtExerciseView.logMessage("后台老师固定角色")
                // Every role that does not match becomes partnerRole, so with more than two roles
                // the last non-matching one is the partner.
                dhtJson.roles?.forEach {
                    if (it.role == dhtJson.userRole) {
                        userRole = it
                    } else {
                        partnerRole = it
                    }
                }
                // When no role matches dhtJson.userRole, every role has passed through
                // partnerRole, leaving the last one there. The user then gets the last role whose
                // role differs from it; with roles A and B, the user gets A and the partner B.
                if (userRole == null) {
                    dhtJson.roles?.forEach {
                        if (partnerRole?.role != it.role) {
                            userRole = it
                        }
                    }
                }
                updateRoleViews()
            }
        }
    }

    /**
     * Role card A is reused to show the user's chosen role, and card B, the prompt and the
     * selection layout are hidden. The sentence list is then built.
     */
    private fun updateRoleViews() {
        binding.apply {
            if (selectRoleLayout.visibility == View.VISIBLE) {
                selectRoleLayout.animation = AnimationUtils.loadAnimation(selectRoleLayout.context, R.anim.alpha_out)
                selectRoleLayout.gone()
            } else {
                selectRoleLayout.animation = AnimationUtils.loadAnimation(selectRoleLayout.context, R.anim.alpha_enter)
                selectRoleLayout.show()
            }
            roleAAvatarView.loadImage(userRole?.avatar, 0, 0)
            roleANameView.text = userRole?.name ?: ""
            roleANamePinyinView.text = userRole?.name_pinyin ?: ""
            roleBLayout.gone()
            selectRoleMessage.gone()
            selectRoleLayout.gone()
            initExerciseView()
        }
    }

    /**
     * A new adapter receives both roles, so it can style each line by speaker. The first sentence
     * is shown, and the timer starts at the exercise's countdown, or 120 when none is given.
     */
    private fun initExerciseView() {
        sentenceAdapter = DhtExerciseAdapter(
            m.id ?: "",
            userRole,
            partnerRole
        )
        binding.apply {
            recyclerView.itemAnimator = ListItemAnimator().also {
                it.recyclerView = recyclerView
            }
            recyclerView.adapter = sentenceAdapter
            if (exerciseLayout.visibility == View.VISIBLE) {
                exerciseLayout.animation = AnimationUtils.loadAnimation(exerciseLayout.context, R.anim.alpha_out)
                exerciseLayout.gone()
            } else {
                exerciseLayout.animation = AnimationUtils.loadAnimation(exerciseLayout.context, R.anim.alpha_enter)
                exerciseLayout.show()
            }
            showCurrentItem()
            actionView.timerView?.start(m.type?.countdown ?: 120)
        }
    }

    /**
     * The panel slides in only if it is hidden and is always reset to idle. A non-null score is
     * shown in a posted call, so it applies after the reset.
     */
    private fun showRecordingPanel(score: Int?) {
        binding.apply {
            if (recordingPanel.visibility != View.VISIBLE) {
                recordingPanel.animation = AnimationUtils.loadAnimation(recordingPanel.context, R.anim.bottom_enter)
                recordingPanel.show()
            }
            recordingPanel.showIdleState()
            recordingPanel.post { score?.let { recordingPanel.showResult(it) } }
        }
    }
    /**
     * Called from the recording panel with the line's score, and from the score dialog's dismiss
     * with the average score. It swaps the sentence view for the record list and then either
     * offers a re-record or advances.
     */
    fun onRecordFinished(score: Double) {
        binding.apply {
            playRule = PlayRule.No
            exerciseLayout.animation = AnimationUtils.loadAnimation(context, R.anim.left_out)
            exerciseLayout.gone()
            recordListLayout.show()
            // A retry is offered only when retries remain and the score is under 60; for example,
            // a score of 59.5 with 2 retries left gives true, with 1 left after the decrement.
            val retry = --recordRetries > 0 && score < 60.0
            var advanced = false
            val advance: () -> Unit = {
                if (!advanced) {
                    advanced = true
                    ++currentIndex
                    showCurrentItem()
                }
            }
            // Without a re-record offer the index advances on its own after 300 ms; the continue
            // button advances it at most once for this recording.
            if (!retry) this@DhtExerciseView.delay(300L) { advance() }
            recordContinueView.setOnClickListener { advance() }
            if (retry) {
                hideBgView()
                reRecordView.show()
                // Once the index has advanced, re-record taps no longer reopen the panel for the
                // old line.
                reRecordView.setOnClickListener { if (!advanced) showRecordingPanel(null) }
            } else {
                reRecordView.gone()
            }
        }
    }
    /** The lesson screens' names for the timer running out. */
    fun onTimeUp() = finishExercise()

    fun onTimeout() = finishExercise()

    /**
     * Does nothing when there is no timer or it is hidden. If a recording is in progress, a
     * restart is scheduled and the exercise is not ended.
     */
    fun finishExercise() {
        val controller = actionView.timerView ?: return
        if (controller.visibility != View.VISIBLE) return
        controller.stopped = true
        if ((context as RecordAudioActivity).isRecording()) {
            (context as RecordAudioActivity).scheduleRestart()
            return
        }
        nextPending = true
        postEventFromView(NextEvent(0))
    }
    /**
     * The panel and its message are hidden before each step. A valid index adds the item on the
     * main scope and sets playRule from its speaker; otherwise the summary runs once.
     */
    private fun showCurrentItem() {
        binding.apply {
            recordingPanel.gone()
            recordingMessageLayout.gone()
            val total = dhtJson.items?.size ?: 0
            if (currentIndex >= 0 && currentIndex < total) {
                dhtJson.items?.get(currentIndex)?.let { item ->
                    this@DhtExerciseView.launchMain {
                        playRule = if (item.role == userRole?.role) PlayRule.User else PlayRule.System
                        sentenceAdapter?.add(item)
                    }
                }
            } else if (!scoreShown) {
                scoreShown = true
                playRule = PlayRule.No
                // The average is taken over all of the user's lines, so an unrecorded line counts
                // as zero. For example, scores of 80 and 70 with one unrecorded line give 150 / 3
                // = 50, which is posted as Result.No.
                val userItems = dhtJson.items?.filter { it.role == userRole?.role }
                val questionCount = userItems?.size ?: 0
                val records = ArrayList<RecordInfo>()
                var sum = 0.0
                userItems?.forEach {
                    it.myRecordInfo?.let { recordInfo ->
                        records.add(recordInfo)
                        sum += recordInfo.getRecordScore()
                    }
                }
                if (questionCount > 0) {
                    val score = sum / questionCount
                    if (score >= 60.0) {
                        this@DhtExerciseView.postEventFromView(
                            ResultEvent(Result.Yes, score, CoinType.TestSpeak, "", true, records)
                        )
                    } else {
                        this@DhtExerciseView.postEventFromView(
                            ResultEvent(Result.No, score, CoinType.TestSpeak, "", true, records)
                        )
                    }
                    // On dismiss, onRecordFinished increments the index past the end again, and
                    // scoreShown keeps the summary from repeating.
                    DialogUtil.showDhtScoreDialog(context, userRole, score.toInt())
                        .setOnDismissListener { onRecordFinished(score) }
                } else {
                    // When the user has no lines, no ResultEvent is posted and the flow goes
                    // through onRecordFinished with a score of 0.
                    onRecordFinished(0.0)
                }
            }
        }
    }

    /**
     * Refreshes whichever adapters exist; the pinyin flag is passed only to optionAdapter.
     */
    override fun onTemplateReady(showPinYin: Boolean) {
        sentenceAdapter?.notifyDataSetChanged()
        optionAdapter?.let {
            it.showPinYin = showPinYin
            it.notifyDataSetChanged()
        }
    }

}

/** The dialogue template under the name ActionDispatcher's record-list step (kind 2) casts to. */
typealias ResultHolder = DhtExerciseView
