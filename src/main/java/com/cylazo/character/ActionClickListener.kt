/*
 * Routes a click to one of several screens or views. The integer case given at construction picks
 * the branch. Each branch casts the stored host to the type it expects and calls into that host.
 * Case 1 also branches on which toolbar or panel view of the course screen was clicked, so one
 * instance can serve many buttons there. Most branches log an analytics event or update a stored
 * flag before or after acting. A host whose type doesn't match its case throws ClassCastException
 * on click, not at construction.
 */
package com.cylazo.character

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.AnalyticsTracker
import anim.SingleClickListener
import app.binding2.KewenSentenceBinding2
import com.azure.core.util.serializer.c_2
import com.cylazo.base.AppContextHolder
import com.cylazo.course.CourseActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.fragment.WriteCharacterDialog
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CharacterWriteExerciseView
import com.cylazo.course.template.GrammarLessonView
import com.cylazo.course.template.KewenPlayerView
import com.cylazo.course.template.KewenTemplate
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.template.WordTemplate
import com.cylazo.course.view.AnswerLayout
import com.cylazo.db.CourseDBUtil
import com.cylazo.db.DBLessonEventUtil
import com.cylazo.discover.DiscoverLessonActivity
import com.cylazo.discover.fragment.DiscoverFragment
import com.cylazo.ecnu.ActivityCallbackListener
import com.cylazo.ecnu.CourseClassLauncher
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.WordCharacter
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.LaunchCallback
import com.cylazo.vocabulary.VocabularyListActivity
import app.config.DurationManager
import listener.AudioControl
import ui.ViewUtils

class ActionClickListener: SingleClickListener {

    /**
     * Typed as Any so one class can hold activities, fragments and custom views; the host is only
     * cast inside onSingleClick.
     */
    val host:Any
    
    /**
     * Selects the branch in onSingleClick: 0 to 9 each have their own branch, and any other value,
     * including negatives, falls to the vocabulary-list branch.
     */
    val caseId:Int

    constructor(host:Any, caseId:Int):super() {
        this.host = host
        this.caseId = caseId
    }
    /**
     * Shortcut for the course screen: fixes the case to 1 and passes 800 to the superclass
     * constructor, while the general constructor calls the no-argument one.
     */
    constructor(activity: CourseActivity):super(800) {
        this.caseId = 1
        this.host = activity
    }

    override fun onSingleClick(v: View) {
        when(caseId) {
            0 -> {
                (host as CharacterCourseActivity).showNextEntity()
            }
            1 -> {
                val activity = host as CourseActivity
                when (v) {
                    activity.binding().actionStop -> {
                        AnalyticsTracker.logEvent(activity, "practice_stop")
                        // isLoaded is cleared before progress is saved with false.
                        activity.isLoaded = false
                        activity.saveProgress(false)
                    }
                    activity.binding().actionTrView -> {
                        // The negated value is stored and then applied to the view.
                        val showOrHint = !com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trShowOrHint", true)
                        // The toggled value goes back under the same file name and key that were
                        // passed to the read, so each click flips it; with nothing stored, the
                        // default true turns into false on the first click.
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
                            .putBoolean("trShowOrHint", showOrHint).apply()
                        activity.setTranslationVisible(showOrHint)
                    }
                    activity.binding().actionPinyin -> {
                        val showPinYin = !AppSettings.getBoolean("showPinYin", true)
                        AppSettings.putBoolean("showPinYin", showPinYin)
                        // The flag is read back from AppSettings rather than reusing showPinYin,
                        // so the view follows what is stored; starting from the default true, the
                        // first click passes false.
                        activity.setPinyinVisible(AppSettings.getBoolean("showPinYin", true))
                    }
                    activity.binding().actionHelp -> {
                        AnalyticsTracker.logEvent(activity, "practice_question")
                        // Hints come from the current template; with no template, null is passed
                        // to the dialog.
                        DialogUtil.showLessonHelpDialog(activity, activity.currentTemplate?.getSupportHints())
                    }
                    activity.binding().actionPanel.actionPanelLeft -> {
                        // A template implementing AudioControl can refuse the move back; any other
                        // template, or none at all, always moves back.
                        when (val template = activity.currentTemplate) {
                            is AudioControl -> {
                                if (template.canGoPrevious()) {
                                    activity.goPrevious()
                                }
                            }
                            else -> {
                                activity.goPrevious()
                            }
                        }
                        // currentTemplate is read again after goPrevious, so if navigation
                        // replaced it, the event names the new template; template types not listed
                        // log nothing.
                        when(activity.currentTemplate) {
                            is WordTemplate, is WordSentenceView -> {
                                AnalyticsTracker.logEvent(activity, "vocabLearn_lastpage")
                            }
                            is GrammarLessonView -> {
                                AnalyticsTracker.logEvent(activity, "grammarLearn_lastpage")
                            }
                            is KewenPlayerView -> {
                                AnalyticsTracker.logEvent(activity, "textLearn_click_lastpage")
                            }
                        }
                    }
                    activity.binding().actionPanel.actionPanelRight -> {
                        // Same refusal rule as the left button, but this button logs no analytics
                        // event.
                        when (val template = activity.currentTemplate) {
                            is AudioControl -> {
                                if (template.canGoNext()) {
                                    activity.goNext()
                                }
                            }
                            else -> {
                                activity.goNext()
                            }
                        }
                    }
                    activity.binding().actionPanel.actionPanelWrite -> {
                        val characters = ArrayList<WordCharacter>()
                        // For each character of the word text, every entry in characters with the
                        // same text is added. The list follows text order, and a character that
                        // occurs twice in the word is added twice. If the text or the characters
                        // are absent, the list stays empty.
                        activity.currentLesson?.word_entity?.text?.toCharArray()?.forEach { text ->
                            activity.currentLesson?.word_entity?.characters?.forEach {
                                if (text.toString() == it.text) {
                                    characters.add(it)
                                }
                            }
                        }
                        val dialog = WriteCharacterDialog()
                        val bundle = Bundle()
                        bundle.putString("itemId", activity.currentLesson?.id.toString())
                        // lessonId carries the current user data id, or 0 when there is none.
                        bundle.putLong("lessonId", activity.currentUserData?.id ?: 0L)
                        bundle.putSerializable("datas", characters)
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, "")

                        AnalyticsTracker.logEvent(activity, "vocabLearn_click_write")
                    }
                }
            }
            2 -> {
                val spv = host as StartActivity
                // Any exception in this branch is caught and logged, so a failed start leaves the
                // user on the start screen.
                try {
                    AnalyticsTracker.logEvent(spv, "coursePage_enter")
                    AnalyticsTracker.logEvent(spv, "startLearn_Level_${spv.lessonStart?.lesson?.level}_${spv.lessonStart?.lesson?.num}_${StartActivity.lessonLabel(spv.lessonStart)}")
                    // A forced update takes priority: while one is present, neither a review nor a
                    // lesson is started.
                    if (spv.lessonStart?.forced_update_app != null) {
                        DialogUtil.showForcedUpdateDialog(spv, spv.lessonStart?.forced_update_app)
                    } else {
                        // A review needs type "review" and a review_ver of at least 1; a missing
                        // review_ver counts as 0, so the normal lesson path runs.
                        val isReview = spv.lessonStart?.type == "review" && (spv.lessonStart?.review_ver ?: 0) >= 1
                        if (isReview) {
                            var location = ""
                            val level = spv.lessonStart?.lesson?.level ?: 0
                            // Example: level 3 and num 5 give "L3-5 " with a trailing space; a
                            // level of 0 or none leaves location empty.
                            if (level > 0) {
                                location = "L${spv.lessonStart?.lesson?.level ?: ""}-${spv.lessonStart?.lesson?.num ?: ""} "
                            }
                            // Opened with request code 12, and the start screen finishes right
                            // after.
                            ViewUtils.startForResult(spv, ReviewCourseActivity::class.java, Bundle().apply {
                                putString("lid", spv.lessonStart?.lid ?: "")
                                putString("reviewFrom", ViewUtils.stringExtra(spv.intent, "reviewFrom"))
                                putString("location", location)
                                putString("knowl_type", "sc_review")
                            }, 12)
                            spv.finish()
                        } else {
                            // Tag 0 fetches fresh user data and records a click_start event; any
                            // other tag reuses the id of the saved user data and leaves userData
                            // as it was.
                            if (spv.binding.beginView.tag == 0) {
                                spv.userData = CourseDBUtil.getUserDataBean(
                                    spv.lessonStart?.coll_id.toString(),
                                    spv.lessonStart?.type.toString(),
                                    spv.lessonStart?.dataVer.toString(),
                                    ""
                                )
                                spv.userData?.also {
                                    CourseDBUtil.lessonEvent(
                                        it,
                                        "click_start",
                                        it.coll_id.toString(),
                                        "enter_page",
                                        null,
                                        false,
                                        -1,
                                        -1
                                    )
                                    // Sync runs right after the event is recorded; if no user data
                                    // was found, the whole block is skipped and userDataId keeps
                                    // its earlier value.
                                    DBLessonEventUtil.synchronizeData()
                                    spv.userDataId = it.id
                                }
                            } else {
                                spv.userDataId = spv.savedUserData.value?.id
                            }
                            // startMode is set before startLesson so the lesson starts in mode 1.
                            spv.startMode = 1
                            spv.startLesson(spv.userData, spv.lessonStart)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AliyunLogger.logError("startStudyError", e.localizedMessage.toString())
                }
            }
            3 -> {
                (host as CharacterWriteExerciseView).postEventFromView(NextEvent(0))
            }
            4 -> {
                val kewenTemplate = (host as KewenTemplate)
                // The binding cast assumes the sentence layout. The continue button is hidden and
                // the index advanced before addSentences runs.
                val view = (kewenTemplate.binding as KewenSentenceBinding2).btnContinueView
                ViewUtils.hide(view)
                kewenTemplate.currentSentenceIndex += 1
                kewenTemplate.addSentences()
            }

            5 -> {
                val hostView = host as AnswerLayout
                val binding = hostView.binding
                val activity = hostView.context
                // qaSource is set before the callback is invoked so it is already in place; a host
                // in any other context skips this.
                if (activity is CourseActivity) {
                    activity.qaSource = "ai_exercise_qa"
                }
                hostView.qaClick.invoke()
                // The counter is read, incremented and the guide hidden only while the guide is
                // visible, so only the first click after it appears counts; for example, 0 becomes
                // 1.
                if (binding.aiQaGuideView.visibility == View.VISIBLE) {
                    var guideNum = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getInt("guide_ai_qa_num", 0)
                    guideNum += 1
                    val editor = com.huawei.hms.adapter.PrefsHelper.getEditor(0, "guide_ai_qa_num", "key", "CylaZo")
                    editor.putInt("guide_ai_qa_num", guideNum)
                    editor.apply()
                    ViewUtils.gone(binding.aiQaGuideView)
                }
            }

            6 -> {
                (host as DiscoverFragment).context?.also {
                    ViewUtils.openActivity(it, DiscoverLessonActivity::class.java, false)
                }
            }
            7 -> {
                val activity = host as ECNUStartActivity
                // Without lesson start data, the click does nothing.
                val entity = activity.lessonStart ?: return
                // Everything below runs only while swipe-back is disabled on this activity.
                if (!activity.isSwipeBackEnabled) {
                    // With strategy 0 and a stored vip value other than 1, a from=Discover bundle
                    // and a CourseClassLauncher go to c_2.x and the click returns, skipping the
                    // permission check and download.
                    if (entity.strategy == 0 && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
                        val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "Discover")
                        c_2.x(bundle, activity, CourseClassLauncher(activity, bundle, 1))
                        return
                    }
                    // Without audio recording permission, a dialog with CallbackDispatcher case 5
                    // is shown and nothing is started from this click.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        DialogUtil.showCheckRecordPermissionDialog(
                            activity,
                            CallbackDispatcher(
                                activity,
                                5
                            )
                        )
                    } else {
                        // without a version error, download when a file version is set or the lesson has no id
                        if (activity.lessonStart?.fileVerError.isNullOrEmpty() &&
                            (!activity.lessonStart?.fileVer.isNullOrEmpty() || activity.lessonStart?.id.isNullOrEmpty())
                        ) {
                            // The listener is attached before loading begins so the activity
                            // receives the download callbacks.
                            activity.downloader.listener = ActivityCallbackListener(activity)
                            activity.lessonStart?.also {
                                activity.downloader.loadLesson(it, true)
                            }
                        } else {
                            // Reached with a version error, or with an id but no file version; the
                            // course starts without a download.
                            activity.startCourse()
                        }
                    }
                }
            }
            8 -> {
                val activity = host as QaChatActivity
                // The send view's tag must be 1, otherwise the click is ignored.
                if (activity.binding.qaChatSendView.tag == 1) {
                    val question = activity.binding.qaChatEditView.text.toString().trim()
                    // Blank or whitespace-only input sends nothing and keeps the field as it is;
                    // study time is saved before a question is sent.
                    if (question.isNotEmpty()) {
                        DurationManager.saveStudyTimeDefault()
                        activity.sendQuestion(question)
                        activity.binding.qaChatEditView.setText("")
                    }
                }
            }
            9 -> {
                val activity = host as TalkChatActivity
                // Unlike case 8, there is no tag check and no study-time save; the trimmed text is
                // sent as "text" and the field is cleared.
                val question = activity.binding.talkChatEditView.text.toString().trim()
                if (question.isNotEmpty()) {
                    activity.sendMessage(question, "text")
                    activity.binding.talkChatEditView.setText("")
                }
            }
            else -> {
                // Both keys carry the same page label; the host must be VocabularyListActivity.
                val bundle = Bundle()
                bundle.putString("pageFrom", "词汇列表")
                bundle.putString("from", "词汇列表")
                val activity = host as VocabularyListActivity
                c_2.x(bundle, activity, LaunchCallback(activity, bundle, 1))
            }
        }
    }

}
