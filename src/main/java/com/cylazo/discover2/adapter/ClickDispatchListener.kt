/*
 * Handles a click in one of many ways, chosen by an integer type code. Each case casts the stored
 * holder and item to the types it expects, then acts on them: it may call an adapter callback,
 * open a screen through a route URI or extras, send a signed API request, start a third-party
 * login, show a dialog, or animate a list row. The type, holder and item are fixed when the
 * listener is built and are only read on each click. Each case expects a particular pair of holder
 * and item types, so a type code that does not match them fails when the view is tapped.
 */
package com.cylazo.discover2.adapter

import stack.ActivityStack
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding2.DialogExchangeCoinBinding
import app.binding2.PurchaseHistoryBinding
import clickguard.ClickGuard
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.jalvemex.library.base.BaseActivity as LibraryBaseActivity
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.nhn.android.naverlogin.OAuthLogin
import com.cylazo.R
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.MyBaseActivity
import com.cylazo.base.WxApiHolder
import com.cylazo.course.StartActivity
import com.cylazo.course.UserListActivity
import com.cylazo.course.fragment.WriteDialogFragment
import com.cylazo.course.template.ContextAction
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.discover2.model.Discover2HomeModule
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.ecnu.adapter.ECNULevelAdapter
import com.cylazo.encourage.EncourageActivity
import com.cylazo.encourage.RuleCallBack
import com.cylazo.event.SwitchDiscoverLevelEvent
import com.cylazo.ext.ActionLog
import com.cylazo.ext.AppUtils
import com.cylazo.ext.postEvent
import com.cylazo.me.LoginStartActivity
import com.cylazo.ext.ActivityExt
import com.cylazo.ext.LoginState
import com.cylazo.lottery.LotteryContactActivity
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.lottery.adapter.LotteryListAdapter
import com.cylazo.main.LevelListActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.adapter.LevelDrawerAdapter
import com.cylazo.main.adapter.MainListAdapter
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.me.ActionPlanActivity
import com.cylazo.me.InviteActivity
import com.cylazo.me.LoginCallBack
import com.cylazo.me.LoginTypeActivity
import com.cylazo.me.NaverLoginHandler
import com.cylazo.me.UserDataActivity
import com.cylazo.me.adapter.BlockUserCallback
import com.cylazo.me.adapter.BlackListAdapter
import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.fragment.GiftRecordSelect
import com.cylazo.me.fragment.GiftFragmentCallback2
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.adapter.HeightAnimation
import com.cylazo.me.vip.adapter.PurchaseHistoryAdapter
import com.cylazo.me.vip.adapter.VipMultiTypeAdapter
import com.cylazo.me.vip.adapter.VipEvaluation2Adapter
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.me.vip.adapter.ExchangeGiftAdapter
import com.cylazo.me.vip.adapter.PayTypeAdapter
import com.cylazo.me.vip.adapter.PaymentModel
import com.cylazo.model.ClockActivity
import com.cylazo.model.DiscoverLevelItem
import com.cylazo.model.ExchangeItemModel
import com.cylazo.model.ExchangeModel
import com.cylazo.model.HomeMenuDynamic
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LevelIndexItem
import com.cylazo.model.LotteryPrizeItem
import com.cylazo.model.OauthData
import com.cylazo.model.ReviewLesson
import com.cylazo.model.TalkGiftRecord
import com.cylazo.model.TalkGiftWall
import com.cylazo.model.User
import com.cylazo.model.VipActivity
import com.cylazo.model.VipDetailAction
import com.cylazo.model.VipDetailEvaluationItem
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkWordActivity
import com.cylazo.talk.util.DialogButtonClick
import com.cylazo.talk.util.DialogDismissDispatcher as DialogDismissListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.DialogUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.ui.VKWebViewAuthActivity
import ui.ViewUtils
import kotlin.jvm.internal.Ref
import linelogin.LineLoginHelper
import linescope.LineScopes
import listeners.LevelItemClick
import params.VkLoginParams
import strutil.TextJoiner
import app.binding.PayActivityBase
import java.util.ArrayList
import java.util.HashSet

/**
 * Both operands are nullable, but every branch casts both with a plain `as`. A null holder or item
 * therefore throws ClassCastException or NullPointerException on click. Type values 0 to 28 have
 * their own cases. Any other value falls into the else branch, which expects a VipMultiTypeAdapter
 * and a VipDetailEvaluationItem.
 */
class ClickDispatchListener(
    val type: Int,
    val holder: Any?,
    val item: Any?
) : View.OnClickListener {

    /**
     * Builds a type-22 listener, with the adapter as holder and the exchange model as item, which
     * is the pairing the case-22 branch expects.
     */
    constructor(adapter: VipItemAdapter?, i: Int, model: ExchangeItemModel?) : this(22, adapter, model)

    /**
     * Only cases 6, 19 and 20 read v, and only for its context, plus the view itself in case 20.
     * Every other case gets its context from the holder or item.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A bare cast statement smart-casts the holder for the rest of the branch. The
                // local item that follows shadows the property with its cast type.
                holder as Discover2CourseAdapter
                val item = item as Discover2Course
                holder.onCourseClick.invoke(item)
            }
            1 -> {
                holder as Discover2ItemAdapter
                val item = item as Discover2Item
                holder.onItemClick.invoke(item)
            }

            2 -> {
                holder as Discover2HomeModuleAdapter

                val item = item as Discover2HomeModule
                holder.onModuleClick.invoke(item)
            }

            3 -> {
                holder as ECNULevelAdapter
                val item = item as DiscoverLevelItem

                // A null level is treated as "1" here, in the comparison below and in the new
                // course level, so all three steps use the same fallback.
                holder.selectedLevel = item.level ?: "1"

                val listener = holder.listener
                if (listener != null) {
                    val context = listener.owner as ECNUMainActivity
                    context.binding.drawerLayout.closeDrawer(Gravity.RIGHT)

                    // The request, reload and event only happen when the level really changes. For
                    // example, if courseLevel is "1" and the item's level is "3", courseLevel
                    // becomes "3", realLevel takes real_level (or "1"), and a switch-level request
                    // is sent. Tapping the current level only closes the drawer and redraws the
                    // list.
                    if (context.courseLevel != (item.level ?: "1")) {
                        context.courseLevel = item.level ?: "1"
                        context.realLevel = item.real_level ?: "1"
                        // The same request sequence appears in cases 4 and 17: build the auth
                        // params, add the fields, set the API path, sign, log the params, then
                        // subscribe. Signing runs after every field has been put, so the course id
                        // and level are already in the map when it is signed.
                        val call: HttpCallBack<*> = AppDataHttpCallBack(24)
                        val params = ApiClient.buildAuthParams(true)
                        params.put("course_id", context.courseId)
                        params.put("course_level", context.courseLevel)
                        call.setApi("/discover/course/switch-level")
                        ApiClient.signParams(params)
                        call.setParamsLog(params)
                        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().switchCourseLevel(params))
                        // The level info refresh, loading dialog and course reload run in the same
                        // click, right after the request is subscribed, not from its callback. The
                        // event then carries the new course id, level and real level to other
                        // listeners.
                        context.refreshLevelInfo(false)
                        context.showLoadingDialog()
                        context.loadCourse(false)
                        context.postEvent(
                            SwitchDiscoverLevelEvent(
                                context.courseId,
                                context.courseLevel,
                                context.realLevel
                            )
                        )

                    }

                }
                // Runs whether or not the listener exists or the level changed, so the list always
                // redraws with the new selectedLevel.
                holder.notifyDataSetChanged()
            }

            4 -> {
                holder as Ref.ObjectRef<*>
                val item = item as EncourageActivity
                // The holder is a Ref shared with RuleCallBack. When it already holds a rule
                // model, the dialog is shown straight away without a request. Otherwise the rule
                // is requested, and the same Ref and activity are handed to the callback.
                if (holder.element != null) {
                   val title = (holder.element as VipDetailRuleModel).title
                   val body = (holder.element as VipDetailRuleModel?)?.body
                    DialogUtil.showTuitionBackRuleDialog(item)
                } else {
                    val call: HttpCallBack<*> = RuleCallBack(holder, item)
                    val params = ApiClient.buildAuthParams(true)
                    call.setApi("/v1/tuition-back/rule")
                    ApiClient.signParams(params)
                    call.setParamsLog(params)
                    ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTuitionBackRule(params))
                }
            }

            5 -> {
                holder as ArrayList<*>
                val item = item as FragmentActivity
                val fragment = WriteDialogFragment()
                // The holder list goes into the arguments as a Serializable under "datas".
                // Together with the writeOnly flag, it decides what the dialog fragment shows.
                fragment.arguments = Bundle().apply {
                    putBoolean("writeOnly", true)
                    putSerializable("datas", holder)
                }
                // The fragment is shown on the item activity's supportFragmentManager with an
                // empty tag.
                fragment.show(item.supportFragmentManager, "")
            }

            6 -> {
                val holder = holder as String
                val item = item as String
                // One string, joined from the holder text, "participle" and the item text, serves
                // both as the logged action and as the URI that is routed.
                val event = TextJoiner.join(holder, "participle", item)
                ActivityExt.recordAction(ActionLog.INSTANCE, event)
                AppUtils.routeUriDefaultFrom(event, v.context, "修改翻译", null, 24)
            }

            7 -> {
                val holder = holder as LotteryPrizeItem
                val item = item as LotteryListAdapter
                val savedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "")
                // Opens the contact screen only when all three conditions hold: the prize belongs
                // to the stored uid, its status is "0", and a prize is attached. A missing stored
                // uid compares as an empty string, so it can only match an item whose uid is also
                // empty.
                if (holder.uid == (savedUid ?: "") && holder.status == "0" && holder.prize != null) {
                    val bundle = Bundle().apply {
                        putString("id", holder.id)
                        putSerializable("model", holder.prize)
                    }
                    // The record id and the prize model go to the contact screen as bundle extras.
                    ViewUtils.openActivityWithBundle(item.context, LotteryContactActivity::class.java, bundle, 12)
                }
            }

            8 -> {
                holder as MainListAdapter
                val item = item as LevelIndexItem
                val listener = holder.listener as LevelItemClick?
                if (listener != null) {
                    val context = listener.activity as LevelListActivity
                    // The pinyin check comes first, so an action that contains both "pinyin" and
                    // "study" logs only the pinyin event. A study item at level 2 logs
                    // "allLevel_click_Level_2". An action with neither word logs nothing.
                    if (item.action?.contains("pinyin") == true) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "allLevel_clik_pinyin")
                    } else if (item.action?.contains("study") == true) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "allLevel_click_Level_${item.level}")
                    }
                    // Items of type "dev" only show their title as a toast, and their action is
                    // never routed. A null or empty action on other items does nothing.
                    if (item.type == "dev") {
                        item.title?.let { ViewUtils.toast(context, it) }
                    } else {
                        if (!item.action.isNullOrEmpty()) {
                            AppUtils.routeUriDefaultFrom(
                                item.action.toString(),
                                context,
                                "等级列表",
                                "等级列表",
                                16
                            )
                        }
                    }
                }
            }

            9 -> {
                holder as LevelDrawerAdapter
                val item = item as LevelIndexItem
                // Works like case 8, but logs no analytics and runs inside the main screen's level
                // drawer.
                val callbacks = holder.levelListener
                if (callbacks != null) {
                    val context = callbacks.owner as MainActivity
                    if (item.type == "dev") {
                        item.title?.let { ViewUtils.toast(context, it) }
                    } else {
                        if (!item.action.isNullOrEmpty()) {
                            AppUtils.routeUriDefaultFrom(
                                item.action ?: "",
                                context,
                                "等级列表",
                                "等级列表",
                                16
                            )
                        }
                    }
                    // The left drawer closes after any tap that reaches this point, whether or not
                    // it routed, as long as the level listener is set.
                    context.binding.drawerLayout.closeDrawer(Gravity.LEFT)
                }


            }

            10 -> {
                holder as MainListAdapter
                val item = item as User
                val context = holder.context as Context
                // The analytics event depends on the screen that hosts the adapter. Any other host
                // logs nothing but still opens the profile, with the user's uid as "tid".
                if (context is MainActivity) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "home_course_classmates_photo")
                } else if (context is UserListActivity) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "classmatesList_click_photo")
                }
                ViewUtils.startActivityWithExtra(context, "tid", item.uid, UserDataActivity::class.java)
            }

            11 -> {
                holder as HomeMenuDynamic
                val item = item as MainV2Fragment
                // A null menu action is routed as an empty string. The fragment's context is used
                // as the source.
                AppUtils.routeUriDefaultFrom(holder.action ?: "", item.context, "", null, 24)
            }

            12 -> {
                holder as MeFragment
                val item = item as VipActivity
                holder.context?.let { androidx.datastore.preferences.AnalyticsTracker.logEvent(it, "my_vipAdvert") }
                // An activity_type of "2" marks the banner as a limited-time offer. Every other
                // value, including null, uses the non-limited label that is sent with the route.
                val itemName=if(item.activity_type=="2"){
                    "我的-限时特惠"
                }else{
                    "我的-非限时特惠"
                }
                AppUtils.routeUriDefaultFrom(item.action.toString(), holder.context, "我的", itemName, 16)
            }

            13 -> {
                holder as ReviewLesson
                val item = item as ReviewFragment
                // The lesson id is sent as a string, together with the tab source and the review
                // flag, which StartActivity reads.
                val bundle = Bundle().apply {
                    putString("lid", holder.lid.toString())
                    putString("reviewFrom", "tab")
                    putBoolean("isReview", true)
                }
                // A detached fragment has no context, so nothing opens.
                item.context?.let { ViewUtils.openActivityWithBundle(it, StartActivity::class.java, bundle, 12) }
            }

            14 -> {
                holder as ActionPlanActivity
                val item = item as ClockActivity
                // A stored visitor flag of 1 sends the user to login instead of the plan action. A
                // missing flag reads as -1 and is treated as a signed-in user.
                if (com.huawei.hms.adapter.PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                    ViewUtils.startActivity(holder, LoginStartActivity::class.java, false)
                } else {
                    AppUtils.routeUriDefaultFrom(item.action, holder, "目标和计划", "目标和计划", 16)
                }
            }

            15 -> {
                val item = item as User
                ViewUtils.startActivityWithExtra(holder as InviteActivity, "tid", item.uid, UserDataActivity::class.java)
            }

            16 -> {
                holder as LoginTypeActivity
                val item = item as OauthData
                // Each provider branch sets loginType to its matching constant before it launches,
                // so the activity knows which provider started the flow. An unknown or null type
                // does nothing.
                when (item.type) {
                    "google" -> {
                        holder.apply {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_google_login")
                            holder.loginType = holder.typeGoogle
                            // The Google client comes from the activity's lazy property. If it or
                            // its sign-in intent is null, nothing is launched.
                            val mGoogleSignInClient: GoogleSignInClient? = holder.googleClientLazy.value
                            val signInIntent = mGoogleSignInClient?.signInIntent
                            if (signInIntent != null) {
                                startActivityForResult(signInIntent, googleRequestCode)
                            }
                        }

                    }
                    "wechat" -> {
                        holder.apply {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_wechat_login")
                            loginType = typeWechat
                            // The request time is stored both on the activity and in LoginState
                            // before the request is sent. If the WeChat API object is null, no
                            // request goes out but the times are still recorded.
                            wechatRequestTime = System.currentTimeMillis()
                            LoginState.lastWechatLoginTime = wechatRequestTime
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo"
                            req.state = "wx_CylaZo_login"
                            WxApiHolder.getInstance().api?.sendReq(req)
                        }

                    }
                    "vk" -> {
                        holder.apply {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_vk_longin")
                            loginType = typeVk
                            var appId = 0
                            val name = "com_vk_sdk_AppId"
                            // The VK app id is looked up by resource name at runtime. If the
                            // integer resource does not exist, getInteger throws, and the catch
                            // turns that into an app id of 0.
                            val resId = holder.resources.getIdentifier(name, "integer", holder.packageName)
                            appId = try {
                                holder.resources.getInteger(resId)
                            } catch (e: Exception) {
                                0
                            }
                            val scopes = arrayListOf(VKScope.WALL, VKScope.PHOTOS)
                            val vkParams = VkLoginParams(appId, scopes)
                            val _scope = vkParams.scopes as HashSet<VKScope>

                            var useWebView = true
                            // getPackageInfo throws when the official VK app is not installed. The
                            // catch turns that into null, so this flag is true exactly when the
                            // app is absent.
                            val noOfficialVKInstalled = try {
                                holder.packageManager.getPackageInfo(
                                    "com.vkontakte.android",
                                    PackageManager.GET_ACTIVITIES
                                )
                            } catch (e: Throwable) {
                                null
                            } == null
                            if (!noOfficialVKInstalled) {
                                val officialLoginResolve = holder.packageManager?.queryIntentActivities(
                                    Intent("com.vkontakte.android.action.SDK_AUTH"),
                                    PackageManager.MATCH_DEFAULT_ONLY
                                )
                                // Even when the app is installed, it is only used if some activity
                                // resolves the SDK_AUTH action. Otherwise the code falls through
                                // to the web view.
                                val validScopes =
                                    officialLoginResolve != null && officialLoginResolve.any()
                                if (validScopes) {
                                    val intent = Intent("com.vkontakte.android.action.SDK_AUTH", null)
                                    intent.setPackage("com.vkontakte.android")
                                    val extras = Bundle()

                                    extras.putInt("client_id", appId)
                                    extras.putBoolean("revoke", true)
                                    // Scope enum values from the params are joined with commas
                                    // into the "scope" extra, and revoke is set to true.
                                    extras.putString("scope",
                                        _scope.joinToString(",")
                                    )
                                    intent.putExtras(extras)
                                    // The app path and the web view path both use request code
                                    // 282, so their results come back through the same request
                                    // code.
                                    startActivityForResult(intent, 282)
                                    useWebView = false
                                }
                            }

                            // Web authorization when the VK app can't take the request
                            if (useWebView) {
                                val intent = Intent(holder, VKWebViewAuthActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("vk_app_id", vkParams.appId)
                                val _scope_str_arr = arrayListOf<String>()
                                // The web view path passes scope names as strings, not as the
                                // comma-joined form the app path uses.
                                for (s in _scope) {
                                    _scope_str_arr.add(s.name)
                                }
                                bundle.putStringArrayList("vk_app_scope", ArrayList<String>(_scope_str_arr))
                                intent.putExtra("vk_auth_params", bundle)
                                startActivityForResult(intent, 282)
                            }
                        }

                    }
                    "line" -> {
                        holder.apply {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_line_login")
                            loginType = typeLine
                            val paramsBuilder = com.linecorp.linesdk.auth.a_2()
                            paramsBuilder.a = listOf(LineScopes.defaultScope)
                            val authParams = LineAuthenticationParams(paramsBuilder)
                            val lineAuthLoginConfig = LineAuthenticationConfig(
                                androidx.compose.foundation.lazy.LineChannelConfig("LINE_CHANNEL_ID")
                            )
                            // The login intent is built from the channel config and the auth
                            // params, which carry the default LINE scope. It is started with the
                            // activity's lineRequestCode.
                            val loginIntent = LineLoginHelper.getLoginIntent(holder, lineAuthLoginConfig, authParams)
                            startActivityForResult(loginIntent, lineRequestCode)
                        }

                    }
                    "naver" -> {
                        holder.apply {
                            loginType = typeNaver
                            val mOAuthLoginInstance = OAuthLogin.getInstance()
                            mOAuthLoginInstance.showDevelopersLog(false)
                            // The Naver instance is initialised with the activity, client values
                            // and an app name before the OAuth activity starts. NaverLoginHandler
                            // receives both the activity and the instance. Unlike the other
                            // providers, this branch logs no analytics event.
                            mOAuthLoginInstance.init(
                                holder,
                                "NAVER_CLIENT_ID",
                                "NAVER_CLIENT_SECRET",
                                "ExampleApp"
                            )
                            mOAuthLoginInstance.startOauthLoginActivity(holder,
                                NaverLoginHandler(holder, mOAuthLoginInstance)
                            )
                        }

                    }
                    "facebook" -> {
                        holder.apply {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_fb_login")
                            loginType = typeFacebook
                            // Asks Facebook for only the public_profile and email read
                            // permissions.
                            LoginManager.getInstance().logInWithReadPermissions(holder, listOf("public_profile", "email"))
                        }

                    }
                    else -> {}
                }

            }

            17 -> {
                holder as LoginTypeActivity
                val item = item as User
                // isBinding is cleared first, so the whole login below runs with binding off.
                holder.isBinding = false
                androidx.datastore.preferences.AnalyticsTracker.logEvent(holder, "LR_L_unboundaccount_login")
                val accessToken = item.access_token
                // A user that already has an access token is logged in directly, with no request.
                if (!accessToken.isNullOrEmpty()) {
                    holder.onLoginSuccess(item, "", false)
                } else {
                    val _uid = item.uid
                    val _key = item.auth_key ?: ""
                    // isRequesting is set before the request is subscribed, so further taps while
                    // it is true send nothing. A null auth_key is sent as an empty string.
                    if (!holder.isRequesting) {
                        holder.isRequesting = true
                        holder.showLoadingDialog()
                        val r: HttpCallBack<*> = LoginCallBack(holder, 1)
                        val params = ApiClient.buildAuthParams(true)
                        params.put("auth_uid", _uid)
                        params.put("auth_key", _key)
                        r.setApi("/v5/user/auth-login")
                        ApiClient.signParams(params)
                        r.setParamsLog(params)
                        ApiClient.subscribeObservable(r, ApiClient.getApiInterface().loginAuthUser(params))
                    }
                }
            }

            18 -> {
                holder as UserDataActivity
                val item = item as String
                // Blocked while a talk topic or talk word screen is anywhere in the activity
                // stack: a toast explains why, and nothing is routed.
                if (ActivityStack.find(TalkTopicActivity::class.java) != null ||
                    ActivityStack.find(TalkWordActivity::class.java) != null
                ) {
                    ViewUtils.toast(holder, holder.getString(R.string.user_status_topic))
                    return
                }
                val _verified = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "verified", "")
                // Any stored verified value other than "1", including a missing one, shows the
                // verify dialog instead of routing.
                if (_verified != "1") {
                    DialogUtil.showVerifyDialog(holder, ContextAction(holder, 21))
                    return
                }
                AppUtils.routeUriDefaultFrom(item, holder, "online", null, 24)
            }

            19 -> {
                holder as BlackListAdapter
                val item = item as User
                // Removal from the blacklist only happens after confirmation. BlockUserCallback does
                // the work, with the adapter and user.
                TalkDialogs.showBlackConfirmDialog(
                    v.context, v.context.getString(R.string.black_user_out_msg),
                    v.context.getString(R.string.remove),
                    BlockUserCallback(holder, item, 0)::invoke
                )
            }

            20 -> {
                val item = item as CollectItemAdapter
                // Here the holder carries the entity and the item carries the adapter. Both, with
                // the view, go to ClickGuard.run along with the view's context.
                val index = holder as LessonWordGrammarEntity
                ClickGuard.run(v.context, "", androidx.compose.runtime.n_2(index, 17, item, v))
            }

            21 -> {
                holder as VipMultiTypeAdapter
                val item = item as VipDetailEvaluationItem
                val context = holder.owner as PayActivityBase
                // A null uid opens the profile with an empty "tid".
                ViewUtils.startActivityWithExtra(context, "tid", item.uid ?: "", UserDataActivity::class.java)
            }

            22 -> {
                val item = item as ExchangeItemModel
                // The holder can be either adapter type, since both expose exchangeHandler. Any
                // other holder type throws on the cast. With a null handler the click does
                // nothing.
                val handler = (if (holder is VipItemAdapter) holder.exchangeHandler else (holder as ExchangeGiftAdapter).exchangeHandler) as com.google.common.util.concurrent.c0_2?
                if (handler != null) {
                    val fragment = handler.b_3 as CoinFragment
                    // Items of type 2 open the share screen. Every other type goes through the
                    // visitor check and then the confirmation dialog.
                    if (item.type == 2) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(fragment, "redeemMonkeyCoins_shareNow")
                        fragment.context?.let {
                            ViewUtils.openActivity(it, LotteryShareActivity::class.java, false)
                        }
                    } else {
                        if (com.huawei.hms.adapter.PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                            fragment.context?.let { ViewUtils.startActivity(it, LoginStartActivity::class.java, false) }
                        } else {
                            item.day?.let {
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(fragment, "redeemMonkeyCoins_redeemNow_$it")
                            }
                            val context = handler.c as Context
                            // The coin count is put into the exchange message through
                            // String.format, so the string resource needs a matching placeholder.
                            val content = fragment.getString(R.string.exchange_message_content).format(item.coin)
                            val exchangeModel = handler.d as ExchangeModel
                            val back = androidx.camera.camera2.adapter.i_2(fragment, 5, exchangeModel, item)

                            // Bottom dialog asking to confirm the coin exchange
                            val inflater = LayoutInflater.from(context)
                            val binding = DialogExchangeCoinBinding.inflate(inflater, null, false)
                            val dialog = Dialog(context)
                            // The button listener and the dismiss listener receive the same IntRef
                            // instance, and the dismiss listener also receives the back callback
                            // built above.
                            val ref = Ref.IntRef()
                            dialog.setOnDismissListener(DialogDismissListener(2, back, ref))
                            ViewUtils.setTextValue(binding.dialogExchangeCoinContentView, content)
                            binding.dialogExchangeCoinBtn.setOnClickListener(DialogButtonClick(ref, dialog, 2))
                            val root = binding.root
                            DialogUtil.setupDialog(
                                context, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true
                            )
                            // The dialog only shows when the context is a LibraryBaseActivity that
                            // is not finishing or destroyed, which avoids adding a window to an
                            // activity that is going away. Any other context never shows it.
                            val activity: Activity? = context as? LibraryBaseActivity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                dialog.show()
                            }
                        }
                    }
                }
            }


            23 -> {
                holder as VipItemAdapter
                val item = item as TalkGiftRecord
                // The gift record goes to the selection callback, then the list redraws to show
                // the new selection.
                val fragment = holder.target as GiftRecordSelect
                fragment.invoke(item)
                holder.notifyDataSetChanged()
            }
            24 -> {
                holder as VipMultiTypeAdapter
                val item = item as TalkGiftWall
                // Same pattern as case 23, for a gift wall item and the owner's callback.
                val fragment = holder.owner as GiftFragmentCallback2
                fragment.invoke(item)
                holder.notifyDataSetChanged()
            }
            25 -> {
                holder as PayTypeAdapter
                val item = item as PaymentModel
                // With no host the click does nothing. Otherwise the host's dialog and the chosen
                // payment index are handed to its handler before the dialog is dismissed.
                holder.host?.let {
                    val index = item.index
                    val fragment = it.handler as androidx.compose.foundation.lazy.grid.q
                    val dlg = it.dialog as Dialog
                    fragment.g(dlg, index)
                    dlg.dismiss()
                }
            }

            26 -> {
                holder as PurchaseHistoryAdapter
                val item = item as PurchaseHistoryBinding
                // showDetails is cleared on every tap, even when the animation guard below skips
                // the rest.
                holder.showDetails = false
                val time = holder.duration
                // isSelected is set once an animation starts, and while it stays true further taps
                // start no new animation. A visibility of 0 is View.VISIBLE, so a visible content
                // view collapses from its measured height down to 0.
                if (!holder.isSelected) {
                    if (item.content.visibility == 0) {
                        val measuredHeight = item.content.measuredHeight
                        val a = HeightAnimation(item.content, holder, measuredHeight, 0)
                        a.duration = time.toLong()
                        item.content.startAnimation(a)
                        item.openView.setImageResource(R.mipmap.jt_bottom)
                    } else {
                        // The content is measured at its natural height for the row's width, then
                        // set to 0 and made visible so it can grow from nothing to that height.
                        val box = item.content.parent as View
                        // The width spec is the parent's width minus its horizontal padding. For
                        // example, a 1080 px parent with 32 px padding on each side measures the
                        // content at exactly 1016 px, with unconstrained height.
                        item.content.measure(View.MeasureSpec.makeMeasureSpec(box.width - box.paddingLeft - box.paddingRight, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        val measuredHeight = item.content.measuredHeight
                        val layoutParams = item.content.layoutParams
                        layoutParams.height = 0
                        ViewUtils.visible(item.content)

                        // Animates from 0 to the measured height over the holder's duration, and
                        // the arrow icon flips to the top image.
                        val a = HeightAnimation(item.content, holder, measuredHeight, 1)
                        a.duration = time.toLong()
                        item.content.startAnimation(a)
                        item.openView.setImageResource(R.mipmap.jt_top)
                    }
                    holder.isSelected = true
                }
            }
            27 -> {
                holder as VipDetailAction
                val item = item as VipMultiTypeAdapter
                val context = item.owner as Context
                // The action's name, when present, is logged as the event name. The route then
                // uses the action's title as its source.
                holder.name?.let {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, it)
                }
                AppUtils.routeUriDefaultFrom(holder.action.toString(), context as MyBaseActivity, holder.title.toString(), null, 24)
            }
            28 -> {
                holder as VipDetailEvaluationItem
                val item = item as VipEvaluation2Adapter
                // An evaluation with no uid cannot open a profile, so the click is ignored.
                if (holder.uid.isNullOrEmpty()) return
                ViewUtils.startActivityWithExtra(item.activity, "tid", holder.uid ?: "", UserDataActivity::class.java)
            }

            else -> {
                // Any type code not listed above lands here. It logs the bought-photo event and
                // opens the evaluator's profile, using an empty "tid" when uid is null.
                holder as VipMultiTypeAdapter
                val item = item as VipDetailEvaluationItem
                val context = holder.owner as VipDetailActivity
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "newVIP_bought_photo")
                ViewUtils.startActivityWithExtra(context, "tid", item.uid ?: "", UserDataActivity::class.java)
            }
        }
    }
}
