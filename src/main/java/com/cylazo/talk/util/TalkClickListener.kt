/*
 * Runs one of many unrelated click actions, selected by the integer type, with target and argument
 * as that action's two inputs stored without their types. Each branch casts them back, so the type
 * must agree with what was passed in, or a ClassCastException is thrown. Many branches dismiss a
 * Dialog around a callback, and the order differs per branch. Others open detail screens with an
 * id/type Bundle, flip stored preferences, toggle vocabulary collection, build character-writing
 * data, or route chat actions. Any type above 28, or below 0, falls to the final branch.
 */
package com.cylazo.talk.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import callback2.HttpResultHandler as ApiCallback
import app.config.LessonHelper
import com.cylazo.R
import com.cylazo.ai.view.AiChatView
import com.cylazo.base.AppContextHolder
import com.cylazo.base.MyBaseActivity
import com.cylazo.character.PrefsHelper
import com.cylazo.course.CoursePermissionListener as CourseDialogCallback
import com.cylazo.util.DialogResultCallback as CourseDialogHandler
import com.cylazo.util.DialogResultCallback as CourseDialogListener
import com.cylazo.course.fragment.CharacterWritingDialogFragment
import com.cylazo.course.template.DelayedAction as TemplateAction
import com.cylazo.course.template.MultiActionFunction as TemplateDialogAction
import com.cylazo.ext.AppUtils
import com.cylazo.vocabulary.LaunchCallback
import com.cylazo.guide.util.GuideOverlayView
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.model.AiData
import com.cylazo.model.AiWenda
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MomentModel
import com.cylazo.model.TalkUser
import com.cylazo.model.VocabularyLesson
import com.cylazo.model.WordCharacter
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.view.FollowMomentView
import com.cylazo.talk.view.ImageGridView
import com.cylazo.talk.view.QAItemView
import com.cylazo.talk.view.QAnswerItemAiView
import com.cylazo.talk.view.QAnswerItemView
import com.cylazo.talk.view.TalkBaseView
import com.cylazo.talk.view.TalkRadarView
import com.cylazo.task.TaskAction
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyDetailActivity
import com.cylazo.main.view.SettingChangeListener as VocabularyDetailCallback
import com.cylazo.vocabulary.VocabularyResultAction
import com.cylazo.vocabulary.VocabularyResultActivity
import com.cylazo.vocabulary.VocabularyResultTask
import com.cylazo.vocabulary.VocabularyStudyActivity
import com.cylazo.main.view.SettingChangeListener as VocabularyStudyCallback
import com.cylazo.vocabulary.adapter.VocabularyListAdapter as WordListAdapter
import com.cylazo.vocabulary.view.WordCharacterView
import app.binding2.AiChatLeftBinding
import app.binding2.FollowMomentBinding
import app.binding2.DialogVipV2Binding as VipNextPageNoticeBinding
import app.binding2.VocabularyReportItemBinding as VocabularyItemBinding
import anim.PopupConfig as DialogController
import ui.ViewUtils as Extensions
import com.cylazo.api.FollowApi

/**
 * Shared click listener; [type] selects which action runs with [target] and [argument].
 */
class TalkClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * Stores the dialog as argument, which fits the branches that cast argument to Dialog: 0, 11,
     * 12, 13 and 15 to 19.
     */
    constructor(dialog: Dialog, target: Any?, type: Int) : this(type, target, dialog)

    /**
     * Fixes type 28 and keeps only the binding and message; the AiChatView parameter is not
     * stored.
     */
    constructor(binding: AiChatLeftBinding, view: AiChatView, message: ChatMessageModel) : this(28, binding, message)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val action = target as TemplateDialogAction
                val dialog = argument as Dialog
                // The action runs before the dialog closes; branch 12 does the same, while
                // branches 16 and 17 dismiss first.
                action.invoke()
                dialog.dismiss()
            }
            1 -> {
                val controller = target as DialogController
                val callback = argument as () -> Any?
                controller.dismiss()
                callback.invoke()
            }
            2 -> {
                val followView = target as FollowMomentView
                val binding = argument as FollowMomentBinding
                val user = followView.user
                // isRequesting blocks repeated follow requests from the same view while it is set.
                // The user must be non-null for anything to happen.
                if (user != null && !followView.isRequesting) {
                    followView.isRequesting = true
                    val followed = user.followed
                    // The analytics event is logged only when followed is exactly 0; a null or
                    // other value skips it.
                    if (followed != null && followed == 0) {
                        val context = followView.context
                        if (context != null) {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(context, followView.eventSource)
                        }
                    }
                    // The current followed value is sent along with the uid, and the result
                    // handler, code 14, receives the user, view and binding.
                    FollowApi.follow(user.uid, user.followed, ApiCallback(user, followView, binding, 14))
                }
            }
            3 -> {
                val gridView = target as ImageGridView
                val images = argument as ArrayList<String>
                // The preview always starts at the first image of the full list.
                gridView.openPreview(0, images)
            }
            4 -> {
                val moment = target as MomentModel
                val itemView = argument as QAItemView
                val bundle = Bundle()
                val id = moment.id
                // Branches 4, 5, 6 and 8 build the same Bundle. A null id becomes an empty string,
                // while a null type is stored as is. Nothing launches when the item view has no
                // context.
                bundle.putString("id", id ?: "")
                bundle.putString("type", moment.type)
                val context = itemView.context
                if (context != null) {
                    // Only this branch opens QADetailActivity; 5, 6 and 8 open
                    // MomentDetailActivity.
                    Extensions.launchWithBundle(context, QADetailActivity::class.java, bundle, 12)
                }
            }
            5 -> {
                val moment = target as MomentModel
                val itemView = argument as QAnswerItemAiView
                val bundle = Bundle()
                val id = moment.id
                bundle.putString("id", id ?: "")
                bundle.putString("type", moment.type)
                val context = itemView.context
                if (context != null) {
                    Extensions.launchWithBundle(context, MomentDetailActivity::class.java, bundle, 12)
                }
            }
            6 -> {
                val data = target as AiData
                val itemView = argument as QAnswerItemAiView
                val bundle = Bundle()
                val momentId = data.moment_id
                // This branch reads the id and type from the AiData fields moment_id and
                // moment_type rather than from a MomentModel.
                bundle.putString("id", momentId ?: "")
                bundle.putString("type", data.moment_type)
                val context = itemView.context
                if (context != null) {
                    Extensions.launchWithBundle(context, MomentDetailActivity::class.java, bundle, 12)
                }
            }
            7 -> {
                val wenda = target as AiWenda
                val context = argument as Context?
                if (wenda.is_chao == "1") {
                    if (context != null) {
                        Extensions.launch(context, ChaoTXActivity::class.java, false)
                    }
                } else {
                    val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "\u95ee\u7b54")
                    com.azure.core.util.serializer.c_2.y(
                        bundle,
                        context as? MyBaseActivity,
                        LaunchCallback(context, bundle, 2)
                    )
                }
            }
            8 -> {
                val moment = target as MomentModel
                val itemView = argument as QAnswerItemView
                val bundle = Bundle()
                val id = moment.id
                bundle.putString("id", id ?: "")
                bundle.putString("type", moment.type)
                val context = itemView.context
                if (context != null) {
                    Extensions.launchWithBundle(context, MomentDetailActivity::class.java, bundle, 12)
                }
            }
            9 -> {
                val talkView = target as TalkBaseView
                val message = argument as ChatMessageModel
                val listener = talkView.listener
                // Without a listener on the view, the click does nothing.
                if (listener != null) {
                    listener.onJoinGroup(message)
                }
            }
            10 -> {
                val talkUser = target as TalkUser
                val radarView = argument as TalkRadarView
                val uid = talkUser.uid
                // A null or empty uid does nothing. The loading dialog is shown only when the
                // radar view's context is a MyBaseActivity.
                if (!uid.isNullOrEmpty()) {
                    val activity = radarView.context as? MyBaseActivity
                    activity?.showLoadingDialog()
                    // The clicked view and the radar view go to the result callback, which has
                    // code 17.
                    TalkUserApi.loadUser(talkUser.uid ?: "", SwitchCallback(17, view, radarView))
                }
            }
            11 -> {
                val dialog = argument as Dialog
                val iconCallback = target as kotlinx.coroutines.sync.b
                dialog.dismiss()
                iconCallback.invoke(0)
                // Mode 0 opens the file privately. Because of apply, the write happens
                // asynchronously after the dialog has closed and the callback has run.
                val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences!!.edit()
                // Stores 0 under "launcherIcon" in the "CylaZo" file, matching the value
                // passed to the icon callback.
                editor.putInt("launcherIcon", 0)
                editor.apply()
            }
            12 -> {
                val action = target as TemplateAction
                val dialog = argument as Dialog
                action.invoke()
                dialog.dismiss()
            }
            13 -> {
                val scene = target as String
                val dialog = argument as Dialog
                // view is required non-null here. The scene string is logged as the "source"
                // before the dialog closes.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(view!!, "guide_scene_close_click", "source", scene)
                dialog.dismiss()
            }
            14 -> {
                val binding = target as VipNextPageNoticeBinding
                val context = argument as Context
                // The tag serves as the checked flag, with null meaning unchecked. Each click
                // flips the tag, the stored "vipNextPage" boolean and the icon together, so they
                // stay in step.
                if (binding.vipNextPageNoticeView.tag == null) {
                    // The analytics event is logged only when switching to checked, not when
                    // unchecking.
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "confirmGiveUp_click_noRemind")
                    binding.vipNextPageNoticeView.tag = 1
                    com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "vipNextPage", true)
                    binding.vipNextPageNoticeImageView.setImageResource(R.mipmap.checked_yes)
                } else {
                    binding.vipNextPageNoticeView.tag = null
                    com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "vipNextPage", false)
                    binding.vipNextPageNoticeImageView.setImageResource(R.mipmap.checked_no_circle)
                }
            }
            // This branch leaves closing the dialog to the handler, unlike 16 and 18.
            15 -> (target as CourseDialogHandler).onSelected(argument as Dialog, 0)
            16 -> {
                val dialog = argument as Dialog
                val callback = target as CourseDialogCallback
                dialog.dismiss()
                // 16 dismisses before notifying, while 18 notifies before dismissing. Both pass 0
                // as the selection.
                callback.onSelected(dialog, 0)
            }
            17 -> {
                val dialog = argument as Dialog
                val action = target as TaskAction
                dialog.dismiss()
                action.invoke()
            }
            18 -> {
                val listener = target as CourseDialogListener
                val dialog = argument as Dialog
                listener.onSelected(dialog, 0)
                dialog.dismiss()
            }
            19 -> {
                val weekView = target as TextView
                val dialog = argument as Dialog
                var text = ""
                // Joins the stored tags of all seven week days into one comma separated line.
                for (i in 0 until 7) {
                    val key = "weekTag_$i"
                    // A day is included only when this lookup returns a non-empty value, and the
                    // text appended is then read separately for the same key. With tags "A" on day
                    // 1 and "D" on day 4, the result is "A,D", and a comma is added only once text
                    // is non-empty.
                    var value: String? = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", key, "")
                    if (value == null) {
                        value = ""
                    }
                    if (!TextUtils.isEmpty(value)) {
                        if (text.length > 0) {
                            text = text + ","
                        }
                        var tag = PrefsHelper.preferences(0, key, "key", "CylaZo").getString(key, "")
                        if (tag == null) {
                            tag = ""
                        }
                        text = text + tag
                    }
                }
                weekView.text = text
                // The label is updated before the dialog closes.
                dialog.dismiss()
            }
            20 -> {
                val entity = target as LessonWordGrammarEntity
                val activity = argument as VocabularyDetailActivity
                val actionImage = activity.viewBinding().actionImage
                // This branch takes vid and stage from the activity's intent extras, whereas
                // branch 24 reads them from the entity itself.
                val vid = Extensions.stringExtra(activity.intent, "vid")
                LessonHelper.toggleCollect(entity, actionImage, vid, Extensions.stringExtra(activity.intent, "stage"))
            }
            21 -> {
                val activity = target as VocabularyDetailActivity
                val callback = argument as VocabularyDetailCallback
                DialogUtil.showSettingOptionsDialog(activity, callback, false)
            }
            22 -> {
                val resultActivity = target as VocabularyResultActivity
                val lesson = argument as VocabularyLesson
                // nextAction and hasNextAction are set before the task runs, so they are already
                // in place when the task runs.
                resultActivity.nextAction = TemplateAction(23, lesson, resultActivity)
                val resultAction = VocabularyResultAction(resultActivity, 1)
                resultActivity.hasNextAction = true
                resultActivity.runAction(VocabularyResultTask(resultActivity, resultAction, 0))
            }
            23 -> {
                val activity = target as VocabularyStudyActivity
                val callback = argument as VocabularyStudyCallback
                DialogUtil.showSettingOptionsDialog(activity, callback, false)
            }
            24 -> {
                val entity = target as LessonWordGrammarEntity
                LessonHelper.toggleCollect(entity, (argument as VocabularyItemBinding).collectView, entity.vid, entity.stage)
            }
            25 -> {
                val adapter = target as WordListAdapter
                val entity = argument as LessonWordGrammarEntity
                // The adapter's click handler receives the entity.
                adapter.click.invoke(entity)
            }
            26 -> {
                val entity = target as LessonWordGrammarEntity
                val characterView = argument as WordCharacterView
                // For each character of the text in order, every entry of characters with matching
                // text is added. Text "aba" with entries a and b gives [a, b, a], and entries not
                // found in the text are left out.
                val list = ArrayList<WordCharacter>()
                val text = entity.text
                if (text != null) {
                    val chars = text.toCharArray()
                    for (ch in chars) {
                        val characters = entity.characters
                        if (characters != null) {
                            for (character in characters) {
                                if (ch.toString() == character.text) {
                                    list.add(character)
                                }
                            }
                        }
                    }
                }
                // The dialog is shown even when the list is empty, which happens when the text or
                // characters are null.
                val dialog = CharacterWritingDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("showCoin", false)
                bundle.putSerializable("datas", list)
                dialog.arguments = bundle
                val context = characterView.context
                // The view's context must be a MyBaseActivity to reach its fragment manager.
                dialog.show((context as MyBaseActivity).supportFragmentManager, "")
            }
            27 -> {
                val overlayView = target as GuideOverlayView
                val layout = argument as RelativeLayout
                val onTargetClick = overlayView.onTargetClick
                // The target callback is optional. The overlay closes afterwards only if
                // dismissOnOutsideClick is set.
                onTargetClick?.invoke(layout)
                if (overlayView.dismissOnOutsideClick) {
                    overlayView.dismiss()
                }
            }
            28 -> {
                val binding = target as AiChatLeftBinding
                val message = argument as ChatMessageModel
                // The translation view is hidden before loading, and both it and the loading view
                // are handed to loadTranslation.
                Extensions.hide(binding.leftContentTrView)
                AiChatView.loadTranslation(message, binding.leftContentTrView, binding.leftTrLoadingView)
            }
            else -> {
                val message = target as ChatMessageModel
                val chatView = argument as AiChatView
                // The action stays an empty string when data_json or its action is null, and it is
                // then routed with source "wenda" and code 24.
                var action = ""
                val dataJson = message.data_json
                if (dataJson != null) {
                    val messageAction = dataJson.action
                    if (messageAction != null) {
                        action = messageAction
                    }
                }
                AppUtils.routeUriDefaultFrom(action, chatView.context, "wenda", null, 24)
            }
        }
    }
}
