/*
 * A single click listener serves many lists and dialogs. The type code picks a branch in onClick,
 * and each branch casts owner and data to the pair it expects, so a listener built with a
 * mismatched pair throws a ClassCastException when clicked. Most branches open a screen with a
 * tid, id or bundle, pass the item back to a callback held by the owning adapter, or send a signed
 * request with a result handler. Dialog branches run an action and dismiss the dialog. Types
 * without a named code fall to the last branch.
 */
package com.cylazo.medal.adapter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.AnalyticsTracker
import androidx.viewpager.widget.ViewPager
import app.binding2.DebugSttItemBinding
import app.binding2.KnowledgeMainItemBinding
import app.binding2.ReviewLessonItemBinding
import app.binding2.SparringChatItemBinding
import app.binding2.ZanListDialogBinding
import callback2.HttpResultHandler
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.template.DelayedAction
import com.cylazo.course.template.SwitchCallback
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.ext.AppUtils
import com.cylazo.main.fragment.SwitchCallback as MainActionCallback
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.model.BaseLesson
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.FollowUS
import com.cylazo.model.KnowlIndexModel
import com.cylazo.model.MedalModel
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.model.MomentTag
import com.cylazo.model.RankingUserInfoModel
import com.cylazo.model.STTItem
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkMomentGift
import com.cylazo.model.TalkSceneHomeBanner
import com.cylazo.model.TalkSession
import com.cylazo.model.TalkSessionScenes
import com.cylazo.model.TalkUser
import com.cylazo.model.TalkViewRecordModel
import com.cylazo.model.User
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingSuperActivity
import com.cylazo.ranking.RankingV2Fragment
import com.cylazo.review.KnowledgeActivity
import com.cylazo.setting.adapter.SettingAdapter
import com.cylazo.setting.DebugActivity
import com.cylazo.setting.debug.DebugSTTCreateActivity
import com.cylazo.sparring.SparringDetailActivity
import com.cylazo.sparring.adapter.SparringChatAdapter2
import com.cylazo.sparring.adapter.SparringListAdapter
import com.cylazo.talk.BlockBackCallback
import com.cylazo.talk.TalkChatSettingLoadTask as GiftSender
import com.cylazo.talk.TalkSessionDetailActivity
import com.cylazo.talk.TalkTopicInitializer
import com.cylazo.talk.adapter.ChatAssistAdapter
import com.cylazo.talk.adapter.MomentCommentAdapter
import com.cylazo.talk.adapter.MomentTagAdapter
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.adapter.TalkSelectAdapter
import com.cylazo.talk.adapter.TalkSessionAdapter
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import com.cylazo.talk.adapter.VipStringsHolder
import com.cylazo.talk.adapter.ZanUserAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkLoadCallback
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.view.MomentLikeTask
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import widget.LoadMoreWrapper

/**
 * owner and data are untyped, and only type fixes their meaning: for some codes owner is the item
 * and data the binding or adapter, for others the reverse.
 */
class ActionClickListener(
    val type: Int,
    val owner: Any?,
    val data: Any?,
) : View.OnClickListener {

    /**
     * Builds a DEBUG_STT listener with the binding as owner and the activity as data, the order in
     * which the DEBUG_STT branch casts them.
     */
    constructor(binding: DebugSttItemBinding, activity: DebugSTTCreateActivity, item: STTItem, index: Int) :
        this(DEBUG_STT, binding, activity)

    /**
     * Codes 0 to 28 each have their own branch in onClick; a new code added here without a branch
     * falls into the else branch.
     */
    companion object {
        const val MEDAL_ITEM = 0
        const val RANKING_CHANGE = 1
        const val RANKING_SUPER = 2
        const val RANKING_V2 = 3
        const val KNOWL_INDEX = 4
        const val REVIEW_LESSON = 5
        const val SETTING_FOLLOW_US = 6
        const val DEBUG_USER_PAY = 7
        const val DEBUG_STT = 8
        const val SPARRING_CHAT_ADVICE = 9
        const val SPARRING_CHAT_AUDIO = 10
        const val SPARRING_LIST_ITEM = 11
        const val SCENE_HOME_BANNER = 12
        const val MOMENT_CM_ZAN = 13
        const val TALK_SELECT_ALL = 14
        const val TALK_TIPS_AVATAR = 15
        const val TALK_SORT_TYPE = 16
        const val TALK_TAG = 17
        const val CHAT_ASSIST = 18
        const val TALK_QUESTION = 19
        const val MOMENT_TOTAL_TIPS = 20
        const val TALK_TOP_AVATAR = 21
        const val TALK_SESSION = 22
        const val TALK_VIEW_RECORD_AVATAR = 23
        const val ZAN_USER_AVATAR = 24
        const val DIALOG_BG_BACK = 25
        const val DIALOG_BG_GIFT = 26
        const val DIALOG_ZAN = 27
        const val DIALOG_CLOSE = 28
    }

    /**
     * The suppression covers the unchecked casts to Ref.ObjectRef<String> and of clickListener to
     * a function type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            MEDAL_ITEM -> {
                val adapter = owner as MedalAdapter
                val model = data as MedalModel
                adapter.itemClick(model)
            }
            RANKING_CHANGE -> {
                val activity = owner as RankingChangeActivity
                val model = data as RankingUserInfoModel
                ViewUtils.openActivity(activity, "tid", model.uid.toString(), UserDataActivity::class.java)
            }
            RANKING_SUPER -> {
                val activity = owner as RankingSuperActivity
                val model = data as RankingUserInfoModel
                ViewUtils.openActivity(activity, "tid", model.uid.toString(), UserDataActivity::class.java)
            }
            RANKING_V2 -> {
                val fragment = owner as RankingV2Fragment
                val model = data as RankingUserInfoModel
                // context is null once the fragment is detached, and then the click opens nothing.
                fragment.context?.let { context ->
                    ViewUtils.openActivity(context, "tid", model.uid.toString(), UserDataActivity::class.java)
                }
            }
            KNOWL_INDEX -> {
                val model = owner as KnowlIndexModel
                val binding = data as KnowledgeMainItemBinding
                // A null title or knowl_type is stored as an empty string, so the bundle always
                // holds both keys.
                val bundle = Bundle().apply {
                    putString("title", model.title ?: "")
                    putString("knowl_type",model.knowl_type ?: "")
                }
                ViewUtils.openActivityWithBundle(binding.root.context, KnowledgeActivity::class.java, bundle, 12)
            }
            SETTING_FOLLOW_US -> {
                val adapter = owner as SettingAdapter
                val us = data as FollowUS
                val context = adapter.context
                AnalyticsTracker.logEvent(context, "followUs_${us.title}")
                AppUtils.routeUriDefaultFrom(us.action, context, "关注我们", null, 24)
            }
            REVIEW_LESSON -> {
                val lesson = owner as BaseLesson
                val binding = data as ReviewLessonItemBinding
                val bundle = Bundle().apply {
                    putString("lid", lesson.lid.toString())
                    putString("reviewFrom", "tabList")
                    putBoolean("isReview", true)
                }
                ViewUtils.openActivityWithBundle(binding.root.context, StartActivity::class.java, bundle, 12)
            }
            DEBUG_USER_PAY -> {
                val activity = owner as DebugActivity
                // The URL is read from the Ref when the click happens, so a value put into
                // ref.element after the listener was built is the one opened.
                val ref = data as Ref.ObjectRef<String>
                ViewUtils.openActivity(activity, "url", ref.element, WebPayActivity::class.java)
            }
            DEBUG_STT -> {
                val binding = owner as DebugSttItemBinding
                val activity = data as DebugSTTCreateActivity
                ViewUtils.hideView(binding.recreateView)
                ViewUtils.toast(activity, "功能已不可用")
            }
            // 聊天发陪练 ai待发送 教练建议
            SPARRING_CHAT_ADVICE -> {
                val model = owner as ChatMessageModel
                val binding =  data as SparringChatItemBinding

                // Records the click on the message model; nothing is recorded when data_json is
                // null.
                model.data_json?.adviceClick = true
                binding.rightAdviceLayout.clearAnimation()
                ViewUtils.gone(binding.rightAdviceLayout)
                ViewUtils.show(binding.rightAdviceTitleView)
                ViewUtils.show(binding.rightAdviceContentView)

                ViewUtils.setTextValue(binding.rightAdviceContentView, model.data_json?.advice)

                // Only show_advice_ask == 1 shows the ask line and view; a null data_json or any
                // other value hides both.
                if(model.data_json?.show_advice_ask == 1){
                    ViewUtils.show(binding.rightAdviceAskLineView)
                    ViewUtils.show(binding.rightAdviceAskView)
                } else {
                    ViewUtils.gone(binding.rightAdviceAskLineView)
                    ViewUtils.gone(binding.rightAdviceAskView)
                }
            }
            SPARRING_CHAT_AUDIO -> {
                val adapter = owner as SparringChatAdapter2
                val model = data as ChatMessageModel
                adapter.onAction.invoke(model)
            }
            SPARRING_LIST_ITEM -> {
                val scenes = owner as TalkSessionScenes
                val adapter = data as SparringListAdapter
                // A lesson whose lesson_type matches the adapter's aiTutorType opens the unit
                // screen keyed by tutor_id; any other type opens the detail screen keyed by id,
                // and null ids are sent as empty strings.
                if(scenes.lesson_type == adapter.aiTutorType){
                    ViewUtils.openActivity(view.context, "tutor_id",
                        scenes.tutor_id?:"",
                        DiscoverAILessonUnitActivity::class.java)
                }else {
                    ViewUtils.openActivity(view.context, "id",
                        scenes.id?:"",
                        SparringDetailActivity::class.java)
                }
            }
            //推荐 规则banner
            SCENE_HOME_BANNER -> {
                val pager = owner as ViewPager
                val banner = data as TalkSceneHomeBanner
                // The loading dialog is shown only when the pager sits in a
                // CylaZoBaseActivity; the request is sent even when it does not.
                val activity = pager.context as? CylaZoBaseActivity
                if(activity != null){
                    activity.showLoadingDialog()
                }
                // The handler gets the pager, the banner and the activity, which may be null.
                val back: HttpCallBack<*> = HttpResultHandler(pager, 11, banner, activity)
                val map = ApiClient.buildAuthParams(true)
                back.setApi("/v2/talk/scene/rule")
                // setParamsLog receives the map after signParams has run on it.
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkSceneRule(map))
            }
            //点赞列表
            MOMENT_CM_ZAN -> {
                val group = owner as ViewGroup
                val commentAdapter = data as MomentCommentAdapter

                val context = group.context
                val moment = commentAdapter.moment
                val momentId = moment?.id?:""
                val zanNum = "${moment?.zan_num}"
                // page, isRefreshing and isMaxd are Ref boxes shared by the load-more listener and
                // the first load, so both read and update the same paging state; page starts at 1
                // and both flags start false.
                val page = Ref.IntRef()
                page.element = 1
                val isRefreshing  = Ref.BooleanRef()
                val isMaxd = Ref.BooleanRef()
                val dialogBinding = LayoutInflater.from(context).run {
                    ZanListDialogBinding.inflate(this,null,false) }
                val dialog = Dialog(context)
                val adapter = ZanUserAdapter(context)
                val loadMoreWrapper = LoadMoreWrapper.with(adapter)
                // The title is the R.string.zan text followed by the count in brackets, so a count
                // of 12 gives the text then (12).
                dialogBinding.dialogZanListTitleView.text = "${context.getString(R.string.zan)}($zanNum)"
                dialogBinding.dialogZanListRecyclerView.adapter = adapter
                loadMoreWrapper.loadMoreAdapter.listener =
                    TalkLoadCallback(isRefreshing,isMaxd,page,momentId,loadMoreWrapper,adapter,0)
                loadMoreWrapper.attachTo(dialogBinding.dialogZanListRecyclerView)
                TalkDialogs.loadMomentZanUsers(isMaxd,page,momentId,loadMoreWrapper,isRefreshing,adapter)
                val alertView = dialogBinding.root
                // The dialog spans the full screen width and three fifths of its height at the
                // bottom; a 2000-pixel height gives 1200, and since the product is taken first,
                // 1999 gives 1199.
                TalkDialogs.setupDialogWindow(context,dialog,alertView,R.style.anim_bottom,App.screenWidth,App.screenHeight*3/5, Gravity.BOTTOM, true)
                val activity = context as? BaseActivity
                // Only a live BaseActivity shows the dialog; with any other context, or one that
                // is finishing or destroyed, the dialog is built and its first page requested but
                // it is never shown.
                if(activity != null && !activity.isFinishing && !activity.isDestroyed)
                    dialog.show()
            }
            TALK_SELECT_ALL -> {
                val user = owner as TalkUser
                val adapter = data as TalkSelectAdapter

                // The toggle comes before isAllChecked is read, so the callback gets the
                // all-checked state with this click included.
                user.isChecked = !user.isChecked
                adapter.itemClickListener(user,adapter.isAllChecked())

                adapter.notifyDataSetChanged()
            }
            //点击头像
            TALK_TIPS_AVATAR -> {
                val adapter = owner as TalkTipsGiftAdapter
                val gift = data as TalkMomentGift
                adapter.clickListener(0)
                // Nothing is requested when the gift has no user.
                gift.user?.let { user ->
                    val host = adapter.host as CylaZoBaseActivity?
                    host?.showLoadingDialog()
                    TalkUserApi.loadUserView(user.uid.toString(),
                        { MainActionCallback(7,view,adapter)(it) })
                }
            }
            //排序
            TALK_SORT_TYPE -> {
                val adapter = owner as TalkMultiTypeAdapter
                val model = data as MomentSortTypeModel

                // Only the first entry with default 1 is cleared, and then the clicked model is
                // set to 1; for example, defaults [1,0,0] become [0,0,1] after a click on the
                // third entry, and a click on the selected entry leaves it at 1.
                val selectedValue = adapter.list.find { it.default == 1 }
                selectedValue?.default = 0
                model.default = 1
                (adapter.clickListener as SwitchCallback).invoke(model)
                adapter.notifyDataSetChanged()
            }
            //相应标签点击
            TALK_TAG -> {
                val adapter = owner as MomentTagAdapter
                val tag = data as MomentTag
                adapter.clickListener(tag.name?:"")
            }
            CHAT_ASSIST -> {
                val adapter = owner as ChatAssistAdapter
                val text = data as String
                adapter.onItemClick(text)
            }
            TALK_QUESTION -> {
                val adapter = owner as TalkMultiTypeAdapter
                val text = data as String
                (adapter.clickListener as (String) -> Unit)(text)
            }
            MOMENT_TOTAL_TIPS -> {
                val adapter = owner as TalkMultiTypeAdapter
                val text = data as String
                (adapter.clickListener as androidx.camera.camera2.compat.workaround.b).invoke(text, false)
            }
            TALK_TOP_AVATAR -> {
                val adapter = owner as TalkMultiTypeAdapter
                val top = data as TalkContributeTop
                (adapter.clickListener as CylaZoBaseActivity).showLoadingDialog()
                TalkUserApi.loadUserView(top.user?.uid.toString(),
                    { MainActionCallback(8,view,adapter)(it) })
            }
            TALK_SESSION -> {
                val session = owner as TalkSession
                val adapter =  data as TalkSessionAdapter
                val bundle = Bundle().apply {
                    putString("session_id",session.session_id?:"")
                    putString("type",session.type?:"")
                }
                ViewUtils.openActivityWithBundle(view.context, TalkSessionDetailActivity::class.java,bundle,12)
                // The unread count is cleared on the local model after the detail screen opens,
                // and the list is redrawn to show it.
                session.unread_num = 0
                adapter.notifyDataSetChanged()
            }
            TALK_VIEW_RECORD_AVATAR -> {
                val adapter = owner as VipStringsHolder
                val record = data as TalkViewRecordModel
                adapter.context?.let { context ->
                    ViewUtils.openActivity(context, "tid",record.user?.uid?:"",
                        UserDataActivity::class.java)
                }
            }
            ZAN_USER_AVATAR -> {
                val adapter = owner as ZanUserAdapter
                val user = data as User?
                ViewUtils.openActivity(adapter.context, "tid",user?.uid.toString(),
                    UserDataActivity::class.java)
            }
            DIALOG_BG_BACK -> {
                val callback = owner as BlockBackCallback
                val dialog = data as Dialog
                // The callback runs before the dismiss; DIALOG_BG_GIFT, DIALOG_CLOSE and the else
                // branch keep this order, while DIALOG_ZAN dismisses first.
                callback.invoke()
                dialog.dismiss()
            }
            DIALOG_BG_GIFT -> {
                val sender = owner as GiftSender
                val dialog = data as Dialog
                sender.invoke()
                dialog.dismiss()
            }
            DIALOG_ZAN -> {
                val dialog = owner as Dialog
                val task = data as MomentLikeTask
                // Here the dialog is dismissed before the like task runs.
                dialog.dismiss()
                task.invoke()
            }
            DIALOG_CLOSE -> {
                val action = owner as DelayedAction
                val dialog = data as Dialog
                action.invoke()
                dialog.dismiss()
            }
            else -> {
                val initializer = owner as TalkTopicInitializer
                val dialog = data as Dialog
                initializer.invoke()
                dialog.dismiss()
            }
        }
    }
}
