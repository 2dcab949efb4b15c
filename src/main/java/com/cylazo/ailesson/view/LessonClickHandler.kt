/*
 * Routes one click to one of seventeen actions chosen by kind, casting target and owner to the
 * types that branch expects, so a kind paired with the wrong objects throws ClassCastException at
 * click time. Branches 3 to 7 share one recording flow: return early when the view reports
 * recording blocked, stop audio playback, pass the current text, pinyin, text_chivox and audio to
 * RecordPermissionHelper with the value 300, show the recording panel, then give that panel a
 * BackClickListener whose second argument differs per branch (0 to 4). The other branches build a
 * Bundle and start an activity, check network or verification first, or invoke a callback held by
 * the view.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.os.Bundle
import android.view.View
import anim.SingleClickListener
import com.cylazo.R
import com.cylazo.ai.util.AiDialogs
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.base.RecordPermissionHelper
import com.cylazo.character.CharacterBookActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.character.CharacterStartActivity
import com.cylazo.course.template.BackClickListener
import com.cylazo.course.template.GrammarExplainTemplate
import com.cylazo.course.template.LessonWordWriteView
import com.cylazo.course.template.SentenceExerciseView
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.template.WordTemplate
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.discover.DiscoverLessonDetailActivity
import com.cylazo.discover.DiscoverLessonUnitActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.CharacterLesson
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.DiscoverLesson
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.LessonStart
import com.cylazo.model.TalkInfoJoinItem
import com.cylazo.model.TalkUser
import com.cylazo.model.TaskDetailItem
import com.cylazo.model.VocabularyLesson
import com.cylazo.model.VocabularyLessonData
import com.cylazo.talk.adapter.TalkItemAdapter
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.fragment.TalkFragmentViewAction
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.view.SeatView
import com.cylazo.talk.view.TalkWordView
import com.cylazo.task.TaskDetailActivity
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyListActivity
import com.cylazo.vocabulary.VocabularyMainActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import ui.ViewUtils

/**
 * Any kind outside 0 to 15 falls into the else branch, which treats target as a VocabularyLesson.
 */
class LessonClickHandler(val kind: Int, val target: Any, val owner: Any) : SingleClickListener() {

    override fun onSingleClick(v: View?) {
        when (kind) {
            0 -> {
                // AiLessonView: set skipKeWen unless it is the last message, then call actionClick
                val item = owner as ChatMessageModel
                val lessonView = target as AiLessonView
                val lastMessage = lessonView.getLastItem()
                // Compared with equals, so only the message equal to the last item keeps
                // isSkipKeWen unchanged; every earlier message is flagged.
                if (lastMessage != item) {
                    item.isSkipKeWen = true
                }
                // The flag is set before the callback so the callback sees it; when actionClick is
                // null the click only sets the flag.
                lessonView.actionClick?.invoke(item)
            }
            1 -> {
                // CharacterMainActivity: launch CharacterBookActivity with levels
                val activity = owner as CharacterMainActivity
                // The cast does not check the element type; the list is stored whole under
                // "levels" next to the activity's current levelId.
                val levels = target as ArrayList<*>
                val bundle = Bundle().apply {
                    putSerializable("levels", levels)
                    putString("level_id", activity.levelId)
                }
                ViewUtils.launchActivity(activity, CharacterBookActivity::class.java, bundle, 12)
            }
            2 -> {
                // CharacterMainActivity: launch CharacterStartActivity with num + lesson_id
                val activity = owner as CharacterMainActivity
                val entity = target as CharacterLesson
                val bundle = Bundle().apply {
                    putString("num", entity.num.toString())
                    // A null lesson_id is sent as an empty string rather than left out of the
                    // bundle.
                    putString("lesson_id", entity.lesson_id ?: "")
                }
                ViewUtils.launchActivity(activity, CharacterStartActivity::class.java, bundle, 12)
            }
            3 -> {
                // GrammarExplainTemplate: record asr
                val context = owner as Context
                val grammarTemplate = target as GrammarExplainTemplate
                // This check comes before the try, so a blocked template gets no marking and no
                // panel changes.
                if (grammarTemplate.isRecordingBlocked()) {
                    return
                }
                try {
                    // With no current sentence the item is marked under an empty key.
                    val key = grammarTemplate.currentSentence?.id ?: ""
                    grammarTemplate.markItem(key, "sentence")
                    // The panel is shown before the casts below, so a failed cast leaves it
                    // visible with the finish message but no recording started.
                    ViewUtils.visible(grammarTemplate.actionPanel.recordingPanel)
                    ViewUtils.visible(grammarTemplate.actionPanel.messageView)
                    ViewUtils.gone(grammarTemplate.actionPanel.scoreLayout)
                    ViewUtils.visible(grammarTemplate.actionPanel.waveLayoutSVGA)
                    ViewUtils.showText(grammarTemplate.actionPanel.messageView, context.getString(R.string.msg_speak_finish))
                    (context as BaseAudioActivity).stopPlayer()
                    // toString on a null value gives the text "null" here, while the audio key
                    // falls back to an empty string through orEmpty.
                    val sentenceText = grammarTemplate.currentSentence?.text.toString()
                    val sentencePinyin = grammarTemplate.currentSentence?.pinyin.toString()
                    val textChivox = grammarTemplate.currentSentence?.text_chivox
                    val itemKey = grammarTemplate.currentSentence?.audio.orEmpty()
                    RecordPermissionHelper.requestRecordPermission(
                        context as SpeechBaseActivity,
                        sentenceText,
                        sentencePinyin,
                        textChivox,
                        itemKey,
                        grammarTemplate.recordUuid,
                        300,
                        grammarTemplate.recordHelper
                    )
                    // The listener is set only after the permission request returns without
                    // throwing.
                    grammarTemplate.actionPanel.recordingPanel.setOnClickListener(BackClickListener(context, 0))
                } catch (e: Exception) {
                    // Any failure, including the casts above, is only printed, and the click ends
                    // quietly.
                    e.printStackTrace()
                }
            }
            4 -> {
                // SentenceExerciseView: record asr
                val sentenceView = target as SentenceExerciseView
                if (sentenceView.isRecordingBlocked()) {
                    return
                }
                val context = owner as Context
                // A context that is not a SpeechBaseActivity ends the click with no UI change at
                // all.
                if (context !is SpeechBaseActivity) {
                    return
                }
                context.stopPlayer()
                val entity = sentenceView.entity
                val panel = sentenceView.actionPanel
                // Unlike the grammar branch, recording is requested before the panel is shown, and
                // each missing sentence field becomes an empty string.
                RecordPermissionHelper.requestRecordPermission(
                    context,
                    entity.sentence_entity?.text ?: "",
                    entity.sentence_entity?.pinyin ?: "",
                    entity.sentence_entity?.text_chivox ?: "",
                    entity.sentence_entity?.audio ?: "",
                    sentenceView.uuid,
                    300,
                    sentenceView.helper
                )
                ViewUtils.visible(panel.recordingPanel)
                ViewUtils.visible(panel.messageView)
                ViewUtils.gone(panel.scoreLayout)
                ViewUtils.visible(panel.waveLayoutSVGA)
                ViewUtils.showText(panel.messageView, context.getString(R.string.msg_speak_finish))
                // The second argument 1 sets this listener apart from the other recording
                // branches, which pass 0, 2, 3 and 4.
                panel.recordingPanel.setOnClickListener(BackClickListener(context, 1))
            }
            5 -> {
                // WordTemplate: record asr
                val context = owner as Context
                val wordTemplate = target as WordTemplate
                if (wordTemplate.isRecordingBlocked()) {
                    return
                }
                // Both calls run before the SpeechBaseActivity check, so they happen even when
                // recording then does not start.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording")
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording_stop")
                if (context !is SpeechBaseActivity) {
                    return
                }
                context.stopPlayer()
                val lesson = wordTemplate.lesson
                val panel = wordTemplate.actionPanel
                // text_chivox is passed as it stands, possibly null, while text, pinyin and audio
                // default to empty strings.
                RecordPermissionHelper.requestRecordPermission(
                    context,
                    lesson.word_entity?.text ?: "",
                    lesson.word_entity?.pinyin ?: "",
                    lesson.word_entity?.text_chivox,
                    lesson.word_entity?.audio ?: "",
                    wordTemplate.label,
                    300,
                    wordTemplate.touchHandler
                )
                ViewUtils.visible(panel.recordingPanel)
                ViewUtils.visible(panel.messageView)
                ViewUtils.gone(panel.scoreLayout)
                ViewUtils.visible(panel.waveLayoutSVGA)
                ViewUtils.showText(panel.messageView, context.getString(R.string.msg_speak_finish))
                // Set last, after the panel is visible.
                panel.recordingPanel.setOnClickListener(BackClickListener(context, 2))
            }
            6 -> {
                // LessonWordWriteView: record asr
                val context = owner as Context
                val writeView = target as LessonWordWriteView
                if (writeView.isRecordingBlocked()) {
                    return
                }
                // Unlike the word template, the stop call here runs only once the context is known
                // to be a SpeechBaseActivity.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording")
                // A non-speech context still logs the first event above, then returns before the
                // panel changes.
                if (context !is SpeechBaseActivity) {
                    return
                }
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording_stop")
                context.stopPlayer()
                val lesson = writeView.lesson
                val panel = writeView.actionPanel
                RecordPermissionHelper.requestRecordPermission(
                    context,
                    lesson.word_entity?.text ?: "",
                    lesson.word_entity?.pinyin ?: "",
                    lesson.word_entity?.text_chivox,
                    lesson.word_entity?.audio ?: "",
                    writeView.recordKey,
                    300,
                    writeView.actionHandler
                )
                ViewUtils.visible(panel.recordingPanel)
                ViewUtils.visible(panel.messageView)
                ViewUtils.gone(panel.scoreLayout)
                ViewUtils.visible(panel.waveLayoutSVGA)
                ViewUtils.showText(panel.messageView, context.getString(R.string.msg_speak_finish))
                panel.recordingPanel.setOnClickListener(BackClickListener(context, 3))
            }
            7 -> {
                // WordSentenceView: record asr
                val context = owner as Context
                val sentenceView = target as WordSentenceView
                if (sentenceView.isRecordingBlocked()) {
                    return
                }
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording")
                if (context !is SpeechBaseActivity) {
                    return
                }
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recording_stop")
                context.stopPlayer()
                // Text, pinyin, text_chivox, audio path and log tag all come straight from the
                // view, with no null fallback applied here.
                val sentenceText = sentenceView.wordText
                val panel = sentenceView.actionPanel
                RecordPermissionHelper.requestRecordPermission(
                    context,
                    sentenceText,
                    sentenceView.wordPinyin,
                    sentenceView.textChivox,
                    sentenceView.audioPath,
                    sentenceView.logTag,
                    300,
                    sentenceView.touchHelper
                )
                ViewUtils.visible(panel.recordingPanel)
                ViewUtils.visible(panel.messageView)
                ViewUtils.gone(panel.scoreLayout)
                ViewUtils.visible(panel.waveLayoutSVGA)
                ViewUtils.showText(panel.messageView, context.getString(R.string.msg_speak_finish))
                panel.recordingPanel.setOnClickListener(BackClickListener(context, 4))
            }
            8 -> {
                // DiscoverLessonDetailActivity: launch DiscoverLessonUnitActivity
                val activity = target as DiscoverLessonDetailActivity
                val item = owner as DiscoverLesson
                // The lesson id goes out as the single extra "id", empty when the lesson has none.
                ViewUtils.launchWithExtra(activity, "id", item.id ?: "", DiscoverLessonUnitActivity::class.java)
            }
            9 -> {
                // DiscoverLessonUnitActivity: launch DiscoverStudyActivity for vip users or open lessons
                val activity = owner as DiscoverLessonUnitActivity
                val lessonStart = target as LessonStart
                // The stored "vip" value counts only when it equals 1, with 0 as the default when
                // the preference is read, so a user without it still reaches study when the lesson
                // reports itself open.
                val vip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1 || lessonStart.isOpen()
                val bundle = Bundle()
                if (vip) {
                    // A null strategy or try_position is sent as 0, and a null id as an empty
                    // string.
                    bundle.putInt("strategy", lessonStart.strategy ?: 0)
                    bundle.putInt("try_position", lessonStart.try_position ?: 0)
                    bundle.putString("coll_id", lessonStart.id ?: "")
                    ViewUtils.launchActivity(activity, DiscoverStudyActivity::class.java, bundle, 12)
                } else {
                    // The non-vip path sends no lesson data, only two origin keys, both
                    // "DiscoverLesson", in the bundle passed on below.
                    bundle.putString("pageFrom", "DiscoverLesson")
                    bundle.putString("from", "DiscoverLesson")
                    com.azure.core.util.serializer.c_2.x(
                        bundle,
                        activity,
                        androidx.camera.camera2.adapter.h_2(25, activity, bundle)
                    )
                }
            }
            10 -> {
                // DiscoverLessonUnitActivity: launch DiscoverAILessonUnitActivity
                val activity = target as DiscoverLessonUnitActivity
                val lessonView = owner as DiscoverLessonView
                // The tutor id is empty when the tutor or its id is null.
                ViewUtils.launchWithExtra(activity, "tutor_id", lessonView.tutor?.tutor_id ?: "", DiscoverAILessonUnitActivity::class.java)
            }
            11 -> {
                // TalkItemAdapter: item click, join after network and verification checks
                val adapterOwner = target as TalkItemAdapter
                val listener = adapterOwner.clickListener
                // Without a click listener on the adapter the item click does nothing.
                if (listener != null) {
                    val item = owner as TalkInfoJoinItem
                    // The fragment comes from the listener's target, not from this handler's
                    // arguments.
                    val fragment = listener.target as TalkFragment
                    // When the fragment is detached its context is null, and that null is what
                    // gets checked here.
                    if (!TalkSocketManager.isNetworkAvailable(fragment.context?.applicationContext)) {
                        ViewUtils.toastInFragment(fragment, R.string.network_error_msg)
                    } else {
                        // A null clicked view skips both the verification check and the join.
                        v?.let {
                            var verified = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "verified", "")
                            // Null and empty are folded into an empty string, so only the exact
                            // value "1" counts as verified.
                            if (verified.isNullOrEmpty()) {
                                verified = ""
                            }
                            if (verified != "1") {
                                // An unverified user sees the verify dialog; the join is not
                                // attempted.
                                DialogUtil.showVerifyDialog(it.context, TalkFragmentViewAction(it, fragment))
                            } else {
                                // The join is started with an argument built from the item, 19,
                                // the fragment and the clicked view.
                                fragment.performJoin(androidx.compose.runtime.n_2(item, 19, fragment, it))
                            }
                        }
                    }
                }
            }
            12 -> {
                // SeatView: click user
                val seatView = target as SeatView
                // The network check uses the seat view's own context, so it runs even without any
                // fragment.
                if (!TalkSocketManager.isNetworkAvailable(seatView.context.applicationContext)) {
                    ViewUtils.toastOnView(R.string.network_error_msg, seatView)
                } else {
                    val user = seatView.user
                    if (user != null) {
                        (owner as (TalkUser) -> Unit).invoke(user)
                    }
                }
            }
            13 -> {
                // TalkWordView: look up the clicked view's user and notify the listener
                val wordView = target as TalkWordView
                if (!TalkSocketManager.isNetworkAvailable(wordView.context.applicationContext)) {
                    ViewUtils.toastOnView(R.string.network_error_msg, wordView)
                } else {
                    // The clicked view, passed as owner, is the key into viewUsers; a view with no
                    // entry yields null and nothing is shown.
                    val user = wordView.viewUsers.get(owner as View) as TalkUser?
                    if (user != null) {
                        // A null listener makes the click a no-op even when the user is found.
                        wordView.listener?.showUser(user)
                    }
                }
            }
            14 -> {
                // TaskDetailActivity: show task dialog
                AiDialogs.showTaskDialog(target as TaskDetailActivity, (owner as TaskDetailItem).intro)
            }
            15 -> {
                // VocabularyListActivity: cache the lesson and start study
                val lesson = target as VocabularyLessonData
                // The shared cache is filled before the launch call, so it already holds this
                // lesson when the launch runs.
                VocabularyCache.lessonData = lesson
                val activity = owner as VocabularyListActivity
                val bundle = Bundle().apply {
                    // The list screen's intent extras are copied first, so any incoming strategy
                    // or try_position is replaced by the lesson's values below.
                    putAll(activity.intent.extras)
                    putInt("strategy", lesson.strategy ?: 0)
                    // A null strategy or try_position is sent as 0.
                    putInt("try_position", lesson.try_position ?: 0)
                }
                ViewUtils.launchActivity(activity, VocabularyStudyActivity::class.java, bundle, 12)
            }
            else -> {
                // VocabularyMainActivity: launch VocabularyListActivity
                val entity = target as VocabularyLesson
                val activity = owner as VocabularyMainActivity
                val bundle = Bundle().apply {
                    // vid and stage go out as strings, and type_code is forwarded unchanged from
                    // the main screen's intent.
                    putString("vid", entity.vid.toString())
                    putString("stage", entity.stage.toString())
                    putString("type_code", ViewUtils.stringExtra(activity.intent, "type_code"))
                }
                ViewUtils.launchActivity(activity, VocabularyListActivity::class.java, bundle, 12)
            }
        }
    }
}
