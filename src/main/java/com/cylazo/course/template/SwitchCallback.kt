/*
 * Routes one single-argument callback to one of many screen-specific handlers, picked by the
 * caseId fixed at construction. Each call casts target and value to the types its branch expects,
 * so pairing a caseId with the wrong target or argument fails with ClassCastException at that
 * cast. Most branches act on the target and return Unit. Case 4 returns a measured width, case 12
 * returns a Boolean, and any id without its own branch converts value to a KTypeProjection and
 * returns its string form.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.hanzi.HanziWritingBridgeView
import com.cylazo.course.template.guide.GuideOverlayHelper
import com.cylazo.course.template.guide.LayoutLessonGuideAi
import ui.hide
import app.ui3.setHtmlText
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import ui.openActivity as startActivityWithExtra
import com.cylazo.ext.startActivityWithExtra
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.download.fragment.DownloadListFragment
import com.cylazo.event.ResultEvent
import com.cylazo.event.WriteFinished
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEventFromView
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.lottery.view.LotteryView
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.ChineseTargetActivity
import com.cylazo.me.LoginActivity
import com.cylazo.me.LoginBaseActivity as LoginActivity2
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.LoginTypeActivity
import com.cylazo.me.LoginTypeClickListener
import com.cylazo.me.MeActivity
import com.cylazo.me.PrivacySettingsActivity
import com.cylazo.me.RegisterActivity
import com.cylazo.me.ResetPasswordActivity
import com.cylazo.me.UserInfoActivity
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.me.adapter.PrivacySettingAdapter
import com.cylazo.me.adapter.UserProfilePagerAdapter
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.LessonViewUnit
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.model.UserBaseConfig
import com.cylazo.model.WithdrawalRule
import com.cylazo.review.model.ReviewChildModel
import com.cylazo.sparring.SparringChatResultActivity
import com.cylazo.sparring.fragment.SparringListFragment
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.adapter.MomentFeedAdapter
import com.cylazo.talk.adapter.QAnswerAdapter
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.BillingPurchaseListener
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.DetailActions
import app.binding2.AdapterMomentHeadLayoutBinding
import app.binding2.DialogCashHelpBinding
import app.binding2.DownloadListBinding
import app.binding2.ListBinding
import app.binding2.LoginTypeBinding2 as LoginTypeBinding
import app.binding2.WriteExerciseBinding
import app.config.StudyRecordManager
import callback2.ItemClickListener
import hanzi.writing.WriteDone as EvaluationResult
import hanzi.writing.WriteEvaluation
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.Regex
import org.jetbrains.anko.AnkoAsyncContext
import util.DensityUtils

// One callback class shared by several screens; caseId selects which handler runs on target.
class SwitchCallback(val target: Any, val caseId: Int) : (Any?) -> Any? {
    /**
     * The instance holds no state beyond target and caseId, so the same object can be invoked
     * repeatedly and re-runs its branch on every call.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        // Work happens only for the WriteDone evaluation on the first pass. hasWritten and ready
        // are set before anything is posted, so a second WriteDone posts no second WriteFinished
        // or ResultEvent and uploads no second record.
        0 -> (target as WritingExerciseView).let { v -> val e = value as WriteEvaluation; if (e == EvaluationResult) { if (!v.hasWritten) { v.hasWritten = true; v.ready = true; v.postEventFromView(WriteFinished()); v.postEventFromView(ResultEvent(Result.Yes, 0.0, CoinType.Write, "", true, null, answer = v.model.answer.toString())); StudyRecordManager.uploadRecord(
                            "write_character", "1"
                        ) } }; Unit }
        // The writeView tag is a run-once flag set after the branch, so only the first call posts
        // the result and rebinds the subject. Each run of one or more underscores becomes the
        // answer, so "我__你" with answer "爱" gives "我爱你". Subtype "1" binds with 24 and full=false,
        // "2" binds with 4 and full=true, and any other subtype leaves the text unchanged. The
        // continue button animates in only when visibilityOf returns nonzero.
        1 -> (target as ExerciseFragment2).let { f2 -> value as Int; val bw = (f2.binding as WriteExerciseBinding).writeView; if (bw.tag != 1) { f2.postEventFromView(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null)); val subject = f2.model.subject.replace(Regex("""[_]{1,}"""), f2.model.answer.toString()); when (f2.exerciseModel?.type?.config?.subtype) { "1" -> (f2.binding as WriteExerciseBinding).subjectPinyin.bindText(24, subject, f2.model.subjectPinyin, full = false); "2" -> (f2.binding as WriteExerciseBinding).subjectPinyin.bindText(4, subject, f2.model.subjectPinyin, full = true); else -> {} }; (f2.binding as WriteExerciseBinding).subjectPinyin.setOnItemClickListener(ItemClickListener(f2, 29)); val continueBtnView = (f2.binding as WriteExerciseBinding).continueBtnView; if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(continueBtnView, "continueBtnView", continueBtnView, "view") != 0) { com.huawei.hms.adapter.PrefsHelper.showWithAnimation(continueBtnView.context, com.jalvemex.library.R.anim.bottom_enter, continueBtnView, continueBtnView) } }; bw.tag = 1; Unit }
        // Cases 2 and 3 hand the clicked View to the target's own continue handler and return
        // whatever it returns.
        2 -> (target as LayoutLessonGuideAi).onContinueClick(value as View)
        3 -> (target as GuideOverlayHelper).onContinueClick(value as View)
        // Returns a Float measured with this TextView's Paint, so the width follows that view's
        // current text size and typeface.
        4 -> (target as android.widget.TextView).let { v -> v.paint.measureText(value as String) }
        // A null list keeps the current units and only recounts them, while a non-null list
        // replaces them in place before the notify. c counts units whose isDownloaded is exactly
        // true. If the adapter is null, c stays 0, so edit mode still shows the empty text. Only
        // page 0 dismisses the loading dialog.
        5 -> (target as DownloadListFragment).let { f -> val list = value as ArrayList<LessonViewUnit>?; var c = 0; f.adapter?.let { a -> a.selectMode = f.isEdit; val data = a.units; if (list != null) { data.clear(); data.addAll(list); a.notifyDataSetChanged() }; for (u in data) { if (u.isDownloaded == true) { c += 1 } } }; (f.viewBinding!! as DownloadListBinding).emptyTextView.setVisible(f.isEdit && c <= 0); if (f.pageIndex == 0) { (f.activity as? CylaZoBaseActivity)?.dismissLoadingDialog() }; Unit }
        // target_level goes through Integer.parseInt, so a non-numeric value throws here, whereas
        // current_level falls back to 1. A reTest tag of 0 leaves the button alone. Otherwise the
        // tag becomes 2 with the retest label when test_level is present, or 1 with the start
        // label when it is not. The level views are rebuilt before the content is shown.
        6 -> (target as ChineseTargetActivity).let { x0 -> val u0 = value as User; x0.user = u0; if (!TextUtils.isEmpty(u0.target_level)) { x0.targetLevel = Integer.parseInt(u0.target_level); x0.selectedLevel = Integer.parseInt(u0.target_level) }; if (!TextUtils.isEmpty(u0.current_level)) { x0.currentLevel = u0.current_level?.toIntOrNull() ?: 1 }; if (x0.binding().reTest.tag != 0) { val testLevel = u0.test_level; if (!testLevel.isNullOrEmpty()) { x0.binding().reTest.text = x0.getString(R.string.re_test); x0.binding().reTest.tag = 2 } else { x0.binding().reTest.text = x0.getString(R.string.level_test_start); x0.binding().reTest.tag = 1 } }; AppPrefs.updateUser(u0, VipActionFunction(17)); x0.initLevelViews(); x0.updateTargetView(); x0.binding().contentLayout.show(); x0.binding().reTest.show(); x0.dismissLoadingDialog(); Unit }
        // Each login screen type checks its own flag: login_show_gt for LoginActivity,
        // guest_show_gt for LoginStartActivity and code_show_gt for the other four. The captcha
        // starts only when that flag equals 1, and any other LoginBaseActivity subtype does
        // nothing.
        7 -> (target as LoginActivity2).let { lb -> val uc1 = value as UserBaseConfig; when (lb) { is LoginActivity -> if (uc1.login_show_gt == 1) lb.initCaptcha(); is LoginStartActivity -> if (uc1.guest_show_gt == 1) lb.initCaptcha(); is RegisterActivity -> if (uc1.code_show_gt == 1) lb.initCaptcha(); is ResetPasswordActivity -> if (uc1.code_show_gt == 1) lb.initCaptcha(); is CashOutEditActivity -> if (uc1.code_show_gt == 1) lb.initCaptcha(); is AccountCheckActivity -> if (uc1.code_show_gt == 1) lb.initCaptcha(); else -> {} }; Unit }
        // The guest row is added only when value is false and showGuestOption is set. It is
        // inflated through the static inflate method with attach set to false and then added by
        // hand. The night flag falls back to the stored preference when AppPrefs.nightMode is
        // null, choosing #303132 for dark or #F5F6F7 for light, with a 13dp corner radius.
        8 -> (target as LoginTypeActivity).let { y0 -> val ok = value as Boolean; if (!ok && y0.showGuestOption) { val contentLayout = y0.binding().contentLayout; val inflater = com.huawei.hms.adapter.PrefsHelper.layoutInflater(contentLayout, "contentLayout", "from(...)"); val v = (LoginTypeBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, inflater, contentLayout, false) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.LoginTypeBinding")) as LoginTypeBinding; contentLayout.addView(v.root); val color = if (AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F5F6F7"; val radius = DensityUtils.dp2px(y0, 13); val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color"); com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, v.loginTypeItemView, drawable); v.loginTypeIconView.setImageResource(R.mipmap.visitor); v.loginTypeTextView.setText(y0.getString(R.string.fast_study)); v.loginTypeItemView.setOnClickListener(LoginTypeClickListener(y0, 1)) }; Unit }
        // Local and server study times are each divided by 60 with integer division before being
        // added, so local 150 with server "130" shows 2 + 2 = 4. A non-numeric study_time throws
        // in parseInt. The level label reads "L{level}-{lesson}", for example "L3-12".
        9 -> (target as MeActivity).let { meh -> val meUser = value as User; if (!TextUtils.isEmpty(meUser.avatar)) { meh.binding().avatar.loadImage(meUser.avatar, 0, 0) }; if (meUser.vip == 1) { meh.binding().vipTagView.show() } else { meh.binding().vipTagView.hide() }; meh.binding().nickName.text = meUser.nickname; meh.binding().coin.text = meUser.coin.toString(); var studyTime = dbGetUserStudyTime() / 60 ; if (!TextUtils.isEmpty(meUser.study_time)) { studyTime = (Integer.parseInt(meUser.study_time) / 60) + studyTime; meh.binding().studyTime.text = studyTime.toString() } else { meh.binding().studyTime.text = studyTime.toString() }; if (!TextUtils.isEmpty(meUser.con_high.toString())) { meh.binding().conPunch.text = meUser.con_high.toString() }; if (!TextUtils.isEmpty(meUser.cum_punch)) { meh.binding().cumPunch.text = meUser.cum_punch }; meh.level = meUser.level; meh.binding().levelValue.text = "L${meh.level}-${meUser.lesson}"; meh.binding().vipMessage.setTextOrHide(meUser.vip_label); meh.dismissLoadingDialog(); Unit }
        // A null list keeps the current adapter, but swipe-back is still disabled and the refresh
        // spinner is still stopped.
        10 -> (target as PrivacySettingsActivity).let { p0 -> val data = value as ArrayList<com.cylazo.model.PrivacySettings>?; if (data != null) { p0.binding.listRecyclerView.adapter = PrivacySettingAdapter(data, androidx.camera.camera2.compat.workaround.b(2)) } ; p0.isSwipeBackEnabled = false ; p0.binding.listRefreshLayout.isRefreshing = false; Unit }
        // The camera and image explanations are joined with a newline into one message, and the
        // caller's lambda goes to the agree action built here.
        11 -> (target as UserInfoActivity).let { ui -> val cb = value as () -> Unit; DialogUtil.showSimpleDialog(ui, ui.getString(R.string.request_permissions_title), androidx.camera.camera2.pipe.StringUtil.concat(ui.getString(R.string.request_permissions_camera), "\n", ui.getString(R.string.request_permissions_image)), ui.getString(R.string.request_permissions_agree), 0, androidx.camera.camera2.pipe.core.PermissionAgreeAction(7, cb)); Unit }
        // Returns true only when the entity's id is absent from the set; the set is read here and
        // never changed.
        12 -> (target as HashSet<Any?>).let { ids -> val child: ReviewChildModel = value as LessonWordGrammarEntity; ids.contains(child.id).not() }
        // tabType falls back to "1" when the config or its show_talk field is null.
        13 -> (target as UserProfilePagerAdapter).let { a -> val c = value as UserAppConfig?; a.tabType = c?.show_talk ?: "1"; Unit }
        // The analytics event is logged only when the result is 1, but the host activity is
        // finished whatever the result, and nothing happens if the fragment is detached.
        14 -> (target as CoinFragment).let { cf -> val rt = value as Int; if (rt == 1) { androidx.datastore.preferences.AnalyticsTracker.logEvent(cf, "redeemMonkeyCoins_success_continueLearn") }; cf.activity?.finish(); Unit }
        15 -> (target as SparringChatResultActivity).let { sr -> val r = value as QuestUserCompleteReport; sr.taskModel = r; Unit }
        // VIP here means is_chao equals 1, and a full notify redraws every row to match.
        16 -> (target as SparringListFragment).let { sl -> val u = value as User; sl.adapter.isVip = u.is_chao == 1; sl.adapter.notifyDataSetChanged(); Unit }
        17 -> (target as MomentFeedAdapter).let { ma -> val m = value as MomentSortTypeModel; ma.sortTypeClickListener.invoke(m); Unit }
        // Opens the tag detail screen from the header's own context, passing the tag text under
        // the "tagName" extra.
        18 -> (target as AdapterMomentHeadLayoutBinding).let { hb -> val t = value as String; startActivityWithExtra(hb.root.context, "tagName", t, MomentTagDetailActivity::class.java); Unit }
        // false hides the answer view as gone, true shows it, and a null view is skipped.
        19 -> (target as QAnswerAdapter).let { a -> val b = value as Boolean; a.answerWriteView?.setVisible(b); Unit }
        // The Int argument is only type-checked before the stored action runs.
        20 -> (target as () -> Any?).let { act -> value as Int; act.invoke(); Unit }
        // A null rule or empty content leaves the view unchanged. Newlines become <br/> because
        // HTML rendering collapses plain line breaks.
        21 -> (target as DialogCashHelpBinding).let { b -> val rule = value as WithdrawalRule?; if (rule?.content.isNullOrEmpty().not()) { b.cashHelpContentView.setHtmlText(rule?.content?.replace("\n", "<br/>")) }; Unit }
        // The consume and acknowledge requests both use this purchase's token and are sent one
        // after the other without waiting. The consume result goes to BillingPurchaseListener case
        // 2 with the async context, and the acknowledge result goes to AppPrefs.
        22 -> (target as Purchase).let { pr -> val for_consume = value as AnkoAsyncContext<*>; val params = ConsumeParams.newBuilder().setPurchaseToken(pr.purchaseToken).build(); BillingClientUtil.billingClient.consumeAsync(params, BillingPurchaseListener(for_consume, 2)); val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder(); acknowledgePurchaseParams.setPurchaseToken(pr.purchaseToken); val acknowledgePurchaseParams2 = acknowledgePurchaseParams.build(); BillingClientUtil.billingClient.acknowledgePurchase(acknowledgePurchaseParams2, AppPrefs); Unit }
        // Writes the VIP state into the shared BooleanRef, so the code that captured that ref sees
        // the update after this call.
        23 -> (target as Ref.BooleanRef).let { tv -> val u = value as User; tv.element = u.is_chao == 1; Unit }
        24 -> (target as DetailActions).let { a -> value as View; a.invoke(); Unit }
        26 -> (target as HanziWritingBridgeView).let { b -> val e = value as WriteEvaluation; b.onEvaluation(e); Unit }
        // The invite line is the label, a full-width colon and the code. The posted task runs
        // later from the content layout's queue rather than inside this call.
        27 -> (target as LotteryShareActivity).let { s -> val userConfig = value as UserAppConfig?; val tv = s.binding().shareInviteCode; tv.text = "${s.getString(R.string.share_code)}：${userConfig?.inviteCode}"; s.binding().shareContentLayout.post(ViewTaskRunnable(s, 29)); Unit }
        // The Context argument is unused; the call only forces the lottery view to redraw.
        28 -> (target as LotteryView).let { lv -> value as Context; lv.invalidate(); Unit }
        30 -> (target as com.cylazo.talk.view.QAnswerItemAiView).let { v -> v.onAnswerLoading(value as Boolean); Unit }
        else -> (value as KTypeProjection).toString()
    }
}
