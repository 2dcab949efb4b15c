/*
 * Runs a two-role spoken dialogue exercise: the learner takes one role, the other role's lines are
 * played, and the learner's own lines are recorded and scored. The flow is init, then initRoles
 * (by roleType 1, 2 or 3), then a 2-1 countdown, then setupExercise. After that, updateSentence
 * runs once per dialogue item, driven alternately by the activity's playback-finished callback and
 * the recording panel's finished callback. When the index passes the last item, evaluateResult
 * averages the learner's scores, posts result events and shows a score dialog. Dismissing the
 * dialog calls showResult, which offers continue or, on a low score, re-record via resetExercise.
 * currentIndex, playRule, evaluating and nextRequested are the mutable state these callbacks
 * share.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.isKTVisible
import app.ui3.setTextColorRes as textColor
import com.cylazo.ext.logMessage
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.adapter.DHTExerciseAdapter
import com.cylazo.course.adapter.DHTRecordAdapter
import com.cylazo.course.util.PlayRule
import com.cylazo.course.view.RecordingPanel
import app.binding2.ExerciseRecordBinding as LayoutDhtBinding
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.fromJson
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.model.ExerciseDHTJson
import com.cylazo.model.ExerciseDHTRole
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import animators.RecyclerItemAnimator
import adapters.WrapperAdapter

/**
 * remainingRounds is decremented on every showResult call, and re-recording is offered only while
 * the decremented value stays above zero.
 */
class LayoutDHT(
    context: Context,
    localFileDir: String,
    private val m: ExerciseModel,
    val actionView: ExerciseActionView,
    private var remainingRounds: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>? = null,
    z: Boolean = false
) : BaseTemplate<LayoutDhtBinding>(
    context,
    LayoutDhtBinding::inflate,
    localFileDir,
    m,
    words,
    list
) {

    /**
     * Parsed once from m.data; when data is null an empty ExerciseDHTJson is used, so items and
     * roles may be null everywhere below.
     */
    private val exerciseJson = m.data?.let { fromJson(it, ExerciseDHTJson::class.java) } ?: ExerciseDHTJson()
    /**
     * myRole and partnerRole are assigned by initRoles and cleared by resetExercise; each item's
     * role is compared against their role values to decide who speaks a line.
     */
    private var myRole: ExerciseDHTRole? = null
    private var partnerRole: ExerciseDHTRole? = null
    private var exerciseAdapter: DHTExerciseAdapter? = null
    private var recordAdapter: DHTRecordAdapter? = null
    /**
     * Index into exerciseJson.items of the line to show next; once it reaches items.size,
     * updateSentence switches to evaluateResult.
     */
    private var currentIndex = 0
    /**
     * Set by evaluateResult so scoring runs once per round and later playback completions do not
     * advance the dialogue; resetExercise clears it.
     */
    private var evaluating = false
    /**
     * Keeps NextEvent(0) from being posted twice by the continue button; handleBackPress sets it
     * as well.
     */
    private var nextRequested = false
    /**
     * System while a partner line is current, User while the learner's line is current, No after
     * evaluation; advanceRecording branches on it.
     */
    private var playRule = PlayRule.No
    /**
     * Only the countdown from showRoleSelection is kept here, so onDetachedFromWindow can cancel
     * it.
     */
    private var autoLoadJob: Job? = null
    var itemView: View? = null
    val items = ArrayList<View>()

    init {

        // Setup failures are printed rather than thrown, and the pinyin setting below is still
        // applied.
        try {
            actionView.actionButton?.isKTVisible()
            actionView.actionButton?.setOnClickListener { onSkipClick(context, it) }
            showAutoHelp()
            initRoles()
            (context as BaseAudioActivity).setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener {
                override fun onPlaybackFinished(isError: Boolean, stop: Boolean) {
                    if (isDetached()) return
                    if (!isError && !evaluating) advanceRecording()
                }
            })
            binding.recordingPanel.postResultNotice = false
            binding.recordingPanel.setRecordingListener(object : RecordingPanel.RecordingListener {
                override fun onRecordIdle() {}

                override fun start() {
                    (context as BaseAudioActivity).stopPlayback()
                }

                override fun onRecordFinished(recordInfo: RecordInfo, position: Int) {
                    if (isDetached()) return
                    val item = exerciseJson.items?.get(position)
                    item?.myRecordInfo = recordInfo
                    exerciseAdapter?.notifyDataSetChanged()
                    currentIndex = position + 1
                    updateSentence()
                }
            })
            loadScores(m.id.toString(), "exercise")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
    }


    /**
     * Returns at once if isDetached() already reports true; otherwise sets detached, flags the
     * panel as skipped, stops a running recording and moves on with NextEvent(0).
     */
    private fun onSkipClick(context: Context, view: View) {
        if (isDetached()) return
        detached = true
        binding.recordingPanel.skip = true
        val activity = context as RecordAudioActivity
        activity.incrementCount()
        if (activity.isRecording2()) context.stopRecordDelayed()
        postEvent(this, NextEvent(0))
    }


    /**
     * Must run after both roles are chosen, because the adapter receives them. It starts the
     * dialogue at the current index (0 after init or reset), and the countdown defaults to 120
     * when the type or its countdown is null.
     */
    private fun setupExercise() {
        exerciseAdapter = DHTExerciseAdapter(m.id ?: "", myRole, partnerRole)
        binding.recyclerView.itemAnimator = RecyclerItemAnimator(binding.recyclerView)
        binding.recyclerView.adapter = exerciseAdapter
        AnimUtil.animateOut(binding.exerciseLayout)
        updateSentence()
        actionView.timerView?.setCountdown(m.type?.countdown ?: 120)
    }

    /**
     * The widths of both role layouts are read from their view tags, which must hold integer
     * strings. A roleType other than 1, 2 or 3 assigns no roles and never reaches setupExercise.
     */
    private fun initRoles() {
        binding.roleALayout.isKTVisible()
        binding.roleBLayout.isKTVisible()
        binding.roleALayout.tag?.let {
            binding.roleALayout.layoutParams.width = it.toString().toInt()
        }
        binding.roleBLayout.tag?.let {
            binding.roleBLayout.layoutParams.width = it.toString().toInt()
        }
        when (exerciseJson.roleType) {
            //用户选择角色
            1 -> {
                val roles = exerciseJson.roles ?: return
                logMessage("用户选择角色")
                if (roles.size < 2) return
                AnimUtil.animateOut(binding.selectRoleLayout)
                binding.roleAAvatarView.loadImage(roles[0].avatar)
                binding.roleANameView.text = roles[0].name
                binding.roleBAvatarView.loadImage(roles[1].avatar)
                binding.roleBNameView.text = roles[1].name
                // Shared by both click listeners, so only the first tap on either avatar takes
                // effect.
                var isLoadRole = false
                binding.roleALayout.setOnClickListener {
                    if (isLoadRole) return@setOnClickListener
                    isLoadRole = true
                    myRole = roles[0]
                    partnerRole = roles[1]
                    binding.roleANameView.textColor(R.color.title)
                    // Waits 500 ms, swaps the messages, then counts 2 and 1 over about 3.3 s more
                    // before starting the exercise; this job is not stored in autoLoadJob.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        binding.roleBLayout.invisible()
                        AnimUtil.animateInFrom(binding.roleBLayout, 0)
                        AnimUtil.fadeTo(binding.selectRoleMessage, 0f)
                        AnimUtil.fadeIn(binding.readyMessage)
                        AnimUtil.fadeIn(binding.numberView)
                        delay(1300)
                        binding.numberView.text = "2"
                        delay(1000)
                        binding.numberView.text = "1"
                        delay(1000)
                        AnimUtil.animateOut(binding.selectRoleLayout)
                        setupExercise()
                    }
                }
                binding.roleBLayout.setOnClickListener {
                    if (isLoadRole) return@setOnClickListener
                    isLoadRole = true
                    myRole = roles[1]
                    partnerRole = roles[0]
                    binding.roleBNameView.textColor(R.color.title)
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        binding.roleALayout.invisible()
                        AnimUtil.animateInFrom(binding.roleALayout, 0)
                        AnimUtil.fadeTo(binding.selectRoleMessage, 0f)
                        AnimUtil.fadeIn(binding.readyMessage)
                        AnimUtil.fadeIn(binding.numberView)
                        delay(1300)
                        binding.numberView.text = "2"
                        delay(1000)
                        binding.numberView.text = "1"
                        delay(1000)
                        AnimUtil.animateOut(binding.selectRoleLayout)
                        setupExercise()
                    }
                }
            }
            //系统自动分配角色
            2 -> {
                logMessage("系统自动分配角色")
                val roles = exerciseJson.roles ?: return
                if (roles.size < 2) return
                // rand is in 0..9. An even value gives the learner roles[0] and an odd value gives
                // roles[1]; for example, rand = 7 gives myRole = roles[1] and partnerRole =
                // roles[0]. The partner always gets the other of the first two roles.
                val rand = Random().nextInt(10)
                myRole = roles[rand%2]
                partnerRole = roles[(rand+1)%2]
                showRoleSelection()
            }
            //后台老师固定角色
            3 -> {
                logMessage("后台老师固定角色")
                // Every role that matches userRole becomes myRole and every other becomes
                // partnerRole, so with repeats the last match wins.
                exerciseJson.roles?.forEach {
                    if (it.role == exerciseJson.userRole) {
                        myRole = it
                    } else {
                        partnerRole = it
                    }
                }
                // Fallback when no role matches userRole. With two roles A and B, partnerRole ends
                // as B, and this loop then sets myRole = A, because A is the only role whose role
                // differs from B's.
                if (myRole == null) {
                    exerciseJson.roles?.forEach {
                        if (partnerRole?.role != it.role) myRole = it
                    }
                }
                showRoleSelection()
            }
        }
    }

    /**
     * Used for roleType 2 and 3. It shows only the learner's role in slot A, hides slot B, and
     * runs the same 2-1 countdown as a cancellable job.
     */
    private fun showRoleSelection() {
        AnimUtil.animateOut(binding.selectRoleLayout)
        binding.roleAAvatarView.loadImage(myRole?.avatar)
        binding.roleANameView.text = myRole?.name ?: ""
        binding.roleBLayout.gone()
        binding.selectRoleMessage.gone()
        binding.readyMessage.isKTVisible()
        binding.numberView.isKTVisible()
        binding.roleANameView.textColor(R.color.title)
        autoLoadJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1300)
            binding.numberView.text = "2"
            delay(1000)
            binding.numberView.text = "1"
            delay(1000)
            AnimUtil.animateOut(binding.selectRoleLayout)
            setupExercise()
        }
    }

    /**
     * In the User state a finished playback stops the recording and starts a new one on the same
     * line. In every other state, including No, it moves one line forward.
     */
    private fun advanceRecording() {
        when (playRule) {
            PlayRule.User -> {
                (context as RecordAudioActivity).stopRecordDelayed()
                startRecording()
            }
            else -> {
                currentIndex++
                updateSentence()
            }
        }
    }

    /**
     * Brings the screen back to the role-selection state for another round. It clears roles,
     * index, list contents and stored recordings, then reruns initRoles; remainingRounds and
     * nextRequested are left as they are.
     */
    private fun resetExercise() {
        myRole = null
        partnerRole = null
        currentIndex = 0
        evaluating = false
        binding.numberView.text = "3"
        binding.numberView.gone()
        binding.roleANameView.textColor(R.color.black)
        binding.roleBNameView.textColor(R.color.black)
        exerciseAdapter?.clear()
        recordAdapter?.clear()
        exerciseJson.items?.forEach {
            it.myRecordInfo = null
        }
        initRoles()
    }

    private fun startRecording() {
        AnimUtil.enterFromBottom(binding.recordingPanel)
        binding.recordingPanel.startRecording()
    }

    /**
     * The record list adapter is built after a 300 ms delay. The decrement runs before the score
     * test, so it happens on every call: with remainingRounds = 2 and score 45, it becomes 1 and
     * re-record is shown; the next low score takes it to 0 and hides re-record.
     */
    private fun showResult(score: Double) {
        playRule = PlayRule.No
        binding.exerciseLayout.animation = AnimationUtils.loadAnimation(context, R.anim.exercise)
        binding.exerciseLayout.gone()
        binding.recordListLayout.isKTVisible()
        runDelayed(300) {
            recordAdapter = DHTRecordAdapter(context, m.id ?: "", myRole, partnerRole)
            recordAdapter?.addItems(exerciseJson.items)
            binding.recordRecyclerView.adapter = WrapperAdapter(recordAdapter, binding.recordRecyclerView)
        }
        binding.recordContinueView.setOnClickListener { onContinueClick(it) }
        if (--remainingRounds > 0 && score < 60) {
            hideBgView()
            binding.reRecordView.isKTVisible()
            binding.reRecordView.setOnClickListener { onReRecordClick(it) }
        } else {
            binding.reRecordView.gone()
        }
    }

    private fun onContinueClick(view: View) {
        if (nextRequested) return
        nextRequested = true
        postEvent(this@LayoutDHT, NextEvent(0))
    }

    private fun onReRecordClick(view: View) {
        AnimUtil.animateOut(binding.recordListLayout)
        resetExercise()
    }

    /**
     * Averages over every line of the learner's role, so unrecorded lines count as 0. For example,
     * three lines scoring 80, 70 and unrecorded give 150 / 3 = 50, which is below 60 and posts No.
     * With no learner lines, no events are posted and showResult(0.0) runs directly.
     */
    private fun evaluateResult() {
        if (evaluating) return
        evaluating = true
        playRule = PlayRule.No
        val userItems = exerciseJson.items?.filter { it.role == myRole?.role }
        val size = userItems?.size ?: 0
        val recordInfos = mutableListOf<RecordInfo>()
        var totalScore = 0.0
        userItems?.forEach { item ->
            item.myRecordInfo?.let { record ->
                recordInfos.add(record)
                totalScore += record.getRecordScore()
            }
        }
        if (size > 0) {
            val finalScore = totalScore / size
            if (finalScore >= 60) {
                postEvent(this, PlayYesOrNoEvent(Result.Yes))
                postEvent(this, ResultEvent(Result.Yes, finalScore, CoinType.TestSpeak, "", true, recordInfos))
            } else {
                postEvent(this, PlayYesOrNoEvent(Result.No))
                postEvent(this, ResultEvent(Result.No, finalScore, CoinType.TestSpeak, "", true, recordInfos))
            }
            // showResult runs only when this dialog is dismissed, so the record list stays hidden
            // until then.
            DialogUtil.createDhtScoreDialog(context, myRole, finalScore.toInt())
                .setOnDismissListener { showResult(finalScore) }
        } else {
            showResult(0.0)
        }
    }

    /**
     * An index outside the item range, including an empty items list, triggers evaluation instead
     * of a new line.
     */
    private fun updateSentence() {
        binding.recordingPanel.gone()
        val total = exerciseJson.items?.size ?: 0
        if (currentIndex in 0 until total) {
            val item = exerciseJson.items?.get(currentIndex) ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // The panel is loaded with the learner's line before the 400 ms delay, so it is
                // ready when startRecording shows it.
                if (item.role == myRole?.role) {
                    binding.recordingPanel.recordIndex = currentIndex
                    binding.recordingPanel.pinyin = item.pinyin ?: ""
                    binding.recordingPanel.audio = item.audio ?: ""
                    binding.recordingPanel.valueChiVox = item.text_chivox
                    binding.recordingPanel.value = item.text ?: ""
                }
                delay(400)
                exerciseAdapter?.addItem(item)
                // A partner line without audio waits 1 s and advances by itself; with audio it
                // waits for onPlaybackFinished. A line whose role matches neither role sets no
                // rule and starts nothing.
                when (item.role) {
                    partnerRole?.role -> {
                        playRule = PlayRule.System
                        if (item.audio.isNullOrEmpty()) {
                            delay(1000)
                            advanceRecording()
                        }
                    }
                    myRole?.role -> {
                        playRule = PlayRule.User
                        startRecording()
                    }
                }
                delay(300)
                // The large offset scrolls the list to its end so the newly added line is visible.
                binding.recyclerView.smoothScrollBy(0, 100000)
            }
        } else {
            evaluateResult()
        }
    }

    /**
     * Each adapter receives the pinyin flag only if it has already been created.
     */
    override fun onAnswerChecked(b: Boolean) {
        exerciseAdapter?.setShowPinYin(b)
        recordAdapter?.setShowPinYin(b)
    }

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    /**
     * Cancels the pending auto-assign countdown so it cannot run setupExercise after the view is
     * gone.
     */
    override fun onDetachedFromWindow() {
        autoLoadJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The back press is always consumed. While the timer is visible, it stops the timer and then
     * either ends the running recording or moves to the next exercise.
     */
    override fun handleBackPress(): Boolean {
        if (actionView.timerView?.visibility == View.VISIBLE) {
            actionView.timerView?.stop()
            if ((context as RecordAudioActivity).isRecording2()) {
                (context as RecordAudioActivity)?.stopRecordDelayed()
            } else {
                nextRequested = true
                postEvent(this@LayoutDHT, NextEvent(0))
            }
        }
        return true
    }

}
