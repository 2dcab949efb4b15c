/*
 * Runs a question-and-answer study session: it fetches a group of exercise items, shows one
 * question at a time with its audio or synthesized speech, and opens a chat session for that item.
 * loadSpecialStudy sends the group request, and showNextItem moves itemIndex through
 * specialData.items. When the items run out, showNextItem either opens the report screen or asks
 * for the next group. Chat messages that arrive for the current sessionId are queued in
 * pendingMessages, and playItems takes them one at a time from the head of that queue, speaking AI
 * replies and typing them out. setRecordUi turns a numeric status into a bottom-bar layout and
 * stores it in pageOffset, which playItems reads so it does not reset the bar while status 1 is
 * shown.
 */
package com.cylazo.ai

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import anim.crossFade
import callback2.ItemClickListener
import com.cylazo.R
import com.cylazo.ai.adapter.AiRecordTipsAdapter
import com.cylazo.ai.util.ChatListManager
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.getRecordDir
import com.cylazo.ext.logMessage
import com.cylazo.ext.nextAction
import com.cylazo.ext.nextActionByJob
import com.cylazo.ext.parseJson
import com.cylazo.font.FontRole
import com.cylazo.model.AiExercise
import com.cylazo.model.AiSpecialData
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.AiQaBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui3.getStringExtraOrEmpty as getStringOrEmpty
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextOrHide as setTextSafely
import ui.show
import app.ui3.setVisibleOrGone as showOrGone
import app.ui3.showToast as toast
import util.DensityUtils

/**
 * Chat rendering, speech and record-state handling come through hooks overridden from
 * AiLessonActivity2. This class supplies the special-study flow on top of them.
 */
class AiQaActivity : AiLessonActivity2() {

    /** The stop and close buttons of the file-mode recording view (ItemClickListener 12) end the recording. */
    fun refresh() = onStopRecord()

    /**
     * Holds the current group of items. While it is null, showNextItem counts zero items and goes
     * straight to its end-of-group branch.
     */
    var specialData: AiSpecialData? = null

    /**
     * Messages handled by the base class's chat manager are drawn directly into the chat view
     * inside the binding.
     */
    override fun getAdapter(): ChatListManager = binding.aiChatView

    /**
     * Returns null because no separate RecyclerView backs this screen; the chat view above is the
     * list.
     */
    override fun getRecyclerView(): RecyclerView? = null

    // ── Message scheduling ────────────────────────────────────────────────────

    override fun onMessageAdded(messages: ArrayList<ChatMessageModel>?, lastAiMsg: ChatMessageModel?) {
        // A null list is ignored and leaves the existing queue untouched.
        if (messages != null) {
            // Replaces the whole queue with only the messages of the current session. For example,
            // if three messages arrive and one carries an earlier item's session_id, the queue
            // holds two.
            pendingMessages.clear()
            pendingMessages.addAll(messages.filter { it.session_id == sessionId })
            playItems(lastAiMsg)
        }
    }

    override fun onSessionGenerated(data: TalkSessionGenerate) {
        binding.aiChatView.setAiFromUser(data.targetUser)
    }

    override fun onMessagesLoaded(messages: ArrayList<ChatMessageModel>, data: TalkSessionGenerate) {
        chatHelper?.setMessages(messages)
        scrollToBottom()
        // Audio is started here only when exactly one message was loaded; a history of two or more
        // messages plays nothing.
        if (messages.size == 1) {
            val msg = messages.lastOrNull()
            if (msg != null) {
                // An existing audio path is played as a file. Otherwise speech is synthesized into
                // a new file, and that path is written onto the message first.
                if (!msg.data_json?.audio.isNullOrEmpty()) {
                    playFile(msg.data_json?.audio, false)
                } else {
                    // The file name is the record directory, then "ai_", then the current time in
                    // milliseconds, then ".mp3".
                    val audioFile = "${getRecordDir()}ai_${System.currentTimeMillis()}.mp3"
                    msg.data_json?.audio = audioFile
                    speechManager.speak(
                        text = msg.getPlayText(),
                        ssml = msg.data_json?.audio_code,
                        filePath = audioFile,
                        id = msg.id ?: "",
                        listener = AiLessonRecordListener(this),
                    )
                }
            }
        }
        // Always ends with a reset to status 0. skipText is true only when the chat helper reports
        // messages, and it is false when chatHelper is null.
        setRecordState(from = 5, status = 0, isReset = true, skipText = (chatHelper?.hasMessages() ?: false))
    }

    // ── Speech callbacks ──────────────────────────────────────────────────────

    override fun onAudioReceived(path: String) {
        // If an item is playing, the audio result stops it and clears it. If nothing is playing,
        // the result advances the message queue instead.
        val item = playingItem
        if (item != null) {
            item.stop()
            playingItem = null
        } else {
            playItems(null)
        }
    }

    override fun onSpeechInput(text: String, path: String, isFinal: Boolean) {
        // Speech input is ignored unless the recording animation or the file-mode recording view
        // is visible.
        if (binding.aiLessonRecordAnimationView.visibility == View.VISIBLE ||
            binding.aiRecordFileModeView.visibility == View.VISIBLE
        ) {
            // Input in the default language is capped at minRecordLength; any other language is
            // capped at maxRecordLength.
            val maxLen = when (speechManager.sessionManager.languageCode) {
                langConfigMap[defaultLang]?.lang -> minRecordLength
                else -> maxRecordLength
            }
            val isZh = speechManager.sessionManager.languageCode == langConfigMap[defaultLang]?.lang
            // Longer text is cut to the cap, and an interim result that is too long also stops
            // recording. For example, with a cap of 50, a 60-character interim result stops
            // recording and shows its first 50 characters.
            val displayResult = text.let { if (it.length > maxLen) { if (!isFinal) speechManager.stopRecord(); it.substring(0, maxLen) } else it }
            // A final result only triggers requestParticiple, and only for the default language.
            // It uses the view's stored recordZhText rather than the incoming text. Final results
            // in other languages do nothing here.
            if (isFinal) {
                if (isZh) requestParticiple(binding.aiRecordTextStatusView.recordZhText, AiCreateStateHandler(8, this, path))
            } else {
                binding.aiRecordTextStatusView.showRecordText(displayResult, path, isZh)
            }
        }
    }

    override fun onDurationUpdate(seconds: Long) {
        // The same seconds value goes to the bottom-bar label and to the file-mode countdown.
        binding.aiLessonRecordMessageView.text = "${seconds}s"
        binding.aiRecordFileModeView.updateCountdown(seconds)
    }

    // ── Mode switching ────────────────────────────────────────────────────────

    override fun setRecordUi(
        isReset: Boolean, from: Int, status: Int, skipText: Boolean, isExercise: Boolean
    ) {
        logMessage("=======updateRecordUi:from:$from status$status isReset:$isReset isSkip:$skipText isExercise:$isExercise")
        // Repeating the current status is a no-op unless isReset forces a redraw. pageOffset keeps
        // the last status applied.
        if (status != pageOffset || isReset) {
            pageOffset = status
            // isLangSwitch can be true only on a non-reset call while the session language differs
            // from the default language.
            val isLangSwitch = !isReset && speechManager.sessionManager.languageCode != getLangConfig(defaultLang).lang
            when (status) {
                // Status 0 is the idle bar. It crossfades back to the record button from whichever
                // of the send view or the animation view is showing.
                0 -> {
                    if (isReset) binding.aiRecordTextStatusView.reset()
                    binding.bottomRecordLayout.show()
                    binding.aiRecordFileModeView.gone()
                    binding.recordTipsLayout.gone()
                    // Tips reappear only if showNextItem marked them with tag 1 for the current
                    // exercise.
                    binding.recordingTipsView.showOrGone(binding.recordingTipsView.tag == 1)
                    binding.aiLessonTrTipsLayout.gone()
                    binding.aiLessonLangView.show()
                    binding.aiLessonLangMessageView.show()
                    binding.aiLessonBottomLayout.show()
                    binding.aiLessonRecordMessageView.text = getLangConfig(defaultLang).label
                    if (binding.aiLessonSendView.visibility == View.VISIBLE) {
                        binding.aiLessonRecordAnimationView.gone()
                        crossFade(binding.aiLessonSendView, binding.aiLessonRecordView)
                    } else if (binding.aiLessonRecordAnimationView.visibility == View.VISIBLE) {
                        binding.aiLessonSendView.gone()
                        crossFade(binding.aiLessonRecordAnimationView, binding.aiLessonRecordView)
                    }
                    // During a language switch, the delete button takes the place of the language
                    // controls, and the record button is not forced visible.
                    if (isLangSwitch) {
                        binding.aiLessonLangView.invisible()
                        binding.aiLessonDelView.show()
                        binding.aiLessonLangMessageView.invisible()
                    } else {
                        binding.aiLessonRecordView.show()
                        binding.aiLessonDelView.gone()
                    }
                }
                // Status 1 is active recording. The label changes to the finish prompt, and the
                // record button crossfades into the animation.
                1 -> {
                    binding.recordingTipsView.gone()
                    binding.aiLessonBottomLayout.show()
                    binding.aiLessonRecordMessageView.text = getString(R.string.click_finished)
                    crossFade(binding.aiLessonRecordView, binding.aiLessonRecordAnimationView)
                    binding.aiLessonLangView.invisible()
                    binding.aiLessonLangMessageView.invisible()
                    binding.aiLessonSendView.gone()
                    binding.aiLessonDelView.gone()
                    scrollToBottom()
                }
                // Status 2 means recording has finished. It reads the recorded text that matches
                // the current language.
                2 -> {
                    binding.bottomRecordLayout.show()
                    binding.aiRecordFileModeView.gone()
                    binding.aiRecordTextStatusView.setRecordFinished(false)
                    val text = if (isLangSwitch) binding.aiRecordTextStatusView.recordEnText else binding.aiRecordTextStatusView.recordZhText
                    // With no text it falls back to a reset status 0. During a language switch it
                    // goes to status 0 without a reset, which keeps the delete button showing.
                    // Otherwise it shows the delete and send controls.
                    if (text.isNullOrEmpty()) {
                        setRecordState(from = 8, status = 0, isReset = true, skipText = skipText)
                    } else if (isLangSwitch) {
                        setRecordState(from = 9, status = 0, skipText = skipText)
                    } else {
                        binding.aiLessonLangView.invisible()
                        binding.aiLessonDelView.show()
                        binding.aiLessonLangMessageView.invisible()
                        binding.aiLessonBottomLayout.show()
                        binding.aiLessonRecordMessageView.text = ""
                        binding.aiLessonRecordView.gone()
                        crossFade(binding.aiLessonRecordAnimationView, binding.aiLessonSendView)
                    }
                }
                // Status 4 asks for a reset status 0 first. It then removes the loading entry,
                // shrinks the record button and schedules an action after 1000 ms.
                4 -> {
                    setRecordState(from = 10, status = 0, isReset = true)
                    chatHelper?.removeLoading()
                    updateRecordButton(false)
                    nextAction(1000L, AiQaActionFunction(this, 2))
                }
                // Status 5 makes the bottom layout invisible, so the layout keeps its space.
                // Status 7 makes it gone and also clears the recorded text.
                5 -> {
                    binding.aiLessonTrTipsLayout.gone()
                    binding.aiLessonBottomLayout.invisible()
                }
                // Status 6 only redirects to a reset status 0 and passes skipText along.
                6 -> setRecordState(from = 11, status = 0, isReset = true, skipText = skipText)
                7 -> {
                    binding.aiRecordTextStatusView.reset()
                    binding.aiLessonTrTipsLayout.gone()
                    binding.aiLessonBottomLayout.gone()
                }
                // Status 8 swaps the bottom bar for the file-mode view in its recording state.
                // Status 9 switches that view to its identifying state without calling show again.
                8 -> {
                    binding.bottomRecordLayout.gone()
                    binding.aiRecordFileModeView.showRecordingState()
                    binding.aiRecordFileModeView.show()
                }
                9 -> {
                    binding.bottomRecordLayout.gone()
                    binding.aiRecordFileModeView.showIdentifyingState()
                }
            }
        }
    }

    // ── API ───────────────────────────────────────────────────────────────────

    fun loadSpecialStudy() {
        // Blank level, id or prompt format values are left out of the request. An empty specialId
        // therefore sends no special_id at all.
        showLoadingDialog()
        val level = specialLevel
        val id = specialId
        val audioCodeFormat = speechManager.buildPromptContent()
        val callBack: HttpCallBack<*> = AiQaSpecialCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = specialType
        if (!level.isNullOrEmpty()) params["special_level"] = level
        if (!id.isNullOrEmpty()) params["special_id"] = id
        if (!audioCodeFormat.isNullOrEmpty()) params["audio_code_format"] = audioCodeFormat
        callBack.setApi("/v2/ai/special/study")
        // signParams runs after every field is in place, and the same map is then logged and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().studyAiSpecial(params))
    }

    // ── Methods ───────────────────────────────────────────────────────────────

    var itemIndex = -1

    fun showNextItem(useDelay: Boolean) {
        // Clears the two held pending callbacks before moving to another item.
        pendingCallbackHolder.b_3 = null
        pendingCallbackHolder.c = null
        itemIndex++
        val total = specialData?.items?.size ?: 0
        // Past the last item, for example itemIndex 3 of 3, the report screen opens if the user
        // sent any message. If not, the next group is requested.
        if (itemIndex >= total) {
            if (binding.aiChatView.hasUserMsg) {
                openActivity("special_id", specialId, AiQaReportActivity::class.java)
                finish()
            } else {
                toast(R.string.next_group)
                // Clearing specialId makes the follow-up request omit special_id. itemIndex keeps
                // its value here.
                specialId = ""
                loadSpecialStudy()
            }
            return
        }
        val item = specialData?.items?.get(itemIndex) ?: return
        chatHelper?.clear()
        // If the exercise has no data, or parseJson gives null, an empty AiExercise is used so the
        // steps below still run.
        val exercise = item.exercise?.data?.let { parseJson(AiExercise::class.java, it) } ?: AiExercise()
        updateRecordButton(true)
        // If the finish button is visible, it slides out with the bottom_out animation before
        // being hidden.
        if (binding.bottomFinishView.visibility == View.VISIBLE) {
            binding.bottomFinishView.setAnimation(AnimationUtils.loadAnimation(binding.bottomFinishView.context, com.jalvemex.library.R.anim.bottom_out))
            binding.bottomFinishView.gone()
        }
        // A "ktsh" item is handed to a posted image runnable. Every other type plays or speaks its
        // question and shows its text.
        if (specialData?.type == "ktsh") {
            binding.topImageView.post(AiImageRunnable(3, this, exercise))
        } else {
            // Question audio or TTS
            if(!exercise.subject?.audio.isNullOrEmpty()){
                playFile(exercise.subject?.audio, false)
            } else {
                // Spaces are removed before speaking, and an empty result is not spoken. With
                // useDelay, speech starts after 1000 ms through timerJob.
                exercise.subject?.text?.replace(" ", "")?.let {
                    if (it.isNotEmpty()) {
                        if (useDelay) {
                            timerJob = nextActionByJob(1000L, AiBackgroundTask(3, this, it))
                        }else {
                            speechManager.speak(it, "", "", "", listener = AiLessonRecordListener(this))
                        }
                    }
                }
            }

            // Display question text
            binding.topContentFlowLayout.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
            binding.topContentFlowLayout.setData(19, exercise.subject?.text, exercise.subject?.pinyin, showDottedLine = true)
            binding.topContentFlowLayout.setStyle(rightPinyinText = "ai"); binding.topContentFlowLayout.show()
            binding.topContentTranslationView.setTextSafely(exercise.subject?.translation)
            // Show translation based on preference
            val trVisible = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trAiShowOrHide", true)
            if (trVisible && !exercise.subject?.translation.isNullOrEmpty()) {
                binding.topContentTranslationView.show()
            } else {
                binding.topContentTranslationView.gone()
            }
        }
        // For example, itemIndex 0 with 5 items shows "1/5".
        binding.topContentPageNumView.text = "${itemIndex + 1}/$total"
        // sessionId is set before startSession. Later messages are filtered against it, so
        // messages from the previous item are dropped.
        sessionId = item.session?.session_id ?: ""
        startSession(sessionId = sessionId, type = type, itemId = item.id ?: "",
            roleId = roleId)
        // The tag records whether tips exist, so that status 0 can restore them after recording.
        if (!exercise.tips.isNullOrEmpty()) {
            binding.recordingTipsView.show(); binding.recordingTipsView.tag = 1
            binding.recordTipsRecyclerView.adapter = AiRecordTipsAdapter(exercise.tips)
        } else {
            binding.recordingTipsView.gone(); binding.recordingTipsView.tag = 0
        }
    }

    /**
     * Handles only the head of the queue on each call. Later messages wait until playItems is
     * called again, for example from onAudioReceived.
     */
    fun playItems(lastAiMsg: ChatMessageModel?) {
        val pendingList = pendingMessages
        // A destroyed activity does nothing, including skipping the pending callback at the end.
        if (isDestroyed) return
        val firstMsg = pendingList.firstOrNull()
        val total = pendingList.size
        var isPlay = false
        if (firstMsg != null) {
            // A head from another session ends the whole call, so the queue stays as it is and the
            // pending callback is not invoked.
            if (firstMsg.session_id != sessionId) return
            if (firstMsg.type == "text") {
                // A message with audio is spoken with an empty file path. One without audio is
                // given a new file path and an empty chat entry before speech is synthesized into
                // that file.
                if (!firstMsg.data_json?.audio.isNullOrEmpty()) {
                    speechManager.speak(
                        text = firstMsg.getPlayText(),
                        ssml = firstMsg.data_json?.audio_code,
                        filePath = "",
                        id = firstMsg.id ?: "",
                        listener = AiLessonRecordListener(this),
                    )
                } else {
                    val audioFile = "${getRecordDir()}ai_${System.currentTimeMillis()}.mp3"
                    firstMsg.data_json?.audio = audioFile
                    chatHelper?.sendMessage("", false, firstMsg.id, null, true, null, firstMsg)
                    speechManager.speak(
                        text = firstMsg.getPlayText(),
                        ssml = firstMsg.data_json?.audio_code,
                        filePath = audioFile,
                        id = firstMsg.id ?: "",
                        listener = AiLessonRecordListener(this),
                    )
                }
            }
            val targetUid = firstMsg.fromUser?.uid
            chatHelper?.scrollToEnd()
            if (firstMsg.type == "text") {
                // The cached uid is filled lazily from preferences the first time it is found
                // empty.
                if (AppPrefs.cachedUid.isEmpty()) {
                    AppPrefs.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                // A text message counts as an AI reply when its sender uid differs from the cached
                // user uid.
                if (targetUid != AppPrefs.cachedUid) {
                    // AI message
                    lifecycleScope.launch {
                        var text = ""
                        isPlay = true
                        var delayTime = 200L
                        // A previous AI text message is added and gets its tool loaded first. The
                        // wait then grows from 200 ms to 1000 ms.
                        lastAiMsg?.let {
                            if (it.type == "text") {
                                chatHelper?.addMessage(it)
                                delayTime = 1000L
                                loadSessionTool(it.id ?: "", AiQaMessageFunction(this@AiQaActivity, it, from = 0))
                            }
                        }
                        delay(delayTime)
                        chatHelper?.updateMessage(firstMsg, androidx.camera.camera2.adapter.k_2(18))
                        // Reveal the reply one character at a time
                        firstMsg.data_json?.content?.forEach { text += it; chatHelper?.sendMessage(text, false, firstMsg.id, null, true, null, firstMsg); delay(recordDurationLimit) }
                        chatHelper?.sendMessage(text, true, firstMsg.id, null, true, null, firstMsg)
                        scrollToBottom(); delay(500)
                        // Show content/pinyin or load tool
                        val participle = firstMsg.data_json?.participle
                        val dataJson = firstMsg.data_json
                        // Without participle data the session tool is loaded; with it, the content
                        // message is added directly.
                        if (participle.isNullOrEmpty()) {
                            loadSessionTool(firstMsg.id ?: "", AiQaMessageFunction(this@AiQaActivity, firstMsg, from = 1))
                        } else if (dataJson != null) {
                            chatHelper?.addContentMessage(firstMsg.id ?: "", dataJson)
                        }
                        delay(500); scrollToBottom()
                        // The bar is reset only when the queue has drained, no recording is active
                        // and status 1 is not showing. skipText follows allow_skip == 1.
                        if (pendingList.isEmpty() && !recordingActive && pageOffset != 1) {
                            setRecordState(from = 6, status = 0, isReset = true, skipText = firstMsg.data_json?.allow_skip == 1)
                        }
                    }
                } else {
                    // Self message
                    val participle = firstMsg.data_json?.participle
                    if (participle.isNullOrEmpty()) {
                        loadSessionTool(firstMsg.id ?: "", AiQaMessageFunction(this, firstMsg, from = 2))
                    }
                }
            } else {
                // Non-text messages are removed from the chat rather than played.
                chatHelper?.removeMessage(firstMsg)
                scrollToBottom()
            }
            pendingList.remove(firstMsg)
        }
        // When the queue is empty, the bar resets to status 0 under the same recording and status
        // 1 guards.
        if (firstMsg == null) {
            chatHelper?.scrollToEnd()
            if (!isPlay && !recordingActive && pageOffset != 1) setRecordState(from = 7, status = 0, isReset = true, skipText = chatHelper?.hasMessages() ?: false)
        }
        // The pending callback runs when the queue held at most one message at entry, including
        // zero. With two or more queued messages it waits.
        if (total <= 1) invokePendingCallback()
    }

    /**
     * The recording state uses a 72 dp blue icon, and the idle state uses a 42 dp gray icon.
     */
    fun updateRecordButton(isRecording: Boolean) {
        if (isRecording) {
            binding.aiLessonRecordView.layoutParams.width = DensityUtils.dpToPx(this, 72)
            binding.aiLessonRecordView.layoutParams.height = DensityUtils.dpToPx(this, 72)
            binding.aiLessonRecordView.setImageResource(R.mipmap.icon_recording_blue)
        } else {
            binding.aiLessonRecordView.layoutParams.width = DensityUtils.dpToPx(this, 42)
            binding.aiLessonRecordView.layoutParams.height = DensityUtils.dpToPx(this, 42)
            binding.aiLessonRecordView.setImageResource(R.mipmap.icon_recording_gray_alpha)
        }
    }

    /**
     * The cached night-mode value is preferred, and the preference (default false) is read only
     * when the cache is null. The result is true when night mode is off.
     */
    override fun isWebAlphaActivity(): Boolean {
        return !(AppPrefs.nightModeCache
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }

    // ── UI Events ────────────────────────────────────────────────────────────

    override fun initView(savedInstanceState: Bundle?) {
        // These flags and the intent fields must be set before loadSpecialStudy at the end of this
        // method reads them.
        specialMode = true
        useSessionApi = true
        // Missing extras become empty strings.
        type = intent.getStringOrEmpty("type")
        roleId = intent.getStringOrEmpty("role_id")
        specialType = intent.getStringOrEmpty("specialType")
        specialLevel = intent.getStringOrEmpty("specialLevel")
        specialId = intent.getStringOrEmpty("specialId")
        val finishDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#19B0F8", "color")
        // The finish button and the page-number label get rounded backgrounds with radii of 13 dp
        // and 9 dp.
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#19B0F8", finishDrawable, DensityUtils.dpToPx(this, 13), binding.bottomFinishView, finishDrawable)
        val pageNumDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#33000000", "color")
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#33000000", pageNumDrawable, DensityUtils.dpToPx(this, 9), binding.topContentPageNumView, pageNumDrawable)
        binding.back.setOnClickListener(AiQaClickListener(this, 3))
        // Show/hide pinyin
        val showPinyin = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
        binding.iconRight.setImageResource(if (showPinyin) R.mipmap.pinyin_y else R.mipmap.pinyin_n)
        binding.topContentFlowLayout.setPinyinVisible(showPinyin)
        binding.iconRight.show()
        binding.iconRight.setOnClickListener(AiQaClickListener(this, 4))
        // Show/hide translation
        val showTr = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true)
        binding.autoTrView.setImageResource(if (showTr) R.mipmap.ai_lesson_tr_y else R.mipmap.ai_lesson_tr_n2)
        binding.autoTrView.show()
        binding.autoTrView.setOnClickListener(AiQaClickListener(this, 5))
        // Next topic / Finish
        binding.topSkipView.setOnClickListener(AiQaViewClickHandler(this, 0))
        binding.bottomFinishView.setOnClickListener(AiQaViewClickHandler(this, 1))
        // Record row buttons
        binding.aiLessonLangMessageView.text = getLangConfig(getUserName()).label
        binding.aiLessonRecordMessageView.text = getLangConfig(defaultLang).label
        binding.aiLessonLangView.setOnClickListener(AiQaViewClickHandler(this, 2))
        binding.aiLessonRecordView.setOnClickListener(AiQaViewClickHandler(this, 3))
        binding.aiLessonRecordAnimationView.setOnClickListener(AiQaClickListener(this, 6))
        binding.aiRecordFileModeView.listener = ItemClickListener(this, 12)
        binding.aiLessonDelView.setOnClickListener(AiQaClickListener(this, 7))
        binding.aiLessonTrTipsEditDelView.setOnClickListener(AiQaClickListener(this, 8))
        // Translation edit
        binding.aiRecordTextStatusView.onBackListener = androidx.recyclerview.widget.h0_2(this, 17)
        binding.aiLessonTrTipsEditView.addTextChangedListener(TextChangeWatcher(this, 1))
        binding.aiLessonTrTipsCancelView.setOnClickListener(AiQaClickListener(this, 9))
        binding.aiLessonTrTipsOkView.setOnClickListener(AiQaClickListener(this, 10))
        binding.aiLessonSendView.setOnClickListener(AiQaClickListener(this, 11))
        binding.aiLessonTrTipsEditSendView.setOnClickListener(AiQaClickListener(this, 0))
        binding.recordingTipsView.setOnClickListener(AiQaClickListener(this, 1))
        binding.recordTipsCloseView.setOnClickListener(AiQaClickListener(this, 2))
        // The text-status view is set up only after its back listener is assigned.
        binding.aiRecordTextStatusView.setup()
        // Auto start
        loadSpecialStudy()
        // The window pans, rather than resizes, when the keyboard opens for translation editing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Filled from intent extras in initView. specialId is cleared when a group ends without user
     * messages.
     */
    var specialLevel = ""
    var specialId = ""
    var specialType = ""
    var type = ""
    var roleId = ""
    /**
     * Cleared by onAudioReceived after being stopped.
     */
    var playingItem: PlayViewItem? = null
    /**
     * Holds the delayed question-speech job started by showNextItem.
     */
    var timerJob: Job? = null
    /**
     * The message queue that onMessageAdded fills and playItems consumes from its head.
     */
    val pendingMessages = arrayListOf<ChatMessageModel>()

    /**
     * The binding is created on first access and reused for the life of the activity.
     */
    val binding by lazy { androidx.compose.runtime.s1_2(this, 7).invoke() as AiQaBinding }

}
