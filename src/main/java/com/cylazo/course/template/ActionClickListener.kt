/*
 * Routes clicks from many unrelated screens, adapters, views and models through one
 * View.OnClickListener. The constructor stores a target object and an integer kind, and onClick
 * casts target to the type that kind expects, then performs that single action. Kinds 0 to 28 each
 * have their own branch, and any other value falls into the else branch, which treats target as a
 * PlayAudioView. The actions include launching activities with extras, flipping check boxes and
 * stored preferences, and sending signed collect add or remove requests through ApiClient. Nothing
 * is kept between clicks except what the target itself holds.
 */
package com.cylazo.course.template

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalvemex.library.base.BaseActivity
import com.suke.widget.SwitchButton
import com.cylazo.R
import com.cylazo.ai.view.AiChatView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.playview.PlayAudioView
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.main.LevelListActivity
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.me.CollectListActivity
import com.cylazo.me.InviteActivity
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.LoginTypeActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.me.WeekActivity
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.vip.BillListActivity
import com.cylazo.model.ChatMainListModel
import com.cylazo.model.ChatMessageListModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkGiftRecord
import com.cylazo.model.VipDetailEvaluationItem
import com.cylazo.model.VocabularyIndex
import com.cylazo.review.ReviewListActivity
import com.cylazo.sparring.SparringSentenceTestResultActivity
import com.cylazo.talk.QAListActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.QaChatRuleActivity
import com.cylazo.talk.adapter.ChatMessageAdapter
import com.cylazo.talk.adapter.MomentEditImageAdapter
import com.cylazo.talk.adapter.TalkMessageAdapter
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.adapter.ViewsInfoHintAdapter
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyMainActivity
import app.binding2.DialogDelStudyRecordBinding
import app.binding2.DialogDownloadMessageBinding
import app.binding2.GuideItemAiBinding
import app.binding2.LayoutXztBinding
import app.binding2.SummaryDialogBinding
import app.binding2.WeekDayBinding
import util.DensityUtils
import stack.ActivityStack
import ui.ViewUtils

/**
 * target must be an instance of the type its kind casts to; a mismatch is not caught when the
 * listener is built and throws ClassCastException on the first click.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    // One listener shared by many click targets; kind selects the action for target.
    override fun onClick(v: View) {
        when (kind) {
            // Opens the question list for a word: level is only put when non-null and lesson_title
            // only when the lesson title is non-empty, so the receiving screen sees those keys
            // missing rather than empty.
            0 -> {
                val entity = target as LessonWordGrammarEntity
                val bundle = Bundle().apply {
                    putString("knowl_type", "word")
                    putString("tagName", entity.text.toString())
                    putString("knowl_id", entity.id.toString())
                    entity.level?.let { putString("level", it.toString()) }
                    if (!entity.lesson?.title.isNullOrEmpty()) {
                        putString("lesson_title", entity.lesson?.title.toString())
                    }
                    putBoolean("isQuestion", true)
                }
                // Nothing is launched if the clicked view has no context; 12 is passed through to
                // launchWithBundle unchanged.
                v.context?.let { context -> ViewUtils.launchWithBundle(context, QAListActivity::class.java, bundle, 12) }
            }
            1 -> {
                // Toggles mastery of the card's current word: a null master adds it, otherwise it
                // is removed using currentMasterId, and with no current entity the click does
                // nothing.
                val name = target as WordReviewCard
                name.currentEntity?.let { entity ->
                    if (entity.master == null) {
                        name.addToMaster(entity, true)
                    } else {
                        name.removeFromMaster(entity, name.currentMasterId, true)
                    }
                }
            }
            2 -> {
                val name = target as WordSentenceView
                // While isPlaying the click removes the collect entry named by pendingTag,
                // otherwise it adds the lesson entity; isPaused is set before the request goes
                // out, so further taps send nothing while it stays true.
                if (name.isPlaying) {
                    val pendingTag = name.pendingTag
                    if (!name.isPaused && pendingTag != null) {
                        name.isPaused = true
                        val id = pendingTag.toString()
                        // The last argument tells CollectCallback3 which request it serves: 1 here
                        // for remove, 0 below for add.
                        val back: HttpCallBack<*> = CollectCallback3(name, name.context, 1)
                        // Every field is put into the map before signParams runs, and that same
                        // signed map is logged and sent.
                        val map = ApiClient.buildAuthParams(true)
                        map["id"] = id
                        back.setApi("/v1/collect/remove")
                        ApiClient.signParams(map)
                        back.setParamsLog(map)
                        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().removeCollect(map))
                    }
                } else {
                    val lesson = name.lesson
                    if (!name.isPaused) {
                        name.isPaused = true
                        // A null entity_type is sent as an empty string rather than omitted.
                        val type = lesson.entity_type ?: ""
                        val targetId = lesson.entity_id.toString()
                        val back: HttpCallBack<*> = CollectCallback3(name, name.context, 0)
                        val map = ApiClient.buildAuthParams(true)
                        map["type"] = type
                        map["target_id"] = targetId
                        back.setApi("/v1/collect/add")
                        ApiClient.signParams(map)
                        back.setParamsLog(map)
                        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCollect(map))
                    }
                }
            }
            3 -> {
                val name = target as WritingExerciseView
                // The detached flag makes sure NextEvent(0) is posted only once per view, however
                // many times it is tapped.
                if (!name.detached) {
                    name.setDetached(true)
                    postEventFromView(name, NextEvent(0))
                }
            }
            4 -> {
                // Asks the choice template's scroll view to move far past any real content height;
                // smoothScrollTo clamps this to the bottom of the content.
                val name = target as ChoiceTemplate
                (name.binding as LayoutXztBinding).scrollView.smoothScrollTo(0, 1000000)
            }
            5 -> {
                val name = target as GuideItemAiBinding
                name.guideAiContentRecordIconView.setFromUser2(false)
            }
            6 -> {
                // Shows a fixed informational dialog with an empty title and no action callback.
                val name = target as TextView
                DialogUtil.showOkDialog(name.context, "", name.context.getString(R.string.hsk_tag_message), null)
            }
            7 -> {
                val name = target as ReviewFragment
                // Opens the review list in the sc_review mode.
                name.startActivity(Intent(name.context, ReviewListActivity::class.java).apply { putExtra("knowl_type", "sc_review") })
            }
            8 -> {
                val name = target as CollectListActivity
                name.finish()
            }
            9 -> {
                val name = target as InviteActivity
                androidx.datastore.preferences.AnalyticsTracker.logEvent(name, "InvitationWithPrize_click_invite")
                ViewUtils.launch(name, LotteryShareActivity::class.java, false)
            }
            10 -> {
                val name = target as LoginStartActivity
                ViewUtils.launchWithExtra(name, "fromType", "login", LoginTypeActivity::class.java)
            }
            11 -> {
                val name = target as WeekActivity
                // Flips the select-all state, then applies it to every day row so the stored tags
                // and the check marks agree.
                name.allSelected = !name.allSelected
                val childCount = name.weekBinding().weekLayout.childCount
                // The check views are collected once up front; the loop assumes name.week has at
                // least as many entries as weekLayout has children.
                val tags = (0 until childCount).map { WeekDayBinding.bind(name.weekBinding().weekLayout.getChildAt(it)).checked }
                for (i in 0 until childCount) {
                    val checked = tags[i]
                    val str = "weekTag_" + i
                    if (name.allSelected) {
                        // Each week entry is split on "|" and the second part is stored, e.g.
                        // "Mon|1" stores "1"; an entry with no "|" throws
                        // IndexOutOfBoundsException.
                        val value = name.week[i].split("|")[1]
                        // Mode 0 is Context.MODE_PRIVATE; each day tag is written as its own key,
                        // weekTag_0, weekTag_1 and so on.
                        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        sharedPreferences.edit().putString(str, value).apply()
                        ViewUtils.show(checked)
                    } else {
                        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        // Deselecting writes an empty string instead of removing the key.
                        sharedPreferences.edit().putString(str, "").apply()
                        ViewUtils.hide(checked)
                    }
                }
                // Called after every tag is written, so the view is refreshed from the final
                // state.
                name.updateWeekView()
            }
            12 -> {
                val name = target as SwitchButton
                // Flips the switch by hand, as if the user had tapped the switch itself.
                name.setChecked(!name.isChecked)
            }
            13 -> {
                // If the fragment has no host activity, the bill list is not opened.
                val name = (target as CoinFragment).activity
                if (name != null) {
                    ViewUtils.launchWithExtra(name, "type", "2", BillListActivity::class.java)
                }
            }
            // Builds and shows a bottom-style dialog with the start level, current level, summary
            // and translation; null text is shown as empty.
            14 -> {
                val name = target as VipDetailEvaluationItem
                val context = v.context
                val inflater = LayoutInflater.from(context)
                val binding = SummaryDialogBinding.inflate(inflater, null, false)
                val dialog = Dialog(context)
                ViewUtils.setViewText(binding.summaryStartLevel, "LV " + name.startLevel)
                ViewUtils.setViewText(binding.summaryCurrentLevel, "LV " + name.currentLevel)
                val summaryTopView = binding.summaryTopView
                // A corner radius of 5 dp is converted to pixels before the rounded background is
                // applied to the top view.
                val radius = DensityUtils.dp2px(context, 5)
                val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#B3FFFFFF", "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#B3FFFFFF", drawable, radius, summaryTopView, drawable)
                binding.summaryView.text = name.summary ?: ""
                binding.summaryTrView.text = name.translation ?: ""
                // The close button only dismisses this dialog instance.
                binding.summaryCloseView.setOnClickListener { dialog.dismiss() }
                DialogUtil.initDialog(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                val activity = context as? BaseActivity
                // The dialog is shown only when the context is a BaseActivity that is neither
                // finishing nor destroyed; any other context never shows it.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            15 -> {
                val name = target as TalkGiftRecord
                val context = v.context
                // A missing user makes uid.toString() produce the text "null", which is then
                // passed as tid.
                val user = name.user
                ViewUtils.launchWithExtra(context, "tid", user?.uid.toString(), UserDataActivity::class.java)
            }
            16 -> {
                val name = target as SparringSentenceTestResultActivity
                name.finish()
            }
            17 -> {
                // Any open QaChatActivity is finished first; session_id takes priority over type,
                // and if both are empty no new chat is launched although the old one has already
                // been closed.
                val name = target as ChatMainListModel
                ActivityStack.getInstance()
                ActivityStack.finishActivity(QaChatActivity::class.java)
                if (!name.session_id.isNullOrEmpty()) {
                    ViewUtils.launchWithExtra(v.context, "session_id", name.session_id ?: "", QaChatActivity::class.java)
                } else if (!name.type.isNullOrEmpty()) {
                    ViewUtils.launchWithExtra(v.context, "type", name.type ?: "", QaChatActivity::class.java)
                }
            }
            18 -> {
                val name = target as MomentEditImageAdapter
                // Runs the adapter's click callback with a null argument.
                name.clickListener.invoke(null)
            }
            19 -> {
                // Runs the adapter's callback with an empty string and true.
                val name = target as TalkMultiTypeAdapter
                (name.clickListener as (String, Boolean) -> Unit).invoke("", true)
            }
            20 -> {
                val name = target as ChatMessageAdapter
                // Opens the chat rules screen only when the adapter has a context.
                name.context?.let { context -> ViewUtils.launch(context, QaChatRuleActivity::class.java, false) }
            }
            21 -> {
                val name = target as ChatMessageListModel
                // Opens the chat for this message's session; a null session_id is passed as an
                // empty string.
                ViewUtils.launchWithExtra(v.context, "session_id", name.session_id ?: "", QaChatActivity::class.java)
            }
            22 -> {
                val name = target as TalkMessageAdapter
                name.emptyClickListener.invoke()
            }
            23 -> {
                val name = target as ViewsInfoHintAdapter
                // The bundle marks the source as talk_view, and the activity passed along is null
                // when the context is not a CylaZoBaseActivity.
                val bundle = Bundle().apply { putString("from", "talk_view") }
                com.azure.core.util.serializer.c_2.x(bundle, name.context as? CylaZoBaseActivity, SwitchCallback(9, name, bundle))
            }
            24 -> {
                val name = target as DialogDownloadMessageBinding
                // Toggles the box, then stores the new state under the "CylaZo" prefs so the
                // choice persists.
                name.dialogDownloadMessageCheckBox.isChecked = !name.dialogDownloadMessageCheckBox.isChecked
                val isChecked = name.dialogDownloadMessageCheckBox.isChecked
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "dialogDownloadMessageCheckBox", isChecked)
            }
            25 -> {
                val name = target as DialogDelStudyRecordBinding
                // Only flips the box; unlike kind 24, the new state is not stored.
                name.dialogDelStudyRecordCheckBox.isChecked = !name.dialogDelStudyRecordCheckBox.isChecked
            }
            26 -> {
                val name = target as VocabularyIndex
                // Type "0" is ignored, while a null type still passes this test and is sent as an
                // empty string.
                if (name.type != "0") {
                    ActivityStack.getInstance()
                    // Closes any open vocabulary screen before reopening it, and the same three
                    // values go both into the bundle and into stored preferences.
                    ActivityStack.finishActivity(VocabularyMainActivity::class.java)
                    val bundle = Bundle().apply {
                        putString("type", name.type ?: "")
                        putString("type_code", name.type_code ?: "")
                        putString("title", name.title ?: "")
                    }
                    AppPrefs.putStringPref("voc_type", name.type ?: "")
                    AppPrefs.putStringPref("voc_type_code", name.type_code ?: "")
                    AppPrefs.putStringPref("voc_title", name.title ?: "")
                    ViewUtils.launchWithBundle(v.context, VocabularyMainActivity::class.java, bundle, 12)
                }
            }
            27 -> {
                val name = target as AiChatView
                // Only collapses: a tag of 1 marks the expanded state, and any other tag,
                // including none, leaves the view unchanged.
                if (name.toggleView.getTag() == 1) {
                    name.toggleView.setTag(0)
                    ViewUtils.hide(name.expandedView)
                    ViewUtils.show(name.collapsedView)
                    name.onCollapse.invoke()
                }
            }
            28 -> {
                val name = target as LevelListActivity
                name.finish()
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so the target must be a PlayAudioView.
                val name = target as PlayAudioView
                name.context.let { context ->
                    val baseAudioActivity = context as? BaseAudioActivity
                    // The view's volume is applied only when it sits in a BaseAudioActivity, and
                    // playback starts with setFromUser2(true) only if playOnClick is set; kind 5
                    // passes false instead.
                    if (baseAudioActivity != null) {
                        baseAudioActivity.setVolume(name.volume)
                    }
                    if (name.playOnClick) {
                        name.setFromUser2(true)
                    }
                }
            }
        }
    }
}
