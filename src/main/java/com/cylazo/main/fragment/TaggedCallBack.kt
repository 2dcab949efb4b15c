/*
 * Routes the results of HTTP requests for many screens through one HttpCallBack subclass: the
 * integer kind picks a branch in each override, and target is cast to the screen, fragment or
 * lambda that the branch works on. Every override switches on kind. Kinds not handled in end,
 * error, show and the three-argument success fall back to the superclass, while the one-argument
 * success ignores them. Lambda kinds forward the parsed result, or null on error, to the caller's
 * function; screen kinds write straight into that screen's views and its isLoading, pending or
 * hasMore flags. For kinds 23, 28, 29 and 6, each paged response reads the flag stored by the
 * response before it to decide whether to append or replace.
 */
package com.cylazo.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.bumptech.glide.WithdrawalRuleHolder
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.BaseBindingFragment
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.view.ActionRunnable
import com.cylazo.db.DBCachePageUtil
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.format as formatCount
import com.cylazo.event.LoginEvent
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.toJson
import com.cylazo.ext.withRtlMark
import com.cylazo.guide.GuideLoadingActivity
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.main.util.UserSync
import com.cylazo.me.CertificatesActivity
import com.cylazo.me.ChineseTargetActivity
import com.cylazo.me.CollectListActivity
import com.cylazo.me.CollectSearchActivity
import com.cylazo.me.InviteActivity
import com.cylazo.me.LoginAuthorizeActivity
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.LoginTypeActivity
import com.cylazo.me.MultiModeHandler
import com.cylazo.me.RegisterActivity
import com.cylazo.me.UserDataActionListener
import com.cylazo.me.UserDataActivity
import com.cylazo.me.adapter.CollectListAdapter
import com.cylazo.me.adapter.LevelCertificateAdapter
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.medal.view.MedalView
import com.cylazo.message.MessageFragment
import com.cylazo.model.AuthMethod
import com.cylazo.model.CollectModel as CollectEntity
import com.cylazo.model.CollectIndex
import com.cylazo.model.ContentData
import com.cylazo.model.ReviewLevelModel as CourseEntity
import com.cylazo.model.ExchangeSuccessModel
import com.cylazo.model.InviteList
import com.cylazo.model.KnowlModel
import com.cylazo.model.KnowlSearchModel
import com.cylazo.model.Label
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MessageModel as MessageMessage
import com.cylazo.model.RankingTopUsersModel
import com.cylazo.model.ReviewIndexModel
import com.cylazo.model.User
import com.cylazo.model.UserAuthorized
import com.cylazo.model.UserClockBean
import com.cylazo.model.VisitorEntryModel
import com.cylazo.model.WithdrawalChannelModel
import com.cylazo.model.WithdrawalRule
import com.cylazo.ranking.RankingSuperActivity
import com.cylazo.review.KnowledgeMainActivity
import com.cylazo.review.KnowledgeSearchActivity
import com.cylazo.review.ReviewListActivity
import com.cylazo.review.adapter.KnowledgeAdapter
import com.cylazo.review.adapter.ReviewMultiTypeAdapter
import com.cylazo.review.adapter.ReviewPagerAdapter
import com.cylazo.review.fragment.KnowledgeFragment
import com.cylazo.review.fragment.ReviewLessonListFragment
import com.cylazo.util.AppSettings
import com.cylazo.util.HtmlSizeTagHandler

import app.binding2.AdapterRankingItemV2Binding
import app.binding2.ReviewCourseItemBinding as AdapterReviewItemCoureseBinding
import app.binding2.InviteUserBinding
import app.binding2.InviteUserOtherBinding
import app.ui3.getStringExtraOrEmpty as extraString
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisibleIf
import app.ui3.setTextOrHide as showText
import ui.openActivity as startActivityClass
import app.ui3.showToast as toast
import ui.show as visible
import util.DensityUtils

/**
 * [HttpCallBack] shared by several screens: [kind] selects which handling runs and [target]
 * is the screen or callback that the handling works on.
 */
class TaggedCallBack : HttpCallBack<Any?> {
    /**
     * Chooses the branch in every override. It must match the runtime type of target, because each
     * branch casts target without checking and a mismatch throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * The object that the selected branch casts and updates: an activity, a fragment, or a
     * function value whose arity depends on kind.
     */
    @JvmField
    val target: Any?

    constructor(activity: CylaZoBaseActivity, kind: Int) : super(activity) {
        // The activity goes to the superclass and also becomes the target, so the activity-based
        // kinds can cast it back.
        this.kind = kind
        this.target = activity
    }

    /**
     * The context is passed to the superclass separately from the fragment, because the fragment
     * itself is only kept as target.
     */
    constructor(fragment: BaseBindingFragment<*>, context: Context?, kind: Int) : super(context) {
        this.kind = kind
        this.target = fragment
    }

    /**
     * Uses the no-argument superclass constructor. This is the form used for function-typed
     * targets such as kinds 2, 14 to 22 and 1, where target is invoked rather than treated as a
     * screen.
     */
    constructor(any: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = any
    }

    /**
     * Runs per-kind cleanup once a request is finished: it clears loading flags, dismisses dialogs
     * and stops refresh spinners. Only kind 27 and unmatched kinds also run the superclass's end.
     */
    override fun end() {
        when (kind) {
            // binding!! throws if the fragment's view is already gone when the request finishes.
            0 -> { // ReviewFragment end
                val f = target as ReviewFragment
                f.isLoading = false
                f.binding!!.refreshLayout.finishRefresh()
            }
            24 -> { // RankingSuperActivity end
                (target as RankingSuperActivity).dismissLoadingDialog()
            }
            9 -> { // LoginStartActivity end
                val a = target as LoginStartActivity
                a.dismissLoadingDialog()
                a.isLoading = false
                a.onRequestEnd()
            }
            25 -> { // KnowledgeMainActivity end
                val a = target as KnowledgeMainActivity
                a.binding().knowledgeRefreshLayout.isRefreshing = false
                a.isLoading = false
            }
            10 -> { // LoginTypeActivity end
                (target as LoginTypeActivity).onRequestEnd()
            }
            12 -> { // UserDataActivity end
                (target as UserDataActivity).dismissLoadingDialog()
            }
            26 -> { // KnowledgeSearchActivity end
                val a = target as KnowledgeSearchActivity
                a.isLoading = false
                a.dismissLoadingDialog()
            }
            8 -> { // LoginAuthorizeActivity end
                val a = target as LoginAuthorizeActivity
                a.dismissLoadingDialog()
                a.isLoading = false
            }
            // The host activity is read with a safe cast, so no dialog is dismissed when the
            // fragment is detached or its host is not a CylaZoBaseActivity.
            28 -> { // KnowledgeFragment end
                val f = target as KnowledgeFragment
                f.isLoading = false
                (f.activity as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            23 -> { // MessageFragment end
                (target as MessageFragment).isLoading = false
            }
            27 -> { // ReviewListActivity end
                // This is the only listed kind that runs the superclass's end before dismissing
                // its own dialog.
                super.end()
                (target as ReviewListActivity).dismissLoadingDialog()
            }
            29 -> { // ReviewLessonListFragment end
                val f = target as ReviewLessonListFragment
                // Returns early when the fragment's view binding is null, so no view is touched
                // after the view is destroyed.
                val pm = f.binding ?: return
                // Page 1 is a refresh: the refresh indicator stops and the empty layout follows
                // the adapter's current item count. For example, page 1 with zero items shows
                // emptyLayout. Later pages only stop the load-more indicator and leave the empty
                // layout as it was.
                if (f.page == 1) {
                    pm.refreshLayout.finishRefresh()
                    if (f.adapter.items.isEmpty()) {
                        pm.emptyLayout.visible()
                    } else {
                        pm.emptyLayout.gone()
                    }
                } else {
                    pm.refreshLayout.finishLoadMore()
                }
            }
            else -> super.end()
        }
    }

    /**
     * Reports a failed request to its target. Lambda kinds receive null, except kind 14, which
     * receives an empty list. Screen kinds put their views into an error or empty state, and
     * unmatched kinds defer to the superclass. The casts only check the function's arity, because
     * parameter types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun error(i: Int, error: String) {
        when (kind) {
            2 -> { // clock data (fail => null)
                (target as (UserClockBean?) -> Unit).invoke(null)
            }
            15 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(null)
            }
            16 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(null)
            }
            17 -> { // content data
                (target as (ContentData?) -> Unit).invoke(null)
            }
            18 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(null)
            }
            // Kinds 19 and 20 take a list and a flag; a failure passes a null list and false.
            19 -> {
                (target as (ArrayList<*>?, Boolean) -> Unit).invoke(null, false)
            }
            20 -> {
                (target as (ArrayList<*>?, Boolean) -> Unit).invoke(null, false)
            }
            21 -> { // withdrawal channels
                (target as (WithdrawalChannelModel?) -> Unit).invoke(null)
            }
            22 -> { // withdrawal rule
                (target as (WithdrawalRule?) -> Unit).invoke(null)
            }
            // Produces the same error message and hidden buttons as the success path when the
            // returned code is not 1.
            8 -> { // LoginAuthorizeActivity authorize
                val a = target as LoginAuthorizeActivity
                a.binding().message.text = a.getString(R.string.login_authorize_msg_error)
                a.binding().ok.gone()
                a.binding().cancel.gone()
            }
            11 -> { // RegisterActivity auth methods
                // Only the email option is revealed here; the phone option is left in whatever
                // state it already had.
                val a = target as RegisterActivity
                a.binding().useEmail.visible()
            }
            26 -> { // KnowledgeSearchActivity search
                val a = target as KnowledgeSearchActivity
                a.binding().emptyView.visible()
                a.binding().scrollView.gone()
            }
            // Unlike kinds 15, 16 and 18, kind 14 gets an empty list on failure, so its callback
            // cannot tell a failure from an empty result by a null check.
            14 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(arrayListOf<Any>())
            }
            else -> super.error(i, error)
        }
    }

    /**
     * Kind 13 shows the message as a toast through the fragment's context; if the fragment has no
     * context, nothing is shown. Other kinds defer to the superclass.
     */
    override fun show(i: Int, show: String) {
        when (kind) {
            13 -> { // CoinFragment exchange
                (target as CoinFragment).context?.let { it.toast(show) }
            }
            else -> super.show(i, show)
        }
    }

    /**
     * Handles paged results. Every listed screen branch uses the success flag as "more pages can
     * be loaded": it enables or disables load-more and stores the flag in the screen's pending or
     * hasMore field for the next response. Kinds 19 and 20 pass the flag to their lambda
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun success(con: Any?, success: Boolean, i: Int) {
        when (kind) {
            23 -> { // MessageFragment
                val a = target as MessageFragment
                val data = con as ArrayList<MessageMessage>
                // Load-more stays enabled only while the server reports that more data is
                // available.
                a.exposureHelper?.setLoadMoreEnabled(success)
                a.adapter?.run {
                    // The first page becomes the adapter's whole item set; a later page is
                    // appended to what was shown.
                    items = if (a.page > 1) ArrayList(items.orEmpty() + data) else data
                    notifyDataSetChanged()
                }
                // Stores the flag so the fragment can tell whether another page is expected.
                a.pending = success
            }
            29 -> { // ReviewLessonListFragment
                val a = target as ReviewLessonListFragment
                // Returns without touching the adapter when the fragment's view is gone.
                val pm = a.binding ?: return
                val data = con as ArrayList<Any>
                val adapter = a.adapter
                // The indicator and empty-layout updates run 500 ms later, while the adapter
                // changes below apply at once. A true flag stops the load-more indicator, and
                // false stops the refresh indicator.
                pm.root.postDelayed({
                    pm.emptyLayout.gone()
                    if (success) {
                        pm.refreshLayout.finishLoadMore()
                    } else {
                        pm.refreshLayout.finishRefresh()
                    }
                }, 500)
                // Appends the data whatever the page number, so each response adds to the items
                // already in the adapter.
                adapter.items.addAll(data)
                adapter.notifyDataSetChanged()
            }
            19 -> {
                (target as (ArrayList<*>?, Boolean) -> Unit).invoke(con as ArrayList<*>, success)
            }
            20 -> {
                (target as (ArrayList<*>?, Boolean) -> Unit).invoke(con as ArrayList<*>, success)
            }
            28 -> { // KnowledgeFragment
                val con = con as KnowlModel
                val a = target as KnowledgeFragment
                a.swipeHelper.setLoadMoreEnabled(success)
                // pending holds the flag from the previous response. If it is true, this page is
                // appended. Otherwise the list is replaced. For example, the first response
                // arrives with pending false and replaces the list; if it returns true, the next
                // response is appended.
                if (a.pending) {
                    a.adapter.appendItems(con.items)
                } else {
                    if (con.items.isNullOrEmpty()) {
                        // An empty first page turns off load-more even though the line above may
                        // have just enabled it.
                        a.swipeHelper.setLoadMoreEnabled(false)
                        // When the stored visitor value is 1, the empty placeholder stays hidden
                        // even with no items. A missing value reads as -1, which shows the
                        // placeholder.
                        if (App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                                .getInt("visitor", -1) == 1
                        ) {
                            a.binding!!.studyEmpty.gone()
                        } else {
                            a.binding!!.studyEmpty.visible()
                        }
                    } else {
                        a.binding!!.studyEmpty.gone()
                    }
                    // The sentence words are assigned before setItems so that the adapter already
                    // holds them when the new items are set.
                    a.adapter.sentenceWords = con.sentence_words
                    a.adapter.setItems(con.items)
                }
                a.pending = success
            }
            6 -> { // CollectSearchActivity
                con as CollectIndex
                val a = target as CollectSearchActivity
                // Words come first and grammar after them, in one list; a null part is skipped.
                val con2 = ArrayList<LessonWordGrammarEntity>()
                con.words?.let { con2.addAll(it) }
                con.grammar?.let { con2.addAll(it) }
                val recyclerViewAdapter = a.adapter
                a.loadMoreWrapper.setLoadMoreEnabled(success)
                // hasMore comes from the previous response and works like pending in kind 28: true
                // appends this page, and false replaces the list.
                if (a.hasMore) {
                    recyclerViewAdapter.appendItems(con2)
                } else {
                    if (con2.isEmpty()) {
                        // An empty replacement disables load-more and overrides the value set from
                        // the flag above.
                        a.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    recyclerViewAdapter.resetItems(con2)
                }
                a.hasMore = success
                // Stops the pull-to-refresh spinner on every successful response of this kind.
                a.binding().listRefreshLayout.isRefreshing = false
            }
            else -> super.success(con, success, i)
        }
    }

    /**
     * Handles single-object results. Each kind casts con to its model, and unmatched kinds are
     * ignored rather than passed to the superclass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun success(con: Any?) {
        when (kind) {
            10 -> { // LoginTypeActivity
                val a = target as LoginTypeActivity
                // The trial's visitor is signed in as a login signs its user in (LoginBaseActivity.onLoginSuccess).
                AppSettings.saveUser(con as User)
                UserSync.currentUser = con
                a.postEvent(LoginEvent(true))
                // The guide screen is started before this activity finishes, so the new screen
                // replaces the login type screen.
                a.startActivityClass(GuideLoadingActivity::class.java, false)
                a.finish()
            }
            11 -> { // RegisterActivity auth methods
                val con2 = con as ArrayList<AuthMethod>
                val a = target as RegisterActivity
                // A "mobile" method reveals the phone option, and it is also selected when there
                // is no "email" method. For example, [mobile] shows phone and selects it; [mobile,
                // email] shows both and selects nothing; [email] shows only email.
                if (con2.find { it.type == "mobile" } != null) {
                    a.binding().usePhone.visible()
                    if (con2.find { it.type == "email" } == null) {
                        a.selectPhoneRegister()
                    }
                }
                con2.find { it.type == "email" }?.let {
                    a.binding().useEmail.visible()
                }
            }
            2 -> { // clock data
                (target as (UserClockBean?) -> Unit).invoke(con as UserClockBean)
            }
            9 -> { // LoginStartActivity
                val con = con as VisitorEntryModel
                // Login proceeds only when the response carries a visitor; otherwise nothing
                // happens here.
                con.visitor?.let { (target as LoginStartActivity).onLoginSuccess(it, "", false) }
            }
            12 -> { // UserDataActivity
                // Fills the profile screen from the User. It first reveals the header, pager and
                // top-bar icons, then branches on whether the uid is the signed-in user's own.
                con as User
                val a = target as UserDataActivity
                a.user = con
                a.binding().headLayout.visible()
                a.binding().viewPager.visible()
                a.binding().headAlphaView.visible()
                a.binding().topUserDataLayout.rightIconBlack.visible()
                a.binding().topBarLayout.rightIcon.visible()

                // The gift count appears only on the user's own profile. A null or non-numeric
                // gift_num is shown as 0.
                if (con.uid == AppSettings.uid) {
                    a.binding().userDataGiftNumView.text =
                        (con.gift_num?.toIntOrNull() ?: 0).formatCount()
                }

                // Another user's profile gets the "more" icon, their action menu and the bottom
                // button. Your own profile gets edit icons and, outside the special store channel,
                // the unread visit count. That count is hidden when it is null, empty or "0" after
                // trimming, so " 0 " stays hidden.
                if (con.uid != AppSettings.uid) {
                    a.binding().topBarLayout.rightIcon.setImageResource(R.mipmap.user_data_more_white)
                    a.showOtherUserActions(con)
                    a.binding().userInfoBottomBtn.visible()
                } else {
                    a.binding().topBarLayout.rightIcon.setImageResource(R.mipmap.user_data_edit_white)
                    a.binding().topUserDataLayout.rightIconBlack.setImageResource(R.mipmap.user_data_edit_black)
                    if (!StoreChannelUtil.isSpecialChannel() &&
                        con.unread_visit_num.isNullOrEmpty().not() &&
                        con.unread_visit_num?.trim() != "0"
                    ) {
                        a.binding().unreadVisitNumView.showText(con.unread_visit_num)
                    }
                }

                a.binding().headImageView.loadImageSizedDefault(con.background, 0, 6)
                a.binding().headImageView.setOnClickListener(UserDataActionListener(a, con, 0))
                // is_chao takes precedence: a user with both vip == 1 and is_chao == 1 shows only
                // the chao badge.
                a.binding().vipImage.setVisibleIf(con.vip == 1 && con.is_chao != 1)
                a.binding().chaoView.setVisibleIf(con.is_chao == 1)
                a.binding().avatar.loadUserAvatar(con.avatar)
                a.binding().avatar.setOnClickListener(UserDataActionListener(con, a))
                // The nationality flag is loaded only when an image is given; otherwise its view
                // is hidden.
                if (con.nationality_image.isNullOrEmpty().not()) {
                    a.binding().nationality.visible()
                    a.binding().nationality.loadImage(con.nationality_image, 0, 0)
                } else {
                    a.binding().nationality.gone()
                }
                a.nickname = con.nickname ?: ""
                a.binding().nickName.text = con.nickname
                a.binding().topUserDataLayout.nickNameView.text = con.nickname
                // A scrolling movement method lets a long introduction scroll inside its view.
                a.binding().introduceView.movementMethod = ScrollingMovementMethod.getInstance()
                a.showIntroduce(con.introduce)
                // Gender "1" shows the icon with its existing image, and "2" swaps the image
                // before showing it. Any other value leaves the icon untouched.
                when (con.gender) {
                    "1" -> a.binding().sexIcon.visible()
                    "2" -> {
                        a.binding().sexIcon.setImageResource(R.mipmap.talk_follow_sex2)
                        a.binding().sexIcon.visible()
                    }
                }
                // The ranking medal icon appears only when the medal has an icon and is not the
                // default one. The top icon below depends only on its own URL.
                if (con.treasure_medal?.rankingIcon.isNullOrEmpty().not() &&
                    con.treasure_medal?.is_default != 1
                ) {
                    a.binding().medalIcon.loadImage(con.treasure_medal?.rankingIcon, 0, 0)
                    a.binding().medalIcon.visible()
                }
                if (con.treasure_medal?.rankingTopIcon.isNullOrEmpty().not()) {
                    a.binding().medalTopIcon.loadImage(con.treasure_medal?.rankingTopIcon, 0, 0)
                    a.binding().medalTopIcon.visible()
                }
                a.binding().medalLayout.showMedals(con.uid, con.medals, false, 22)

                if (!TextUtils.isEmpty(con.level)) {
                    // The level and lesson are joined into one label. For example, level "3" and
                    // lesson "12" give "L3-12". The label is skipped when the level is empty.
                    a.binding().levelView.showText("L${con.level}-${con.lesson}")
                }
                // Missing follower, fan and like counts show as 0. The visit count also falls back
                // to 0 when it is not numeric.
                a.binding().followNumView.text = (con.followers ?: 0).toString()
                a.binding().followMeNumView.text = (con.fans ?: 0).toString()
                a.binding().zanNumView.text = (con.zan_num ?: 0).toString()
                a.binding().viewsNumView.text = (con.visit_num?.toIntOrNull() ?: 0).formatCount()
                a.binding().followNumLayout.setOnClickListener(UserDataActionListener(a, con, 2))
                a.binding().followMeNumLayout.setOnClickListener(UserDataActionListener(a, con, 3))

                // The same SwitchCallback instance serves both the cached-config path and the
                // network path below.
                val back = SwitchCallback(1, a, con)
                val appConfig = LauncherIconUtil.config
                // A cached config is used only while it is not flagged for refresh; otherwise the
                // same SwitchCallback is handed to the request callback, so both paths end in one
                // handler.
                if (appConfig != null && !LauncherIconUtil.configReady) {
                    back.invoke(appConfig)
                } else {
                    // No usable cached config: request it from the server
                    val configCallBack = ApiCallBack({ back.invoke(it) }, 0)
                    // The ApiCallBack is passed both to the request builder and to subscribe. Its
                    // result goes straight to back.invoke.
                    com.huawei.hms.adapter.PrefsHelper.subscribe(
                        com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, configCallBack, "/v1/user/app-config"),
                        configCallBack
                    )
                }
                // Posting queues the runnable on the header view's message queue, so it runs after
                // this method has finished filling the views.
                a.binding().headLayout.post(ActionRunnable(9, a, con))
            }
            3 -> { // CertificatesActivity
                con as ArrayList<Any>
                val a = target as CertificatesActivity
                a.intent.getBooleanExtra("isMy", true)
                val adapter = LevelCertificateAdapter(a, con)
                // The handler is attached after the adapter is built and before the adapter is set
                // on the RecyclerView.
                adapter.handler = MultiModeHandler(0, con, a)
                a.binding.value.recyclerView.adapter = adapter
            }
            4 -> { // ChineseTargetActivity
                con as ArrayList<Label>
                val a = target as ChineseTargetActivity
                // The label list is replaced, not merged. For each label whose name equals the
                // user's action_plan, its text is shown, so if several match, the last one wins.
                a.labels.clear()
                a.labels.addAll(con)
                a.labels.forEach {
                    if (it.name == a.user?.action_plan) {
                        a.binding().actionPlan.showText(it.label)
                    }
                }
            }
            5 -> { // CollectListActivity
                con as ArrayList<CollectEntity>
                val a = target as CollectListActivity
                a.binding.value.recyclerView.adapter = CollectListAdapter(a, con)
            }
            7 -> { // InviteActivity
                val con = con as InviteList
                val a = target as InviteActivity
                // A null vip_days shows as "0".
                a.binding().vipDayTotal.text = con.vip_days ?: "0"
                val message = con.message
                if (message != null) {
                    var content = message.content
                    // The key is wrapped in size and colour tags, and then every brace is stripped
                    // before the HTML is parsed. For example, content "got {7} days" with key
                    // "{7}" becomes "got <size><font color='#FD6A00'>7</font></size> days".
                    // HtmlSizeTagHandler handles the custom size tag.
                    if (!message.key.isNullOrEmpty()) {
                        content = message.content?.replace(
                            message.key.toString(),
                            "<size><font color='#FD6A00'>${message.key}</font></size>"
                        )
                    }
                    a.binding().messageView.text = Html.fromHtml(
                        content?.replace("{", "")?.replace("}", "") ?: "",
                        null,
                        HtmlSizeTagHandler(a, 20)
                    )
                }
                // An empty or null list only shows the empty message; rows are added only when
                // entries exist.
                if (con.list.isNullOrEmpty()) {
                    a.binding().emptyMessage.visible()
                } else {
                    con.list?.forEach {
                        // Entries without a target user add no row, yet inviteNumber below counts
                        // every entry in the list, including the skipped ones.
                        val targetUser = it.targetUser ?: return@forEach
                        val inviteLayout = a.binding().inviteLayout
                        val itemBinding = InviteUserBinding.inflate(
                            LayoutInflater.from(inviteLayout.context), inviteLayout, false
                        )
                        inviteLayout.addView(itemBinding.root)
                        itemBinding.avatar.loadUserAvatar(targetUser.avatar)
                        itemBinding.nickName.text = targetUser.nickname ?: ""
                        itemBinding.time.text = it.created_time ?: ""
                        // Each row opens the invited user through ClickDispatchListener kind 15.
                        itemBinding.root.setOnClickListener(ClickDispatchListener(15, a, targetUser))
                    }
                    a.binding().inviteNumber.text = (con.list?.size ?: 0).toString()
                }
                // The marquee flips through one row per entry every 3000 ms. The format arguments
                // are, in order, the inviter's nickname, the invitee's nickname and the VIP days,
                // each blank when missing.
                if (con.otherList.isNullOrEmpty().not()) {
                    a.binding().marqueeView.visible()
                    val marqueeView = a.binding().marqueeView
                    marqueeView.setFlipInterval(3000)
                    val otherMessage = a.getString(R.string.invite_other_message)
                    con.otherList?.forEach {
                        val targetUser = it.targetUser ?: return@forEach
                        val otherBinding = InviteUserOtherBinding.inflate(
                            LayoutInflater.from(marqueeView.context), marqueeView, false
                        )
                        marqueeView.addView(otherBinding.root)
                        otherBinding.otherAvatar.loadUserAvatar(targetUser.avatar)
                        otherBinding.otherMessage.text = String.format(
                            otherMessage,
                            it.user?.nickname ?: "",
                            targetUser.nickname ?: "",
                            it.vip_day ?: ""
                        )
                    }
                }
            }
            8 -> { // LoginAuthorizeActivity
                val authorized = con as UserAuthorized
                val a = target as LoginAuthorizeActivity
                // Any code other than 1 is treated as a failure and shows the same error state as
                // error() for kind 8.
                if (authorized.code != 1) {
                    a.binding().message.text = a.getString(R.string.login_authorize_msg_error)
                    a.binding().ok.gone()
                    a.binding().cancel.gone()
                } else {
                    authorized.message?.let { a.toast(it) }
                    // The redirect URI opens only if some activity can handle the VIEW intent. The
                    // screen finishes either way.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(a.redirectUri))
                    if (intent.resolveActivity(a.packageManager) != null) {
                        a.startActivity(intent)
                    }
                    a.finish()
                }
            }
            13 -> { // CoinFragment exchange
                (target as CoinFragment).showExchangeResult(con as ExchangeSuccessModel, true)
            }
            // The cast checks that the result is a list before the callback receives it.
            14 -> {
                con as ArrayList<*>
                (target as (ArrayList<*>?) -> Unit).invoke(con)
            }
            15 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(con as ArrayList<*>)
            }
            16 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(con as ArrayList<*>)
            }
            17 -> { // content data
                (target as (ContentData?) -> Unit).invoke(con as ContentData)
            }
            18 -> {
                (target as (ArrayList<*>?) -> Unit).invoke(con as ArrayList<*>)
            }
            21 -> { // withdrawal channels
                (target as (WithdrawalChannelModel?) -> Unit).invoke(con as WithdrawalChannelModel)
            }
            22 -> { // withdrawal rule
                con as WithdrawalRule
                // The rule is stored in WithdrawalRuleHolder before the callback runs, so code
                // started by the callback already finds it there.
                WithdrawalRuleHolder.rule = con
                (target as (WithdrawalRule?) -> Unit).invoke(con)
            }
            25 -> { // KnowledgeMainActivity
                val a = target as KnowledgeMainActivity
                val data = con as ArrayList<Any>
                // A new adapter is built for every response and replaces the previous list.
                a.binding().knowledgeRecyclerView.adapter = ReviewMultiTypeAdapter(data)
            }
            24 -> { // RankingSuperActivity
                val model = con as RankingTopUsersModel
                val a = target as RankingSuperActivity
                model.preSort
                // A null nowSort becomes 0, and 0 hides the user's own row entirely.
                val sort = model.nowSort ?: 0
                a.mySort = sort

                if (a.mySort == 0) {
                    a.binding().meLayout.gone()
                } else {
                    a.binding().meLayout.visible()
                    model.user?.let {
                        a.binding().myExpIcon.setImageResource(R.mipmap.icon_ranking_exp_super)
                        a.binding().myExpNum.text = "${it.points ?: 0}"
                    }
                    // The user's name and avatar come from the nested user. The avatar is loaded
                    // only when its URL is non-empty.
                    model.user?.user?.let {
                        a.binding().myName.text = it.nickname
                        if (it.avatar.isNullOrEmpty().not()) {
                            a.binding().myAvatar.loadImage(it.avatar, 0, 0)
                        }
                    }
                    // Both change views are hidden first and shown again only when a diff is
                    // present, so a previous response's diff does not linger.
                    a.binding().levelChangeDes.gone()
                    a.binding().levelChangeImg.gone()
                    model.diff?.let {
                        a.binding().levelChangeDes.visible()
                        a.binding().levelChangeImg.visible()
                        var str = it.content
                        // Each key in the content is replaced by a colored, size-tagged copy with
                        // its braces removed. For example, key "{3}" with color "#FF0000" becomes
                        // "<font color='#FF0000'><size>3</size></font>". Text outside the key
                        // keeps its braces.
                        it.keys?.also { keys ->
                            str = str?.replace(
                                "${keys.key}",
                                "<font color='${keys.color}'><size>${
                                    keys.key?.replace("{", "")?.replace("}", "")
                                }</size></font>"
                            )
                        }
                        a.binding().levelChangeDes.text = Html.fromHtml(str)
                        // States other than "up" and "down" leave the arrow image unchanged.
                        when (it.state) {
                            "up" -> a.binding().levelChangeImg.setImageResource(R.mipmap.icon_ranking_up)
                            "down" -> a.binding().levelChangeImg.setImageResource(R.mipmap.icon_ranking_down)
                        }
                    }
                    // Ranks 1 to 3 use medal images, and any other rank shows its number in the
                    // default unit color.
                    when (a.mySort) {
                        1 -> {
                            a.binding().myLevelNum.gone()
                            a.binding().myLevelImg.visible()
                            a.binding().myLevelImg.setImageResource(R.mipmap.ranking_1)
                        }
                        2 -> {
                            a.binding().myLevelNum.gone()
                            a.binding().myLevelImg.visible()
                            a.binding().myLevelImg.setImageResource(R.mipmap.ranking_2)
                        }
                        3 -> {
                            a.binding().myLevelNum.gone()
                            a.binding().myLevelImg.visible()
                            a.binding().myLevelImg.setImageResource(R.mipmap.ranking_3)
                        }
                        else -> {
                            a.binding().myLevelNum.visible()
                            a.binding().myLevelNum.text = "${a.mySort}"
                            a.binding().myLevelImg.gone()
                            a.binding().myLevelNum.setTextColorRes(R.color.vip_txt_unit_default)
                        }
                    }
                }
                // Each entry inflates a row and appends it to contentLayout; rows from earlier
                // responses are not removed here. Positions 0 to 2 get the medal images, and later
                // rows show index + 1, so index 3 is labelled "4".
                model.list.forEachIndexed { index, it ->
                    val item = AdapterRankingItemV2Binding.inflate(
                        LayoutInflater.from(a.binding().contentLayout.context),
                        a.binding().contentLayout, false
                    )
                    when (index) {
                        0 -> {
                            item.levelNum.gone()
                            item.levelImg.visible()
                            item.levelImg.setImageResource(R.mipmap.ranking_1)
                        }
                        1 -> {
                            item.levelNum.gone()
                            item.levelImg.visible()
                            item.levelImg.setImageResource(R.mipmap.ranking_2)
                        }
                        2 -> {
                            item.levelNum.gone()
                            item.levelImg.visible()
                            item.levelImg.setImageResource(R.mipmap.ranking_3)
                        }
                        else -> {
                            item.levelNum.visible()
                            item.levelNum.text = "${index + 1}"
                            // The ranking font is loaded from assets again for every numbered row.
                            item.levelNum.typeface = Typeface.createFromAsset(a.assets, "fonts/RankingNum.ttf")
                            item.levelImg.gone()
                            item.levelNum.setTextColorRes(R.color.vip_txt_unit_default)
                        }
                    }
                    item.name.text = it.user?.nickname
                    item.avatar.loadUserAvatar(it.user?.avatar)
                    if (it.user?.nationality_image.isNullOrEmpty()) {
                        item.nationality.gone()
                    } else {
                        item.nationality.visible()
                        item.nationality.loadImage(it.user?.nationality_image, 0, 0)
                    }
                    item.expNum.text = "${it.points}"
                    item.expIcon.setImageResource(R.mipmap.icon_ranking_exp_super)
                    item.root.setOnClickListener(ActionClickListener(
                        2, a, it
                    ))
                    // A chao user shows only the chao badge, a VIP user only the VIP badge, and
                    // other users neither.
                    if (it.user?.is_chao == 1) {
                        item.chaoView.visible()
                        item.vip.gone()
                    } else if (it.user?.vip == 1) {
                        item.vip.visible()
                        item.chaoView.gone()
                    } else {
                        item.vip.gone()
                        item.chaoView.gone()
                    }
                    item.medalView.showMedals(it.user?.uid ?: "", it.user?.medals, width = 20)
                    // Highlight the current user's own row
                    if (it.user?.uid == (model.user?.uid ?: -1).toString()) {
                        // Night mode comes from the cached setting when it is set, otherwise from
                        // the stored preference, which defaults to false.
                        val isNight = AppSettings.nightModeCache
                            ?: App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                                .getBoolean("nightSwitch", false)
                        item.root.setBackgroundColor(
                            Color.parseColor(if (isNight) "#303132" else "#EFFBFF")
                        )
                    }
                    a.binding().contentLayout.addView(item.root)
                }
            }
            0 -> { // ReviewFragment
                val con = con as ReviewIndexModel
                val a = target as ReviewFragment
                // Materials are placed by position: index 0 fills the word card, 1 the grammar
                // card and 2 the sentence card. Any extra entries are ignored. The sentence
                // listener uses a different constructor argument order.
                con.material?.forEachIndexed { index, it ->
                    when (index) {
                        0 -> {
                            a.binding!!.layoutWord.visible()
                            a.binding!!.imageWord.loadImage(it.icon, 0, 0)
                            a.binding!!.titleWord.text = it.name
                            a.binding!!.layoutWord.setOnClickListener(ReviewMaterialClickListener(it, a, 0))
                        }
                        1 -> {
                            a.binding!!.layoutGrammar.visible()
                            a.binding!!.imageGrammar.loadImage(it.icon, 0, 0)
                            a.binding!!.titleGrammar.text = it.name
                            a.binding!!.layoutGrammar.setOnClickListener(ReviewMaterialClickListener(it, a, 1))
                        }
                        2 -> {
                            a.binding!!.layoutSentence.visible()
                            a.binding!!.imageSentence.loadImage(it.icon, 0, 0)
                            a.binding!!.titleSentence.text = it.name
                            a.binding!!.layoutSentence.setOnClickListener(ReviewMaterialClickListener(a, it))
                        }
                    }
                }
                // Earlier lesson rows are cleared first, so a repeated response replaces the list
                // rather than adding to it.
                a.binding!!.contentLayout.removeAllViews()
                a.binding!!.titleLayout.visible()
                // A null lesson list shows the empty state and disables load-more. An empty list
                // is handled the same way after the loop.
                if (con.lesson == null) {
                    a.binding!!.titleLayout.gone()
                    a.binding!!.emptyLayout.visible()
                    a.binding!!.refreshLayout.setEnableLoadMore(false)
                }
                // Every lesson added hides the empty layout and re-enables load-more, so a single
                // lesson is enough to leave the empty state.
                con.lesson?.forEach {
                    val contentLayout = a.binding!!.contentLayout
                    val courseItem = AdapterReviewItemCoureseBinding.inflate(
                        LayoutInflater.from(contentLayout.context),
                        contentLayout, false
                    )
                    contentLayout.addView(courseItem.root)
                    courseItem.title.text = "${it.location} ${it.title}"
                        .withRtlMark()
                    if (it.strategy == 1) {
                        courseItem.imageVip.visible()
                    }
                    // Lottie JSON is used when it is non-empty; otherwise the plain image is
                    // loaded.
                    if ((it.imageData?.svga_json?.length ?: 0) > 0) {
                        courseItem.svgaImageView.loadLottie(it.imageData?.svga_json ?: "")
                    } else {
                        courseItem.svgaImageView.loadImage(it.imageData?.image, 0, 0)
                    }
                    // A missing or invalid progress color makes parseColor throw. The screen's
                    // default color is used instead; for example, "" falls back to defaultColor.
                    courseItem.bgView.setBackgroundColor(
                        try {
                            Color.parseColor(it.imageData?.progressColor ?: "")
                        } catch (e: Exception) {
                            a.defaultColor.value
                        }
                    )
                    courseItem.startNow.setTextColor(
                        try {
                            Color.parseColor(it.imageData?.progressColor ?: "")
                        } catch (e: Exception) {
                            a.defaultColor.value
                        }
                    )
                    val isNight = AppSettings.nightModeCache
                        ?: App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                            .getBoolean("nightSwitch", false)
                    // The alpha overlay is shown only in night mode.
                    courseItem.imageAlpha.setVisibleIf(isNight)
                    courseItem.root.setOnClickListener(ClickDispatchListener(13, it, a))
                    a.binding!!.emptyLayout.gone()
                    a.binding!!.refreshLayout.setEnableLoadMore(true)
                }
                if (con.lesson?.isEmpty() == true) {
                    a.binding!!.refreshLayout.setEnableLoadMore(false)
                    a.binding!!.titleLayout.gone()
                    a.binding!!.emptyLayout.visible()
                }
            }
            26 -> { // KnowledgeSearchActivity
                con as KnowlSearchModel
                val a = target as KnowledgeSearchActivity
                // When both lists are null or empty, the empty view is shown and the method
                // returns before any adapter is built.
                if (con.words.isNullOrEmpty() && con.grammar.isNullOrEmpty()) {
                    a.binding().emptyView.visible()
                    a.binding().scrollView.gone()
                    return
                } else {
                    a.binding().emptyView.gone()
                    a.binding().scrollView.visible()
                    // Both lists are hidden first. Each is shown again only if its part is
                    // non-null, so a non-null but empty part still shows an empty list.
                    a.binding().recyclerViewWord.gone()
                    a.binding().recyclerViewGrammar.gone()
                }
                con.words?.let {
                    // The third argument is 0 for the word list and 1 for the grammar list; both
                    // take the knowl_type extra from the intent.
                    a.wordAdapter = KnowledgeAdapter(
                        a,
                        a.intent.extraString("knowl_type"),
                        0,
                        true
                    ).apply {
                        showLabel = false
                        setItems(it)
                    }
                    a.binding().recyclerViewWord.adapter = a.wordAdapter
                    a.binding().recyclerViewWord.visible()
                }
                con.grammar?.let {
                    a.grammarAdapter = KnowledgeAdapter(
                        a,
                        a.intent.extraString("knowl_type"),
                        1,
                        true
                    ).apply {
                        showLabel = false
                        setItems(it)
                    }
                    a.binding().recyclerViewGrammar.adapter = a.grammarAdapter
                    a.binding().recyclerViewGrammar.visible()
                }
            }
            27 -> { // ReviewListActivity
                con as ArrayList<CourseEntity>
                val a = target as ReviewListActivity
                // All lessons go to one pager adapter, which carries the screen's reviewFrom
                // value.
                val adapter = ReviewPagerAdapter(
                    a.supportFragmentManager,
                    a.intent.extraString("knowl_type"),
                    con
                )
                adapter.reviewFrom = a.reviewFrom
                a.binding().viewPager.adapter = adapter
                // Keeps up to 10 pages on each side of the current one alive in the pager.
                a.binding().viewPager.offscreenPageLimit = 10
                a.binding().slidingTabLayout.setCustomTabView(R.layout.tab_ranking, R.id.tab_ranking)
                a.binding().slidingTabLayout
                    .setSelectedIndicatorColors(ContextCompat.getColor(a, R.color.dy_theme))
                a.binding().slidingTabLayout
                    .setTabTextColors(R.color.dy_theme, R.color.dy_txt_l1)
                a.binding().slidingTabLayout.setSelectedIndicatorHeight(3)
                // The 5 dp indicator margin is converted to pixels for this device.
                a.binding().slidingTabLayout.setSelectedLineMargin(DensityUtils.dpToPx(a, 5))
                a.binding().slidingTabLayout.setViewPager(a.binding().viewPager)
            }
            1 -> { // offLineLevel
                // The list is cached as JSON under the "offLineLevel" key before the callback
                // runs. The callback's parameter is non-null, unlike the other list kinds.
                val con = con as ArrayList<*>
                DBCachePageUtil.saveOrReplaceCachePage(
                    "offLineLevel", "offLineLevel", con.toJson()
                )
                (target as (ArrayList<*>) -> Unit).invoke(con)
            }
            else -> {}
        }
    }
}
