/*
 * Routes the results of HTTP requests to many unrelated screens, views and callbacks through one
 * callback class. Each instance pairs a target object with an integer kind, and every override
 * switches on that kind to decide how to cast the payload and the target. success(data) fills
 * adapters, text views, billing hooks and the CDN list. The paged success(data, hasMore, total)
 * serves kinds 0, 8 and 19, error() hands null to callback-style targets, and end() closes loading
 * dialogs or clears flags. Kind and target must be chosen together, because every branch casts
 * with as and a mismatch throws ClassCastException.
 */
package com.cylazo.talk.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.camera.camera2.impl.n_2
import app.binding.VipActionClickListener
import app.binding2.DialogBottomMessageBinding
import app.binding2.LessonVerDialogBinding
import app.chat.ImClient
import app.dialog.MainActivityCallback
import app.medal.ui.MedalLoadCallback
import app.zalbetro.CdnFileInfo
import ui.hide
import app.ui3.setHtmlText
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import ui.show
import app.ui3.showToast
import com.android.billingclient.api.UserChoiceDetails
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.DataResetAction
import com.cylazo.character.ActionClickListener
import com.cylazo.discover.DiscoverClickListener
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.im.IMActivity
import com.cylazo.im.util.IMHelper
import com.cylazo.lottery.LotteryContactActivity
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.ChaoTXHelpActivity
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.me.vip.VipPlanDetailActivity
import com.cylazo.me.vip.adapter.MultiPageAdapter
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.me.vip.adapter.VipMultiTypeAdapter
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.me.vip.view.GiftView
import com.cylazo.model.BasisGoogleProducts
import com.cylazo.model.Cdn
import com.cylazo.model.ContentData
import com.cylazo.model.ExternalPayment
import com.cylazo.model.GiftNum
import com.cylazo.model.Help
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MedalUserModel
import com.cylazo.model.Purchase
import com.cylazo.model.TalkModel
import com.cylazo.model.TestCDN
import com.cylazo.model.UploadFile
import com.cylazo.model.VipDetailModel
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.model.VipPlanDetailModel
import com.cylazo.model.VipPlanModel
import com.cylazo.model.VocabularyBook
import com.cylazo.model.VocabularyCollect
import com.cylazo.model.VocabularyLessonData
import com.cylazo.service.ApiService
import com.cylazo.talk.TalkActionCallback
import com.cylazo.talk.TalkWordResultCallback as TalkActionListener
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import com.cylazo.util.BillingClientUtil
import com.cylazo.vocabulary.LevelBinder
import com.cylazo.vocabulary.VocabularyBookActivity
import com.cylazo.vocabulary.VocabularyCollectActivity
import com.cylazo.vocabulary.VocabularyListActivity
import com.cylazo.vocabulary.VocabularySearchActivity
import com.cylazo.vocabulary.adapter.VocabularyBookAdapter
import com.cylazo.vocabulary.adapter.VocabularyListAdapter
import com.cylazo.wxapi.WXPayEntryActivity
import util.dpToPx as dp

/**
 * 分发式的HttpCallBack，由绑定的kind来判断要处理的情况
 * @property kind Int
 * @property target Any
 */
class DispatchHttpCallBack : HttpCallBack<Any?>{
    /**
     * Selector read by every override, with the same number meaning the same screen across
     * success, error and end; for example 21 renders VipDetail2Activity in success and dismisses
     * its loading dialog in end.
     */
    val kind : Int
    /**
     * Receiver of the result; its real type is fixed by kind and recovered with an unchecked cast
     * inside each branch.
     */
    val target : Any

    /**
     *
     * @param target Any
     * @param kind Int 当做key
     */
    constructor(target: Any, kind : Int) : super() {
        // Calls the base constructor with no arguments; kind and target are only stored.
        this.kind = kind
        this.target = target
    }

    /**
     *
     * @param target ContextWrapper
     * @param kind Int 当做key
     */
    constructor(target: ContextWrapper, kind: Int) : super(target) {
        // Same storage as the other constructor, but the wrapper is also passed to the base
        // HttpCallBack constructor.
        this.kind = kind
        this.target = target
    }

    /**
     * 请求成功回调(分发入口)
     * @param data Any?
     */
    override fun success(data: Any?) {
        // Only the listed kinds react here; any other kind, including 0, 8 and 19 which are
        // handled by the paged overload, makes this call do nothing.
        when(kind){
            1 ->{

                val model = data as TalkModel
                (target as TalkActionListener).invoke(model)

            }
            2->{

                val list = data as ArrayList<*>
                (target as TalkActionCallback).invoke(list)

            }
            3->{

                val payment = data as ExternalPayment
                // Safe call: when baseHolder is null the payment is dropped. Unlike kind 18, this
                // path supplies the account id, the UserChoiceDetails target and the product
                // details stored on BillingClientUtil.
                BillingClientUtil.baseHolder?.invoke(payment,BillingClientUtil.obfuscatedAccountId,target as UserChoiceDetails,BillingClientUtil.productDetails)
            }
            4->{
                val products = data as BasisGoogleProducts
                val action = (target as DataResetAction)
                products.inApp?.forEach{
                    // One detail query per in-app id with false as the second argument;
                    // subscription ids below get true, and both share the same DataResetAction.
                    BillingClientUtil.queryProductDetails(it, false,action)
                }
                products.subs?.forEach{
                    BillingClientUtil.queryProductDetails(it, true,action)
                }
                // 商品尚未加载完成时，6秒后再执行
                if (!BillingClientUtil.isProductsLoaded) {
                    // The flag is read right after the queries are issued; the delayed follow-up
                    // is VipActionFunction(13), run through nextAction on this callback.
                    this.nextAction(6000L, VipActionFunction(13))
                }
            }
            5->{
                // Bare as-casts smart-cast data and target for the lines that follow, so no new
                // variables are needed; the same pattern is used in the branches below.
                data as VipDetailRuleModel
                target as DialogBottomMessageBinding
                target.dialogBottomMessageTitle.setTextOrHide(data.title)
                target.dialogBottomMessageContent.setTextOrHide(data.body)
            }
            6->{
                data as ContentData
                target as LessonVerDialogBinding
                target.iconView.loadImage(data.icon, 0, 0)
                target.titleView.setTextOrHide(data.title)
                target.contentView.setTextOrHide(data.content)
            }
            7 ->{
                //生词本
                val list = data as ArrayList<VocabularyBook>
                target as VocabularyBookActivity
                // A new adapter is built on every load, so the earlier list is replaced rather
                // than merged.
                target.binding.recyclerView.adapter = VocabularyBookAdapter(list)
            }
            9->{
                //生词列表
                data as VocabularyLessonData
                target as VocabularyListActivity
                // The count is the size of data.words, or 0 when it is null; with 12 words the
                // format string receives 12.
                target.binding.topMessageView.text = target.getString(R.string.vocabulary_study_num_format).format(data.words?.size ?: 0)
                if(target.isDarkMode){
                    // Only dark mode changes the color; in light mode the layout's own color is
                    // kept.
                    target.binding.topMessageView.setTextColor(Color.parseColor("#FFFFFF"))
                }
                // isPay is true for any strategy other than 0; with strategy 0 it depends on the
                // vip int in the CylaZo preferences being 1.
                var isPay = if (data.strategy == 0){
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getInt("vip", 0) == 1
                }else{
                    true
                }
                // Everything below runs only when words is non-null; with null words only the
                // header text changes and the buttons stay as they were.
                data.words?.let{ words->
                    val items = ArrayList<LessonWordGrammarEntity>()
                    // items is a copy of words, and the adapter, the n_2 handler and the study
                    // click listener all receive this same instance.
                    items.addAll(words)
                    val adapter = VocabularyListAdapter(
                        items,
                        n_2(isPay, data, items, target, 2)
                    )
                    target.binding.recyclerView.adapter = adapter
                    // One drawable instance backs both buttons, with 15 dp corners and a fill
                    // chosen by dark mode.
                    val drawable = AppSettings.createCornerDrawable(color = if (target.isDarkMode) "#393123" else "#FEF2DE", target.dp(15))
                    target.binding.startStudyView.background = drawable
                    target.binding.startTestView.background = drawable
                    target.binding.startStudyView.show()
                    target.binding.startTestView.show()
                    target.binding.startStudyView.setOnClickListener(DiscoverClickListener(data, 3, items, target))
                    target.binding.startTestView.setOnClickListener(LessonClickHandler(15, data, target))
                    // Non-paying users see only the gradient VIP button, and paying users see only
                    // the normal button bar.
                    if(!isPay){
                        target.binding.btnView.hide()
                        // All eight corner values use the same radius, giving uniform 13 dp
                        // rounded corners.
                        val radius = target.dp(13).toFloat()
                        target.binding.vipBtnView.background = AppSettings
                            .gradientDrawable(
                                startColor = Color.parseColor("#F5B375"),
                                endColor = Color.parseColor("#FFE18F"),
                                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                            )
                        target.binding.vipBtnView.setOnClickListener(ActionClickListener(target, 10))
                        target.binding.vipIconView.show()
                        // The enter animation is attached only when the button is not yet visible,
                        // so reloading the list does not replay it.
                        if(target.binding.vipBtnView.visibility != View.VISIBLE) {
                            val vipBtnView = target.binding.vipBtnView
                            vipBtnView.animation = AnimationUtils.loadAnimation(vipBtnView.context, com.jalvemex.library.R.anim.bottom_enter)
                            vipBtnView.show()
                        }
                    }else{
                        // The icon can still show when isPay is true: strategy 2 with vip 0 gives
                        // isPay true and this condition true, while strategy 0 only reaches here
                        // with vip 1, so the icon is gone.
                        target.binding.vipIconView.setVisibleOrGone(data.strategy != 1 && AppContextHolder.getApp().getSharedPreferences(
                                "CylaZo",
                                0
                            ).getInt("vip", 0) != 1)
                        target.binding.vipBtnView.hide()
                        if(target.binding.btnView.visibility != View.VISIBLE) {
                            val btnView = target.binding.btnView
                            btnView.animation = AnimationUtils.loadAnimation(btnView.context, com.jalvemex.library.R.anim.bottom_enter)
                            btnView.show()
                        }
                    }
                }
            }
            10->{
                val list = data as ArrayList<*>
                target as LevelBinder
                target.invoke(list)
            }
            //生词搜索结果
            11->{
                data as ArrayList<LessonWordGrammarEntity>
                target as VocabularySearchActivity
                // The adapter list is cleared and refilled in place, so each search replaces
                // earlier results and an empty result leaves an empty list.
                target.adapter.items.clear()
                target.adapter.items.addAll(data)
                target.adapter.notifyDataSetChanged()
            }
            //IM发送UploadFile
            12->{
                val uploadFile = data as UploadFile
                target as IMActivity
                val path = uploadFile.path
                // The extension match is case-sensitive: a path ending in .PNG or .mov is logged
                // as unknown and nothing is sent.
                if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    IMHelper.sendImage(path, target.conversationId)
                } else if (path.endsWith(".mp4")) {
                    IMHelper.sendVideo(path, target.conversationId)
                } else {
                    AliyunLogger.logError("IMActivity", "发送未知文件:${path}")
                }
            }
            //抽奖信息提交成功
            13->{
                data as String
                target as LotteryContactActivity
                // The returned string is not used; success alone closes the screen, and end()
                // dismisses its loading dialog.
                target.finish()
            }
            //提交成功提示
            14 ->{
                data as String
                target as Context
                // The payload is ignored; any Context target just shows the submitted toast.
                target.showToast(R.string.submitted)
            }
            //会员详情加载成功
            15->{
                data as VipDetailModel
                target as BuyChao2Activity
                // The model is stored before renderPage() is called, and kinds 16, 21 and 22 keep
                // the same order for their activities.
                target.model = data
                target.renderPage()
            }
            16 ->{
                data as VipDetailModel
                target as BuyChaoActivity
                target.model = data
                target.renderPage()
            }
            //超途小助手
            17->{
                data as ArrayList<Help>
                target as ChaoTXHelpActivity
                target.binding.chaoTxHelpRecyclerView.adapter = VipItemAdapter(
                    0,
                    target,
                    data
                )
            }
            //外部支付回调
            18 ->{
                val payment = data as ExternalPayment
                // Here the target itself is the String passed as the second argument, and the last
                // two arguments are null; a null baseHolder skips the call.
                BillingClientUtil.baseHolder?.invoke(payment,target as String,null,null)
            }
            //会员活动页
            20 ->{
                data as VipPlanModel
                target as VipActionActivity
                // buy is set before either branch, so it is already assigned when updateBuyView()
                // is called below.
                target.buy = data.buy
                target.binding.topBarLayout.topTitle.setTextOrHide(data.title)
                target.binding.headerTitle.setTextOrHide(data.header)
                target.binding.headerDesc.setTextOrHide(data.desc)
                // joined equal to 1 shows the progress box and rule link; any other value shows
                // the rule summary, the buy view and, when help is non-empty, the help entry.
                if(data.joined == 1) {
                    target.binding.boxTitle.setTextOrHide(data.joined_title)
                    target.binding.joinedDesc.setTextOrHide(data.joined_desc)
                    // Each ## in the label becomes achieved_week wrapped in a font tag colored
                    // #FA571D; for example the label Done ## weeks with week 3 shows Done 3 weeks
                    // with the 3 in orange. A null label leaves achievedLabel unchanged.
                    data.achieved_label?.replace(
                        "##",
                        "<font color='#FA571D'>${data.achieved_week}</font>"
                    )?.let {
                        target.binding.achievedLabel.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    }
                    target.binding.joinedLayout.show()
                    target.binding.ruleViewLayout.show()
                    target.binding.ruleViewValue.setTextOrHide(data.view_rule)
                    // The third argument of VipActionClickListener selects the action: 0 here, 1
                    // for the rule detail and 2 for help.
                    target.binding.ruleViewLayout.setOnClickListener(VipActionClickListener(data,target,0))
                } else {
                    //规则视图
                    target.binding.ruleDescLayout.show()
                    target.binding.boxTitle.setTextOrHide(data.rule_title)
                    target.binding.ruleDesc.setTextOrHide(data.rule_summary)
                    target.binding.ruleDescDetail.setOnClickListener(VipActionClickListener(data,target,1))
                    target.updateBuyView()
                    if(!TextUtils.isEmpty(data.help)){
                        target.binding.helpLayout.show()
                        target.binding.helpLayout.setOnClickListener(VipActionClickListener(data,target,2))
                    }
                }
            }
            21 ->{
                data as VipDetailModel
                target as VipDetail2Activity
                target.model = data
                target.renderPage()
            }
            22 ->{
                data as VipDetailModel
                target as VipDetailActivity
                target.model = data
                target.renderPage()
            }
            23 ->{
                data as VipDetailModel
                target as VipPlanActivity
                target.binding.vipPlanBgView.loadImage(data.skin?.bg, 0, 0)
                // The content holds a literal backslash followed by n, which is turned into a
                // line-break tag; a null skin, title or content yields an empty string.
                var title = data.skin?.title?.content?.replace("\\n","<br/>") ?: ""
                data.skin?.title?.keywords?.forEach { key->
                    if(key.trim().length > 0){
                        // Every occurrence is wrapped; the title Learn faster with keyword faster
                        // shows faster in #FD6A00. The subtitle below and kind 24 use the same
                        // rule.
                        title = title.replace(key,"<font color='#FD6A00'>${key}</font>")
                    }
                }
                target.binding.vipPlanTitleView.setHtmlText(title)
                var subTitle = data.skin?.subtitle?.content?.replace("\\n","<br/>") ?: ""
                data.skin?.subtitle?.keywords?.forEach { key->
                    if(key.trim().length > 0){
                        subTitle = subTitle.replace(key,"<font color='#FD6A00'>${key}</font>")
                    }
                }
                target.binding.vipPlanSubTitleView.setHtmlText(subTitle)
                // Both the assignment and the refresh are skipped when product is null.
                data.product?.apply{
                    target.product = this
                    target.updateBuyView()
                }
                data.evaluation?.apply {
                    // The pager and its indicator are shown only when evaluation has items; a null
                    // or empty list leaves them in their layout state.
                    if(!items.isNullOrEmpty()) {
                        target.binding.studentViewPager.adapter = MultiPageAdapter(0,items)
                        target.binding.studentIndicatorViewPager.setViewPager(target.binding.studentViewPager)
                        target.binding.studentViewPager.show()
                        target.binding.studentIndicatorViewPager.show()
                    }
                }
                data.lesson?.apply {
                    target.binding.vipPlanClassLayout.show()
                    target.binding.vipPlanClassTitle.setTextOrHide(this.title)
                    target.binding.vipPlanClassRecyclerView.adapter = VipItemAdapter(5,target,items)
                }
                data.vipPrivilege?.apply {
                    //会员权益
                    target.binding.vipPlanEquityLayout.show()
                    target.binding.vipPlanEquityTitle.setTextOrHide(this.title)
                    target.binding.vipPlanEquityRecyclerView.adapter = VipMultiTypeAdapter(4,target,items)
                }
                // Each optional section (lesson, vipPrivilege, actions) is shown only when
                // present, and the scroll view is revealed last, after all sections are set up.
                data.actions?.let {
                    target.binding.vipPlanActionsRecyclerView.show()
                    target.binding.vipPlanActionsRecyclerView.adapter = VipMultiTypeAdapter(2,target,it)
                }
                target.binding.scrollView.show()
            }
            24 ->{
                data as VipPlanDetailModel
                target as VipPlanDetailActivity
                target.binding.vipPlanDetailBgView.loadImage(data.bg, 0, 0)
                target.binding.vipPlanDetailTitleView.text = data.title
                var content = data.subtitle?.content?.replace("\\n", "<br/>") ?: ""
                data.subtitle?.keywords?.forEach { key: String ->
                    if (key.trim().isNotEmpty()) {
                        content = content.replace(key, "<font color='#FD6A00'>$key</font>")
                    }
                }
                target.binding.vipPlanDetailContentView.setHtmlText(content)
                // The seek bar only displays progress and is disabled so it cannot be dragged.
                // Without progress data max falls back to 100 and progress to 0; weeks 12 with
                // finish_weeks 5 fills 5 of 12.
                target.binding.vipPlanDetailSeekBar.isEnabled = false
                target.binding.vipPlanDetailSeekBar.max = data.progress?.weeks ?: 100
                target.binding.vipPlanDetailSeekBar.progress = data.progress?.finish_weeks ?: 0
                target.binding.scrollView.show()
            }
            //礼物列表加载
            25 ->{
                val list = data as ArrayList<GiftNum>
                // The incoming list is mutated: one GiftNum with is_other set to true is always
                // appended last, so even an empty response yields one entry.
                list.add(GiftNum(is_other = true))
                target as GiftView
                target.sendNumAdapter.items.clear()
                target.sendNumAdapter.items.addAll(list)
                target.sendNumAdapter.notifyDataSetChanged()
            }
            26 ->{
                data as MedalUserModel
                target as MedalLoadCallback
                target.invoke(data)
            }
            27->{
                val list = data as ArrayList<*>
                target as MainActivityCallback
                target.invoke(list)
            }
            //wx支付成功
            28 ->{
                data as String
                val context = target as WXPayEntryActivity
                // The payload string is ignored; a PaySuccessEvent is posted before the success
                // toast.
                context.postEvent(PaySuccessEvent())
                context.showToast(R.string.pay_success)
            }
            //加载CDN列表
            29->{
                val cdnList = data as ArrayList<TestCDN>
                target as ApiService
                // cdnFileList and resultList are both cleared, so no entries from a previous load
                // remain when check() runs.
                val tempList = target.cdnFileList
                tempList.clear()
                target.resultList.clear()
                cdnList.forEach { cdn: TestCDN ->
                    try {
                        // TestCDN entries add one item per host and file, so 2 hosts and 3 files
                        // give 6 items with baseUrl prefixed to each file. CdnPull entries add one
                        // item per file, used as is with empty extras and id. Other types add
                        // nothing.
                        if (cdn.type == "TestCDN") {
                            cdn.cdnList.forEach { dn: Cdn ->
                                cdn.files.forEach { file: String ->
                                    tempList.add(CdnFileInfo(cdn.type,dn.baseUrl + file,cdn.method,dn.extras,dn.id))
                                }
                            }
                        } else if (cdn.type == "CdnPull") {
                            cdn.files.forEach { file: String ->
                                tempList.add(CdnFileInfo(cdn.type,file,cdn.method,"",""))
                            }
                        }
                    } catch (e: Exception) {
                        // A failure inside one entry is printed and the loop continues; items
                        // added before the failure, including part of that entry, are kept.
                        e.printStackTrace()
                    }
                }
                // check() runs once after the whole list is rebuilt, even when it is empty.
                target.check()
            }
        }
    }

    /**
     * 出错处理
     * @param code Int
     * @param error String
     */
    override fun error(code: Int, error: String) {
        // Callback-style targets receive null in place of data; every other kind, including the
        // screen kinds, goes to the base error handling.
        when(kind){
            0 ->{
                target as Function2<Any?, Any?, Any?>
                // The second argument false fills the slot that carries hasMore in the paged
                // success for kind 0.
                target.invoke(null, false)
            }
            2 ->{
                target as TalkActionCallback
                target.invoke(null)
            }
            26 ->{
                target as MedalLoadCallback
                target.invoke(null)
            }
            27 ->{
                target as MainActivityCallback
                target.invoke(null)
            }
            else -> {
                super.error(code, error)
            }
        }
    }

    /**
     * 加载完毕
     */
    override fun end() {
        // Listed kinds replace super.end() with their own cleanup: 12, 13 and 20 to 24 close a
        // loading dialog, 8 and 19 clear an isLoading flag, and 27 resets a static flag. Unlisted
        // kinds run the base end().
        when(kind){
            12 -> {
                (target as IMActivity).loadingDialog?.dismiss()
            }
            13 ->{
                (target as LotteryContactActivity).dismissLoadingDialog()
            }
            19 ->{
                (target as PurchaseHistoryActivity).isLoading = false
            }
            20 ->{
                (target as VipActionActivity).dismissLoadingDialog()
            }
            21 ->{
                (target as VipDetail2Activity).dismissLoadingDialog()
            }
            22 ->{
                (target as VipDetailActivity).dismissLoadingDialog()
            }
            24 ->{
                (target as VipPlanDetailActivity).dismissLoadingDialog()
            }
            23 ->{
                (target as VipPlanActivity).dismissLoadingDialog()
            }
            8 ->{
                (target as VocabularyCollectActivity).isLoading = false
            }
            27 ->{
                // Kind 27 resets a flag held on LayoutHelper instead of touching the target.
                org.slf4j.helpers.LayoutHelper.isMainListLoading = false
            }
            else -> {
                super.end()
            }
        }
    }

    /**
     * Paged variant: kind 0 forwards the list and hasMore to a two-argument function, 8 and 19
     * page into activity adapters, and other kinds go to the base.
     */
    override fun success(data: Any?, hasMore: Boolean, total: Int) {
        when(kind){
            0->{
                val list = data as ArrayList<*>
                (target as Function2<Any?, Any?, Any?>).invoke(list, hasMore)
            }
            //购买记录
            19->{
                val items = data as ArrayList<Purchase>
                target as PurchaseHistoryActivity
                target.loadMoreWrapper?.setLoadMoreEnabled(hasMore)
                // target.hasMore still holds the flag from the previous response: if that one
                // reported more pages, this result is appended; otherwise it replaces the orders.
                // For example, a load that returned true makes the next load append.
                if(target.hasMore){
                    target.adapter.orders.addAll(items)
                    target.adapter.notifyDataSetChanged()
                }else{
                    target.adapter.orders.clear()
                    target.adapter.orders.addAll(items)
                    target.adapter.notifyDataSetChanged()
                }
                // Stored last so the next response can tell whether it continues this one.
                target.hasMore = hasMore
            }
            8->{
                //生字本列表
                val list = data as ArrayList<VocabularyCollect>
                target as VocabularyCollectActivity
                target.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // Same paging rule as kind 19: the stored flag from the previous response chooses
                // between appending and replacing.
                if(target.hasMore){
                    target.adapter.items.addAll(list)
                    target.adapter.notifyDataSetChanged()
                }else{
                    if(list.isEmpty()){
                        // An empty replacing page also disables load-more, even if hasMore came
                        // back true.
                        target.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    target.adapter.items.clear()
                    target.adapter.items.addAll(list)
                    target.adapter.notifyDataSetChanged()
                }
                target.hasMore = hasMore
                target.binding.listRefreshLayout.apply {
                    // The refresh spinner and isLoading are cleared here; end() also clears
                    // isLoading for kind 8.
                    isRefreshing = false
                }
                target.isLoading = false
            }
            else -> {
                // Any other kind defers to the base paged handling with all three values.
                super.success(data, hasMore, total)
            }
        }
    }
}
