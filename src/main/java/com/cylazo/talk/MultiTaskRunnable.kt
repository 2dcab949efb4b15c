/*
 * Runs one of several UI update jobs, picked by taskId, as a Runnable so that a caller can post it
 * to a handler or thread. The three untyped arguments are cast to the types each job expects. Jobs
 * 0 and 1 sync a TalkTopicActivity with a TalkMessage. Job 2 refreshes a TalkWordActivity and
 * schedules a follow-up match task. Job 3 binds a grammar entry, job 4 places a highlight view
 * over a guide overlay, and job 12 lays out home items. A caller must pair each taskId with
 * arguments of matching types, or the cast throws ClassCastException. Any taskId without a branch
 * does nothing.
 */
package com.cylazo.talk

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout



import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.fasterxml.jackson.annotation.TalkUtil
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ext.runDelayed
import com.cylazo.guide.util.GuideOverlayView
import com.cylazo.main.fragment.MainV2FragmentAction as MainFragmentListener
import com.cylazo.main.view.MainV2Layout
import com.cylazo.model.HomeModelV2
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkTopicModel
import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings


import ui.hide as gone
import ui.show as visible

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.N0
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.libpag.PAGFile
import org.libpag.PAGView



import app.binding2.TextbookGrammarDialogBinding as GrammarBinding

import ui.makeInvisible as invisible

/**
 * The argument order is secondArg, taskId, firstArg, thirdArg, and the secondary constructor below
 * maps its parameters onto it in that order.
 */
class MultiTaskRunnable(
    @JvmField val secondArg: Any?,
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val thirdArg: Any?,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val activity: TalkTopicActivity = secondArg as TalkTopicActivity
                val it: TalkMessage = firstArg as TalkMessage
                val it2: TalkTopicModel = thirdArg as TalkTopicModel

                // The group id is filled in only once, from the message, and the topic is
                // refreshed then. If group_id is null, the id stays empty and the next message
                // tries again.
                if (activity.groupId.isEmpty()) {
                    activity.groupId = it.data?.group_id ?: ""
                    activity.refreshTopic()
                }
                activity.binding.talkTopicView.setGroupId(activity.groupId)
                activity.binding.talkTopicView.setTopicInfo(it2)
            }
            1 -> {
                val it: TalkMessage = firstArg as TalkMessage
                val activity: TalkTopicActivity = secondArg as TalkTopicActivity
                val mUsers = activity.users
                val talkUser = thirdArg as TalkUser
                
                // Role "1" adds the user to the activity's list when no entry with the same uid
                // exists yet, so repeated messages do not duplicate users.
                if (it.data?.role == "1") {
                    val roomHelper = activity.agoraHelper
                    var mUser = mUsers.find { it.uid == talkUser.uid }
                    if (mUser == null) {
                        mUsers.add(talkUser)
                    }

                    // 缓存的 uid 为空时从本地存储读取
                    if (AppSettings.uid.isEmpty()) {
                        AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                    }
                    // When the joining user is the local account, the activity leaves visitor
                    // mode. The join button is removed and the message, hint and gift panels are
                    // shown or hidden from the view's current flags. The room helper is then told
                    // the user joined and is not an audience member.
                    if (talkUser.uid == AppSettings.uid) {
                        activity.visitor = false
                        activity.binding.talkTopicView.setVisitor(false)
            
                        val joinTheTopicBtnView = activity.binding.talkTopicView.binding.joinTheTopicBtnView
                        joinTheTopicBtnView.gone()
                        // The record view is hidden only when no recording is in progress, so an
                        // active recording stays on screen.
                        if (!activity.binding.talkTopicView.recording) {
                            activity.binding.talkTopicView.binding.talkRecordView.invisible()
                        }
                        if (activity.binding.talkTopicView.hasHints) {
                            activity.binding.talkTopicView.binding.talkTipsView.visible()
                            activity.binding.talkTopicView.binding.talkTipsViewEmpty.visible()
                        } else {
                            activity.binding.talkTopicView.binding.talkTipsView.gone()
                            activity.binding.talkTopicView.binding.talkTipsViewEmpty.gone()
                            activity.binding.talkTopicView.binding.talkTipsGuideView.gone()
                        }
                        activity.binding.talkTopicView.binding.talkMessageView.visible()
                        if (activity.binding.talkTopicView.showGift) {
                            activity.binding.talkTopicView.binding.talkGiftView.visible()
                            activity.binding.talkTopicView.binding.talkGiftViewEmpty.visible()
                        } else {
                            activity.binding.talkTopicView.binding.talkGiftViewEmpty.gone()
                        }
                        activity.binding.talkTopicView.setRecordStatus(false)
            
                        roomHelper.setJoined(true)
                        roomHelper.setAudience(activity.visitor)
                    }
                }
                if (AppSettings.uid.isEmpty()) {
                    AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                // This check runs for every role, so the local user becomes a visitor whenever the
                // role is anything other than "1". For example, role "2" sets visitor to true.
                if (talkUser.uid == AppSettings.uid) {
                    activity.visitor = it.data?.role != "1"
                }
                activity.updateUserState()
                // The user is passed twice, once with the first flag true and the computed role
                // flag, then with the first flag false and true.
                activity.binding.talkTopicView.updateUser(true, talkUser, it.data?.role != "1", true)
                activity.binding.talkTopicView.updateUser(false, talkUser, true, true)
                activity.refreshTopic()
            }
            2 -> {
                val activity: TalkWordActivity = secondArg as TalkWordActivity
                val msg: TalkMessage = firstArg as TalkMessage
                val timer: TalkMessageHandler = thirdArg as TalkMessageHandler

                // Uses the server's start time when one is given, or else the current time.
                val start_at = msg.data?.start_at ?: System.currentTimeMillis()

                val mWords = activity.users
                // With no expire_at, the deadline falls 18000 ms after now. For example, at now =
                // 1,000,000 ms, expireAt becomes 1,018,000.
                msg.data?.expire_at?.let {
                    activity.expireAt = it
                } ?: run {
                    activity.expireAt = System.currentTimeMillis() + 18000
                }

                msg.data?.users?.let {
                    // The user list is replaced only by a non-empty list, so an empty or missing
                    // list keeps the previous users.
                    if (it.isNotEmpty()) {
                        mWords.clear()
                        mWords.addAll(it)
                    }
                }
                activity.binding.talkWordView.updateUsers(mWords)

                // Passes a TalkWordMatchTask with code 3 to runDelayed together with the message
                // handler and a 1000 ms delay.
                runDelayed(timer, 1000L, TalkWordMatchTask(activity, 3))
            }
            3 -> {
                val activity: GrammarBinding = secondArg as GrammarBinding
                val it: LessonWordGrammarEntity = firstArg as LessonWordGrammarEntity
                val it2 = thirdArg as ArrayList<Any>

                activity.textBookGrammarV2.bind(it, it2, null, null, false)
            }
            4 -> {
                val activity = secondArg as GuideOverlayView
                val highlightView = firstArg as View
                val view = thirdArg as RelativeLayout

                // The overlay must be laid out first (non-zero size). Otherwise the screen
                // positions are meaningless and the highlight keeps its old layout params.
                if (activity.width != 0 && activity.height != 0) {
                    val positions1 = IntArray(2)
                    val positions2 = IntArray(2)
                    highlightView.getLocationOnScreen(positions1)
                    activity.getLocationOnScreen(positions2)
                    // The margins are the highlight's screen position minus the overlay's. For
                    // example, a highlight at (300, 500) over an overlay at (0, 80) gives left 300
                    // and top 420.
                    val left = positions1[0] - positions2[0]
                    val top = positions1[1] - positions2[1]
                    val layoutParams = FrameLayout.LayoutParams(
                        highlightView.width,
                        highlightView.height
                    )
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    view.layoutParams = layoutParams
                }
                // Runs even when no layout was applied, so the view is raised above its siblings
                // either way.
                view.bringToFront()
            }
            12 -> {
                val mainV2Layout = secondArg as MainV2Layout
                val homeModel = firstArg as HomeModelV2
                val mainFragmentListener = thirdArg as MainFragmentListener
                // Inside with, the name MainV2Layout refers to its companion object, which brings
                // that object's member extension layoutItems into scope.
                with(MainV2Layout) { mainV2Layout.layoutItems(homeModel, mainFragmentListener) }
            }
        }
    }

    /**
     * Puts a message, an activity and a user into job 1, reordering them to the primary
     * constructor's activity, message, user slots.
     */
    constructor (msg: TalkMessage, activity: TalkTopicActivity, user: TalkUser): this(activity, 1, msg, user) {

    }
}
