/*
 * Routes callbacks from many listener interfaces (word taps, dialog choices, pull-to-refresh,
 * uploads, Facebook login, swipes, talk-room events, speech recognition) to one untyped target
 * object, casting it to the screen type that the interface or the kind number implies. Methods
 * that serve several screens branch on kind, and the others assume a single target type, so a
 * dispatcher whose target does not match its kind throws ClassCastException on the first callback.
 * The stateful speech callbacks use the SpeechCoordinator as both target and lock, and they check
 * its operationTracker before touching state so that events from a superseded operation are
 * dropped. Results reach the coordinator's listener through callbackHandler rather than being
 * called inline. Network calls build base params, add fields, sign, log and then request, in that
 * order.
 */
package com.cylazo.course.template

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.jalvemex.library.base.openPhotoPicker
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack as ApiCallbacks
import com.cylazo.ailesson.view.AiLessonViewListener as ActionListener
import com.cylazo.api.ApiHelper
import com.cylazo.api.FileUploader
import com.cylazo.base.App
import com.cylazo.base.ItemMoveListener
import com.cylazo.course.CourseActivity
import com.cylazo.course.adapter.ItemClickListener2 as WordClickListener
import com.cylazo.course.lessonTitle
import com.cylazo.course.template.guide.RecordGuideView as GuideSentenceView
import com.cylazo.course.template.guide.adapter.GuideSentenceAdapter
import com.cylazo.course.view.PinYinData as ClickWord
import com.cylazo.course.view.ViewTasks
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.ext.createFilePart
import com.cylazo.ext.DictWordHelper.showWordDetail as loadVoice
import com.cylazo.ext.startActivityWithBundle as pushActivity
import com.cylazo.ext.cacheDirPath as screenshotPath
import com.cylazo.ext.toJson2 as toJsonString
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.main.util.CallbackWrapper
import com.cylazo.me.LoginCallbacks as FacebookProfileCallback
import com.cylazo.me.LoginBaseActivity as ThirdPartyLogin
import com.cylazo.me.UserInfoActivity
import com.cylazo.model.ExerciseType
import com.cylazo.model.GrammarElement
import com.cylazo.model.LessonGuideSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.KnowledgeActivity
import com.cylazo.review.ReviewListActivity
import com.cylazo.review.adapter.ReviewCallbacks
import com.cylazo.review.fragment.KnowledgeFragment
import com.cylazo.review.fragment.ReviewListFragment
import com.cylazo.review.model.ReviewUtil
import com.cylazo.setting.FeedBackActivity
import com.cylazo.setting.debug.DebugExerciseTypeActivity
import com.cylazo.setting.debug.adapter.ExerciseTypeClickListener
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.speech.coordinator.DeliveryTask
import com.cylazo.sparring.speech.coordinator.SpeechCoordinator
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.talk.ChatErrorTask
import com.cylazo.talk.TalkUiTask as ChatTasks
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.MomentEditActivity
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.TalkCallbacks
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkWordActivity
import com.cylazo.talk.util.TalkUserUtil
import com.cylazo.base.StateListener as AudioPlayListener
import com.cylazo.talk.view.MomentView
import com.cylazo.talk.view.TalkRoomListener
import com.cylazo.talk.view.TalkListener
import com.cylazo.talk.view.ScrollYListener
import com.cylazo.talk.view.TalkTopicView
import com.cylazo.talk.view.TalkSendCallback as TopicInputListener
import com.cylazo.talk.view.ViewCallbacks
import com.cylazo.util.DialogResultCallback as DialogItemListener
import com.cylazo.util.DialogUtil
import com.cylazo.util.StatusListener as UploadListener
import com.cylazo.vocabulary.FeedbackUploadCallback
import com.cylazo.vocabulary.VocabularyCollectActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.CollectItemBinding as ItemCollectBinding
import app.adapter.SingleBindingHolder as BindingViewHolder
import ui.hide as gone
import ui.openActivity as launchMainActivity
import ui.openActivity as pushActivityForResult
import app.ui3.setTextColorRes
import ui.splitWords
import ui.showToast as toast
import app.ui3.setVisibleOrGone as visibleOrGone
import knowledge.KnowledgeListener
import permission.PermissionsUtil
import record.RecordClickListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadListener
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshLayoutHandle
import speechmodel.CompletedState
import speechmodel.ListeningState
import speechmodel.RecognizingState
import speech.provider.SpeechError
import speech.provider.RecognitionResult
import speechmodel.SpeechProfiles
import speechmodel.SpeechResult
import speechmodel.StoppedState
import com.cylazo.main.util.Analytics
import swipe.SwipeCallback
import java.io.File

/**
 * Shared callback implementation for several screens; [kind] selects which screen's branch runs
 * and [target] is the object the callbacks act on.
 */
class CallbackDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) :
    WordClickListener,
    DialogItemListener,
    RefreshLoadListener,
    UploadListener,
    RecordClickListener,
    FacebookCallback<LoginResult>,
    ExerciseTypeClickListener,
    ActionListener,
    AudioPlayListener,
    TalkRoomListener,
    TalkListener,
    ItemMoveListener,
    TopicInputListener,
    SwipeCallback,
    ScrollYListener,
    KnowledgeListener {
    /**
     * Only kind 29 gets a target here, a ReviewCallbacks(17); every other kind starts with a null
     * target, which the caller must assign through the public var before any callback fires.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            29 -> {
                target = ReviewCallbacks(17)
            }
        }
    }

    /**
     * Moves the coordinator to RecognizingState only while operationId is still current, so a late
     * start event from a replaced operation changes nothing; the mode falls back to STREAMING when
     * there is no current operation object.
     */
    fun onSpeechStarted(operationId: Long) {
        val coordinator = target as SpeechCoordinator
        // Locking the coordinator makes the isCurrent check and the state write one step with
        // respect to the cancel, result and text callbacks, which lock the same object.
        synchronized(coordinator) {
            if (coordinator.operationTracker.isCurrent(operationId)) {
                val mode =
                    coordinator.currentOperation?.mode ?: RecognitionMode.STREAMING
                coordinator.state = RecognizingState(operationId, mode)
            }
        }
    }

    /**
     * Yields true only when the view has a listener and that listener returns true; a null
     * listener counts as invalid.
     */
    override fun validateText(id: String): Boolean {
        return (target as TalkTopicView).listener?.validateText(id) == true
    }

    /**
     * Upload finished: kind 2 shares the uploaded audio through /v1/share/audio, and any other
     * kind hands path to the chat activity as ChatTasks kind 2.
     */
    override fun onSuccess2(localFile: String, path: String) {
        when (kind) {
            2 -> {
                val guideView = target as GuideSentenceView
                val back = ApiCallbacks(11, path, guideView)
                val map = ApiHelper.baseParams(true)
                map["user_audio"] = createFilePart(path)
                back.setApi("/v1/share/audio")
                // Signing runs after user_audio is in the map, so any new field has to be added
                // above this call to be part of the signed params.
                ApiHelper.signParams(map)
                back.setParamsLog(map)
                ApiHelper.request(back, ApiHelper.service().shareAudio(map))
            }
            else -> {
                val activity = target as TalkChatActivity
                // runOnUiThread runs the task at once when already on the main thread and posts it
                // otherwise, so the chat UI is touched only from the main thread.
                activity.runOnUiThread(ChatTasks(2, activity, path))
            }
        }
    }

    /**
     * Only rows whose holder binding is an ItemCollectBinding move; others are ignored.
     */
    override fun onSwipeMove(viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float) {
        val wordCollect = (viewHolder as? BindingViewHolder)?.binding as? ItemCollectBinding
        if (wordCollect != null) {
            var moveDis = dX
            // Do not slide further than the width of the remove button
            if (moveDis < -wordCollect.removeView.width) {
                // With a 120 px remove button, dX = -300 is clamped to -120 while dX = -50 stays
                // -50; positive dX passes through unchanged.
                moveDis = -wordCollect.removeView.width.toFloat()
            }
            wordCollect.collectItemLayout.translationX = moveDis
        }
    }

    /**
     * Upload failed: kind 2 shows a network-error toast, and any other kind posts ChatErrorTask
     * kind 1 to the chat activity's main thread.
     */
    override fun onError(localFile: String, msg: String) {
        when (kind) {
            2 -> {
                val guideView = target as GuideSentenceView
                guideView.context.toast(R.string.network_error)
            }
            else -> {
                val activity = target as TalkChatActivity
                activity.runOnUiThread(ChatErrorTask(activity, 1))
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayoutHandle) {
        when (kind) {
            // On the review fragment, load-more opens the full review list instead of paging, and
            // the footer is closed right away because no data is loaded here.
            7 -> {
                (target as ReviewFragment).run {
                    startActivity(Intent(context, ReviewListActivity::class.java).apply {
                        putExtra("knowl_type", "sc_review")
                    })
                    (refreshLayout as SmartRefreshLayout).finishLoadMore()
                }
            }
            else -> {
                (target as ReviewListFragment).run {
                    // page is incremented before requestData so the request reads the next page
                    // number; onRefresh resets it to 1.
                    page++
                    requestData()
                }
            }
        }
    }

    /**
     * w is the tapped word's index and data its pinyin entry; every branch opens the word detail
     * through loadVoice with a pinyin of "" when the entry has none.
     */
    override fun onItemClick(w: Int, view: View, value: String, data: ClickWord) {
        when (kind) {
            0 -> {
                val template = target as WordTemplate
                loadVoice(
                    template.modelWord,
                    template.fromId,
                    data.id.toString(),
                    view,
                    data.text.toString(),
                    data.pinyin ?: "",
                    data,
                    fromSentence = template.fromSentence
                )
            }
            // target may be null here; sentence?.id.toString() then yields the text "null". For w
            // = 3 the word id sent is "text:3".
            1 -> {
                val sentence = target as LessonGuideSentence?
                loadVoice(
                    null,
                    sentence?.id.toString(),
                    "text:$w",
                    view,
                    value,
                    data.pinyin ?: "",
                    data,
                    fromSentence = true
                )
            }
            4 -> {
                val element = target as GrammarElement
                // The word text comes from splitting the sentence text and taking entry w; a
                // missing sentence or text gives "".
                val name = element.data?.sentence?.text?.splitWords()?.get(w) ?: ""
                loadVoice(
                    null,
                    element.data?.sentence?.id.toString(),
                    "text:$w",
                    view,
                    name,
                    data.pinyin ?: "",
                    data,
                    fromSentence = true
                )
            }
            else -> {
                // Unlike kinds 1 and 4, this call omits fromSentence, so loadVoice's default for
                // that parameter applies.
                val entity = target as LessonWordGrammarEntity
                loadVoice(
                    null,
                    entity.sid.toString(),
                    "text:$w",
                    view,
                    value,
                    data.pinyin ?: "",
                    data
                )
            }
        }
    }

    override fun onPrepared() {
        (target as GuideSentenceAdapter).run {
            context?.let {
                // The event is logged only when the adapter still has a context, tagged with the
                // adapter's source.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(
                    it,
                    "guide_record_useraudio_click",
                    "source",
                    source
                )
            }
        }
    }

    /**
     * w is the index of the chosen dialog item; kinds 5 and 18 ignore it and ask for permissions
     * with request code 10.
     */
    override fun onSelected(dialog: Dialog?, w: Int) {
        when (kind) {
            5 -> {
                PermissionsUtil.requestPermissions(
                    target as ECNUStartActivity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    10
                )
            }
            10 -> {
                (target as UserInfoActivity).run {
                    // The chosen item index w is passed to the photo picker, and the picked photo
                    // comes back through ActivityCallbacks kind 11.
                    openPhotoPicker(w, callback = ActivityCallbacks(this, 11))
                }
            }
            18 -> {
                PermissionsUtil.requestPermissions(
                    target as MomentEditActivity, arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 10
                )
            }
            17 -> {
                (target as MomentDetailActivity).run {
                    // Only item 0 reloads the moment detail; other choices do nothing.
                    if (w == 0) {
                        showLoading()
                        val back = CallbackWrapper(TalkCallbacks(this, 4), 8)
                        val map = ApiHelper.baseParams(true)
                        map["moment_id"] = momentId
                        back.setApi("/v2/talk/moment/detail")
                        ApiHelper.signParams(map)
                        back.setParamsLog(map)
                        ApiHelper.request(back, ApiHelper.service().talkMomentDetail(map))
                    }
                }
            }
            else -> {
                (target as VocabularyStudyActivity).run {
                    // 0: leave, 1: send feedback, 2: show the lesson list
                    if (w == 0) {
                        // exitConfirmed is set before finish() so anything that checks it while
                        // the activity closes sees the exit as confirmed.
                        exitConfirmed = true
                        finish()
                    } else if (w == 1) {
                        // Any exception while building the feedback is printed and the dialog
                        // action ends without opening the feedback screen.
                        try {
                            val bundle = Bundle()
                            // Screenshot name is the cache directory path followed by the current
                            // millisecond count and ".png".
                            val fileName = "${screenshotPath()}${System.currentTimeMillis()}.png"
                            // The screenshot is written on a separate thread while the file name
                            // goes into the bundle at once.
                            Thread(ViewTasks(12, this, fileName)).start()
                            bundle.putString("file", fileName)
                            bundle.putString(
                                "location",
                                "Discover词汇练习vid:${currentVocabularyLesson?.vid
                                } stage:${currentVocabularyLesson?.stage}"
                            )
                            bundle.putString("localFileDir", voiceDir)
                            // A null lesson entity still gives a string here, since a null in a
                            // string template prints as "null".
                            var json = "${currentLessonEntity?.log}"
                            json += "\n \u5c4f\u5e55\u5bbdx\u9ad8:${App.screenWidth}x${App.screenHeight}"
                            json += "\n api = $LogApi\n className = VocabularyStudyActivity"
                            json += "\n pageIndex = $position"
                            json += "\n $extraLog"
                            // With no recorded voice, the feedback screen opens at once with the
                            // cached entity's JSON placed before the log; otherwise the voice file
                            // is uploaded first and FeedbackUploadCallback receives the same log
                            // and bundle.
                            if (userVoiceUrl.isEmpty()) {
                                var j = ""
                                cache?.let {
                                    j = it.toJsonString() ?: ""
                                }
                                bundle.putString("json", j + json)
                                bundle.putString("targetType", cache?.entity_type.toString())
                                bundle.putString("targetId", cache?.id.toString())
                                // Request code 12 identifies this launch when the feedback screen
                                // returns its result.
                                pushActivityForResult(FeedBackActivity::class.java, bundle, 12)
                            } else {
                                showLoading()
                                FileUploader.upload(
                                    File(userVoiceUrl),
                                    FeedbackUploadCallback(this, json, bundle)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (w == 2) {
                        // Builds one line per lesson for the lesson-list dialog.
                        val lessons = ArrayList<String>()
                        lessonList.forEachIndexed { index, e ->
                            val exercise = if (!TextUtils.isEmpty(e.exercise_entity?.id)) {
                                "${exerciseLabel(e.exercise_entity)}(${e.exercise_entity?.type?.template})"
                            } else {
                                ""
                            }
                            // A word with entity_id 7 and sentences 11 and 12 gives "(7)/11/12";
                            // grammar explanations append their archive ids the same way, and
                            // other types keep only "(7)".
                            var ids = "(${e.entity_id})"
                            when (e.entity_type) {
                                "word" -> e.word_entity?.sentences?.forEach {
                                    ids += "/${it.sid}"
                                }
                                "grammar_explain" -> e.grammar_explain_entity?.explain_archives?.forEach {
                                    ids += "/${it.id}"
                                }
                            }
                            // Numbering starts at 1, e.g. "1、<title>  <label>(<template>)
                            // (7)/11/12"; the exercise part is empty when the exercise entity's id
                            // is null or empty.
                            lessons.add("${index + 1}、${lessonTitle(e)}  $exercise $ids")
                        }
                        // The dialog opens only for a non-negative current position, which it
                        // receives to mark the current lesson.
                        if (position >= 0) {
                            DialogUtil.showLessonList(
                                position,
                                this,
                                lessons,
                                ViewCallbacks(this, 3)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun findCollectView(viewHolder: RecyclerView.ViewHolder?): View {
        // Falls back to a new detached View when there is no holder or the row lacks
        // collectItemLayout, so callers always get a non-null view.
        return (viewHolder?.itemView?.findViewById(R.id.collectItemLayout) ?: View(
            target as VocabularyCollectActivity
        ))
    }

    override fun onRefresh(refreshLayout: RefreshLayoutHandle) {
        when (kind) {
            // Kind 7 reloads the review fragment; other kinds reset the review list.
            7 -> {
                (target as ReviewFragment).loadReviewData()
            }
            else -> {
                (target as ReviewListFragment).run {
                    filterState = ReviewUtil.filterState
                    page = 1
                    // Items are cleared before the request so page 1 replaces the list instead of
                    // being appended to it.
                    adapter.items.clear()
                    requestData()
                }
            }
        }
    }

    override fun showMessage(uid: String) {
        when (kind) {
            // Kind 21 is the topic room; every other kind is treated as the word room, as in hide
            // and reset.
            21 -> {
                TalkUserUtil.showUserCard((target as TalkTopicActivity).dialogHost, uid)
            }
            else -> {
                TalkUserUtil.showUserCard((target as TalkWordActivity).dialogHost, uid)
            }
        }
    }

    /**
     * Facebook login failed: the trace is printed and the login screen is told "Facebook" was the
     * provider that failed.
     */
    override fun onError(error: FacebookException) {
        error.printStackTrace()
        (target as ThirdPartyLogin).loginFailed("Facebook")
    }

    /**
     * Opens the course screen in online test mode for the tapped exercise type, which is passed as
     * a Serializable.
     */
    override fun onExerciseTypeClick(model: ExerciseType) {
        val bundle = Bundle()
        bundle.putBoolean("online", true)
        bundle.putBoolean("isTest", true)
        bundle.putSerializable("ExerciseType", model)
        (target as DebugExerciseTypeActivity).pushActivity(CourseActivity::class.java, bundle)
    }

    override fun onProgress(read: Long, total: Long, localFile: String) {

    }

    override fun hide() {
        when (kind) {
            21 -> {
                (target as TalkTopicActivity).finish()
            }
            else -> {
                (target as TalkWordActivity).finish()
            }
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        (target as VocabularyCollectActivity).run {
            // Drag reorder is forwarded to the collect adapter with the raw positions.
            collectAdapter.moveItem(fromPosition, toPosition)
        }
    }

    override fun onSuccess(result: LoginResult) {
        // Facebook login succeeded: the profile fetch runs asynchronously, and its completion goes
        // to FacebookProfileCallback bound to this login screen.
        val login = target as ThirdPartyLogin
        // Request the Facebook profile of the user who just logged in
        GraphRequest(
            result.accessToken,
            "me",
            null,
            null,
            object : GraphRequest.Callback { override fun onCompleted(response: GraphResponse) = FacebookProfileCallback(login).onCompleted(response.jsonObject, response) }
        ).executeAsync()
    }

    /**
     * Resets the play button whatever playing and err are: tag 0, play icon, animation cancelled.
     */
    override fun onStateChanged(playing: Boolean, err: Boolean) {
        (target as MomentView).run {
            binding.momentAudioPlayView.tag = 0
            binding.momentAudioPlayView.setImageResource(R.mipmap.moment_audio_play)
            binding.momentListAudioPlayAnimationView.cancelAnimation()
        }
    }

    /**
     * Leaving the RTC channel is wrapped so a failure there is printed and finish plus the
     * relaunch still run.
     */
    override fun reset() {
        when (kind) {
            21 -> {
                (target as TalkTopicActivity).run {
                    try {
                        rtcManager.engine().leaveChannel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finish()
                    // The topic room is reopened with true and the word room with false.
                    launchMainActivity(TalkTopicActivity::class.java, true)
                }
            }
            else -> {
                (target as TalkWordActivity).run {
                    try {
                        rtcManager.engine().leaveChannel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finish()
                    launchMainActivity(TalkWordActivity::class.java, false)
                }
            }
        }
    }

    /**
     * The join button is toggled only when its tag is 1 and joining is allowed.
     */
    override fun setSending(sending: Boolean) {
        (target as TalkTopicView).run {
            if (binding.joinTheTopicBtnView.tag == 1 && canJoin) {
                binding.joinTheTopicBtnView.visibleOrGone(!sending)
            }
            if (sending) {
                // The message dot is hidden while sending but is not shown again here when sending
                // ends.
                binding.talkMessageViewPoint.gone()
            }
            // Contribute list is visible only when not sending and showContributeList is true:
            // sending = false with the flag true shows it, and sending = true hides it.
            binding.contributeView.visibleOrGone(!(sending || !showContributeList))
        }
    }

    /**
     * Only when markCancelled accepts operationId does the coordinator stop listening, mark itself
     * finished, record StoppedState and drop the operation; when it returns false, nothing
     * changes.
     */
    fun onSpeechCancel(operationId: Long) {
        val coordinator = target as SpeechCoordinator
        synchronized(coordinator) {
            if (coordinator.operationTracker.markCancelled(operationId)) {
                coordinator.stopListening()
                coordinator.finished = true
                coordinator.state = StoppedState(operationId)
                coordinator.clearOperation(operationId)
            }
        }
    }

    /** The recognition session has closed: its operation is let go unless a newer one replaced it. */
    fun onSessionClosed(operationId: Long) {
        (target as SpeechCoordinator).clearOperation(operationId)
    }

    /**
     * As validateText, a missing listener counts as a failed send.
     */
    override fun send(content: String): Boolean {
        return (target as TalkTopicView).listener?.send(content) == true
    }

    override fun onCancel() {

    }

    /**
     * markCompleted gates the whole result path, so only an accepted result stops listening, sets
     * CompletedState and is delivered.
     */
    fun onSpeechResult(operationId: Long, result: SpeechResult) {
        val coordinator = target as SpeechCoordinator
        synchronized(coordinator) {
            if (coordinator.operationTracker.markCompleted(operationId)) {
                coordinator.stopListening()
                coordinator.finished = true
                coordinator.state = CompletedState(operationId, result)
                if (result.text.isNotEmpty()) {
                    // Only non-empty recognition text is counted in analytics.
                    Analytics.logEvent("speech", "1")
                }
                // The listener is captured before clearOperation runs, so the delivery task gets
                // the listener as it was for this operation.
                val listener = coordinator.listener
                coordinator.clearOperation(operationId)
                // Delivery is posted to callbackHandler with flag 1, while the text-ready path
                // posts flag 0.
                coordinator.callbackHandler.post(
                    DeliveryTask(coordinator, operationId, listener, result, 1)
                )
            }
        }
    }

    /**
     * Errors go straight to the coordinator's handleError, with no tracker check or lock here.
     */
    fun onSpeechError(operationId: Long, error: SpeechError) {
        (target as SpeechCoordinator).handleError(operationId, error)
    }

    override fun onAction() {
        (target as SparringChatActivity).run {
            // The record action is forwarded to the sparring chat screen.
            handleRecordAction()
        }
    }

    /** The knowledge list's select-all toggle (told with the group's first entry): the review button follows the new selection. */
    fun onSelectChanged(item: LessonWordGrammarEntity) = updateReviewButton(item)

    /**
     * Runs only when the fragment's context is a KnowledgeActivity; the button's label and state
     * come from the selection across every page.
     */
    override fun updateReviewButton(bean: LessonWordGrammarEntity) {
        (target as KnowledgeFragment).run {
            (context as? KnowledgeActivity)?.run {
                var selectCount = 0
                val fragments = pagerAdapter().fragments
                for (key in fragments.keys) {
                    val fragment = fragments[key]
                    // A missing fragment adds 0, so the count is the sum of selectedList sizes
                    // over all pages.
                    selectCount += if (fragment != null) fragment.listAdapter().selectedList.size else 0
                }
                viewBinding().aiReviewView.text =
                    String.format(getString(R.string.begin_Review), selectCount)
                // selectType 1 uses minSelectNum and maxSelectNum, and any other type uses the
                // kClick bounds; with bounds 1 and 20, a count of 0 disables the button (tag 0)
                // and a count of 5 enables it (tag 2).
                if (selectType == 1) {
                    if (selectCount > maxSelectNum || minSelectNum > selectCount) {
                        viewBinding().aiReviewView.setBackgroundResource(R.drawable.btn_n)
                        viewBinding().aiReviewView.setTextColorRes(R.color.dy_txt_btn_n)
                        viewBinding().aiReviewView.tag = 0
                    } else {
                        viewBinding().aiReviewView.setBackgroundResource(R.drawable.btn)
                        viewBinding().aiReviewView.setTextColorRes(R.color.dy_txt_white)
                        viewBinding().aiReviewView.tag = 2
                    }
                } else {
                    if (selectCount > kClickMaxSelectNum || kClickMinSelectNum > selectCount) {
                        viewBinding().aiReviewView.setBackgroundResource(R.drawable.btn_n)
                        viewBinding().aiReviewView.setTextColorRes(R.color.dy_txt_btn_n)
                        viewBinding().aiReviewView.tag = 0
                    } else {
                        viewBinding().aiReviewView.setBackgroundResource(R.drawable.btn)
                        viewBinding().aiReviewView.setTextColorRes(R.color.dy_txt_white)
                        viewBinding().aiReviewView.tag = 2
                    }
                }
            }
        }

    }

    /**
     * Text-ready posts an interim result for the current operation without changing state or
     * clearing the operation, so the final result can still arrive.
     */
    fun onSpeechTextReady(operationId: Long, text: String, audioPath: String) {
        val coordinator = target as SpeechCoordinator
        synchronized(coordinator) {
            if (coordinator.operationTracker.isCurrent(operationId)) {
                val operation = coordinator.currentOperation
                if (operation != null) {
                    // Without a registered profile for the operation no result is posted, since
                    // language and engine come from the profile.
                    val profile = SpeechProfiles.find(operation.id)
                    if (profile != null) {
                        val speechResult = SpeechResult(text, audioPath, profile.language, profile.engine)
                        val listener = coordinator.listener
                        coordinator.callbackHandler.post(
                            DeliveryTask(coordinator, operationId, listener, speechResult, 0)
                        )
                    }
                }
            }
        }
    }

    /** QAnswerListView's scroll (QAnswerPagerAdapter sets this listener): the Q&A screen follows it. */
    override fun onScrollChanged(scrollY: Int) {
        (target as QADetailActivity).onAnswerListScroll(scrollY)
    }

    /**
     * The Microsoft recognition session's final result (ViewTaskRunnable kind 15): delivered as the
     * coordinator's speech result, with the language and engine registered for the request.
     */
    fun onResult(requestId: Long, result: RecognitionResult) {
        // A missing profile gives an empty language and the provider id as the engine; the result
        // then takes the same markCompleted path as any other.
        val profile = SpeechProfiles.find(requestId)
        onSpeechResult(
            requestId,
            SpeechResult(result.text, result.audioPath, profile?.language ?: "", profile?.engine ?: result.providerId.toString())
        )
    }

    /** The recorder is listening (app/recording's Doubao sessions): as startSpeechSession. */
    fun onListening(operationId: Long) = startSpeechSession(operationId)

    /** The recorder's volume (app/recording's Doubao sessions): handed to the coordinator's listener for the current operation. */
    fun onSpeechVolumeChanged(operationId: Long, volume: Int) = (target as SpeechCoordinator).dispatchVolume(operationId, volume)

    /**
     * Sets ListeningState only while operationId is still current, under the coordinator lock like
     * the other state changes.
     */
    fun startSpeechSession(operationId: Long) {
        val coordinator = target as SpeechCoordinator
        synchronized(coordinator) {
            if (coordinator.operationTracker.isCurrent(operationId)) {
                coordinator.state = ListeningState(operationId)
            }
        }
    }
}

/** TalkWordMatchTask's name for this callback (the word room's result view: hide, reset, showMessage). */
typealias TemplateActionCallback = CallbackDispatcher

/** app/speech's name for the recognition observer (DoubaoRecognizer and PcmRecognitionSession take a CallbackDispatcher). */
typealias SpeechRecognitionObserver = CallbackDispatcher
