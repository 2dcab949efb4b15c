/*
 * Shared base for the login screens: it starts password, verification-code, visitor and
 * third-party sign-ins (Google, Line, VK, Facebook, WeChat), builds each request through ApiClient
 * and passes the answer to a callback object built with this activity. Google, Line, VK and
 * Facebook identities come back through onActivityResult, and WeChat comes back through a
 * WXLoginEvent. Google, Line and VK identities go to bindThirdParty, and a finished login reaches
 * onLoginSuccess, which stores the user and picks the next screen. isSwipeBackEnabled doubles as
 * the in-flight flag, so a second request is dropped while it is set. codeSending and codeJob run
 * the 60-second countdown before another code can be asked for.
 */
package com.cylazo.me

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.adapter.PrefsHelper
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginResult
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.PinyinRequestCallback
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.SwitchCallback
import com.cylazo.event.AuthLoginEvent
import com.cylazo.event.LoginEvent
import com.cylazo.event.WXLoginEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEvent
import com.cylazo.guide.GuideLoadingActivity
import com.cylazo.guide.GuideUserInfoActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.main.util.Analytics
import com.cylazo.main.util.UserSync
import com.cylazo.model.User
import com.cylazo.util.AppSettings as AppPrefs
import app.clockwidget.ClockWidgetUpdater
import anim.HashUtil
import ui.ViewUtils
import stack.ActivityStack
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onCreate, onActivityResult and isAiCustomCreateActivity are final, so subclasses hook in only
 * through the open members and the fields set here.
 */
abstract class LoginBaseActivity : CylaZoBaseActivity() {

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun prepareMonkeyView(monkeyImageView: LottieAnimationView) {

        }

        @JvmStatic
        fun togglePasswordVisibility(editText: EditText, image: ImageView): Boolean {
            var seeing = false
            val inputType = editText.inputType
            when (inputType) {
                // 144: visible password variation, 128: hidden password variation, 1: text class
                128 + 16, 128 + 16 + 1->{
                    editText.inputType = 128 + 1
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    image.setImageResource(R.mipmap.pwd_hint)
                    // Setting the input type and transformation can move the caret, so it is put
                    // back at the end of the text.
                    editText.setSelection(editText.text.toString().length)
                }else -> {
                    editText.inputType = 128 + 16 + 1

                    editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    image.setImageResource(R.mipmap.pwd_show)
                    editText.setSelection(editText.text.toString().length)
                    seeing = true
                }
            }
            return seeing
        }
    }

    /**
     * The running countdown from getCodeTask; resetCodeButton cancels it.
     */
    var codeJob: Job? = null
    var codeSending = false

    var bindOnly = false
    var authLogin = false
    var fromGuide = false

    var enabled = true
    var checked = false

    var requesting = false

    /** Set once a verification code was sent (ProfileHttpCallBack); RegisterActivity needs it to sign up. */
    var codeSent = false

    /** Ends a signup request (LoginResultCallBack type 3): the captcha token it carried is spent. */
    fun afterRegisterRequest() {
        pendingAccount = ""
    }

    var lastClickTime = 0L
    /**
     * Rejects a tap that comes less than 200 ms after the last accepted one, and a rejected tap
     * does not move lastClickTime. Example: taps at 1000, 1150 and 1250 ms give true, false, true,
     * because the 1250 ms tap is measured against 1000.
     */
    val isClickAllowed: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 200) return false
            lastClickTime = currentTime
            return true
        }

    /**
     * Built on first use, once the activity exists as a Context, with the default sign-in options
     * plus the email scope.
     */
    val googleSignInClient by lazy {
        GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
    }

    /**
     * Asks /v1/user/config once; a call that comes while requesting is true returns without
     * sending.
     */
    fun requestUserConfig() {

        val callback = SwitchCallback(this, 7)

        if (requesting) return
        requesting = true
        val httpCallBack = SwitchedHttpCallBack(20, callback, this)
        val params = ApiClient.buildAuthParams(true)
        httpCallBack.setApi("/v1/user/config")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().getUserConfig(params)
        ApiClient.subscribeObservable(httpCallBack,call)

    }
    /**
     * Dismissed only when the screen is finishing or destroyed, so its message outlives normal
     * loading-dialog dismissals.
     */
    var loadingDialog3: Dialog? = null

    /**
     * Null when Facebook setup in onCreate threw; every later use goes through a null check.
     */
    var loginCallbackManager: CallbackManagerImpl? = null

    /**
     * Request codes that onActivityResult uses to tell the Google and Line results apart; any
     * other code goes to the VK branch.
     */
    val googleRequestCode = 9001
    val lineRequestCode = 9002
    val weixinAuthClient = "weixin"
    val facebookAuthClient = "facebook"

    /**
     * Cleared at the end of every onActivityResult.
     */
    var authClient = ""

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The config request is sent before super.onCreate runs, using only fields that need no
        // layout.
        requestUserConfig()
        fromGuide = intent.getBooleanExtra("isGuide", false)
        bindOnly = intent.getBooleanExtra("bind", false)
        authLogin = intent.getBooleanExtra("isAuthLogin", false)
        // Any exception from Facebook setup is printed and swallowed, so the screen still opens
        // without Facebook login.
        try {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(application)
            }
            // Kept as CallbackManagerImpl so onActivityResult and onDestroy can use the same
            // instance that was registered with LoginManager.
            loginCallbackManager = CallbackManager.Factory.create() as CallbackManagerImpl
            LoginManager.getInstance().registerCallback(loginCallbackManager, CallbackDispatcher(this, 9))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Every result passes through the Facebook manager first, whatever the request code,
            // before the own branches run.
            loginCallbackManager?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            googleRequestCode -> {
                // getResult throws ApiException for a failed or cancelled sign-in, which goes to
                // the catch below.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        // A missing display name, photo or email becomes an empty string, and
                        // bindThirdParty then leaves that field out of the request.
                        val name = if (!TextUtils.isEmpty(account.displayName)) account.displayName.toString() else ""
                        val avatar = if (account.photoUrl!=null&&!TextUtils.isEmpty(account.photoUrl.toString())) account.photoUrl.toString() else ""
                        val email = if (!TextUtils.isEmpty(account.email)) account.email.toString() else ""
                        bindThirdParty(googleAuthClient, account.id.toString(), name, avatar, email, fromPage)
                    }
                    else{
                        // A null account and an ApiException both report the failure through
                        // /v1/oauth/guide with the name "Google".
                        postOauthGuide("Google")
                    }
                } catch (e: ApiException) {
                    postOauthGuide("Google")
                    e.printStackTrace()
                }
            }
            lineRequestCode -> {
                val result: LineLoginResult
                // A missing intent or a missing result extra becomes an INTERNAL_ERROR result, so
                // the when below always has a response code to branch on.
                if (data == null) {
                    result = LineLoginResult(LineApiResponseCode.INTERNAL_ERROR,
                            LineApiError(-1, "Callback intent is null"))
                } else {
                    result = data.getParcelableExtra<LineLoginResult>("authentication_result")
                            ?: LineLoginResult(
                                    LineApiResponseCode.INTERNAL_ERROR,
                                    LineApiError(-1, "Authentication result is not found."))
                }
                val lineProfile = result.lineProfile
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        // A success without a profile or without a user id does nothing: no bind,
                        // no log.
                        if(lineProfile!=null&&!lineProfile.userId.isNullOrEmpty()) {

                            val userId = lineProfile.userId ?: ""
                            val displayName = lineProfile.displayName ?: ""
                            val avatar = lineProfile.pictureUrl?.toString() ?: ""
                            val loginType = lineAuthClient
                            bindThirdParty(loginType, userId, displayName, avatar, "", fromPage)
                        }

                    }
                    LineApiResponseCode.CANCEL -> {
                        logMessage(this, "ERROR LINE Login Canceled by user.")
                    }
                    else -> {
                        logMessage(this, "ERROR Login FAILED!")
                        logMessage(this, "ERROR ${result.errorData}")
                    }
                }
            }
            else -> {
                // VK results are matched by loginType, not by request code, so loginType must be
                // "VK" before the VK login is started or the result is ignored here.
                if (loginType == vkAuthClient) {
                    VK.onActivityResult(requestCode, resultCode, data, object : VKAuthCallback {
                        override fun onLogin(token: VKAccessToken) {
                            val loginType = vkAuthClient
                            // VK returns only the user id; name, avatar and email are sent empty
                            // and so are left out of the request.
                            bindThirdParty(loginType, token.userId.toString(), "", "", "", fromPage)
                        }
                        override fun onLoginFailed(errorCode: Int) {
                            logMessage(this, "vk onLoginFailed error:$errorCode")
                        }
                    })


                }
            }
        }
        authClient = ""
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
        try {
            // the message kept in loadingDialog3 stays for the learner to read; it goes with the screen
            if (isFinishing && loadingDialog3?.isShowing == true) {
                loadingDialog3?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        // Unlike dismissLoadingDialog, this dismisses loadingDialog3 whenever it is showing, since
        // the activity is going away.
        if (loadingDialog3?.isShowing == true) loadingDialog3?.dismiss()
        super.onDestroy()
        // The Facebook callback is unregistered so LoginManager no longer holds this destroyed
        // activity.
        loginCallbackManager?.let {
            try {
                val loginManager = LoginManager.getInstance()
                loginManager.unregisterCallback(it)
                loginCallbackManager = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        captchaClient?.destroy()
    }

    /**
     * Puts the label back, lets a new code be requested and stops any countdown still running.
     */
    fun resetCodeButton(textView: TextView) {
        textView.text = getString(R.string.get_code)
        codeSending = false
        codeJob?.cancel(null)
    }

    // Countdown shown on the code button while a new code cannot be requested
    private fun getCodeTask(textView: TextView) {
        // codeSending is set before the coroutine starts, so the guard in requestVerifyCode and
        // requestLoginCode blocks a second request at once.
        codeSending = true
        // Runs in lifecycleScope, so the countdown stops when the activity is destroyed.
        codeJob = lifecycleScope.launch {
            // Shows "60s" down to "1s", one step per second, then resets the button after about 60
            // seconds.
            for (second in 60 downTo 1) {
                textView.text = "${second}s"
                delay(1000)
            }
            resetCodeButton(textView)
        }
    }

    /**
     * The runtime subclass's simple name, for example "LoginActivity", sent as from_page with
     * third-party logins.
     */
    val fromPage: String by lazy {
        javaClass.simpleName
    }
    val googleAuthClient = "google"
    val lineAuthClient = "Line"
    val vkAuthClient = "VK"

    // The names the oauth and account clicks of LoginTypeActivity (ClickDispatchListener 16, 17) use.
    val typeGoogle: String get() = googleAuthClient
    val typeWechat: String get() = weixinAuthClient
    val typeFacebook: String get() = facebookAuthClient
    val typeLine: String get() = lineAuthClient
    val typeVk: String get() = vkAuthClient
    val typeNaver = "naver"
    /**
     * Reading this creates googleSignInClient if it does not exist yet, because lazyOf takes an
     * already computed value.
     */
    val googleClientLazy: Lazy<GoogleSignInClient> get() = lazyOf(googleSignInClient)
    var wechatRequestTime = 0L
    /**
     * Another name for bindOnly; both read and write the same field.
     */
    var isBinding: Boolean
        get() = bindOnly
        set(value) {
            bindOnly = value
        }
    /** A login request is in flight (kept in isSwipeBackEnabled, which ContentUserCallBack 1 clears). */
    @set:JvmName("setRequestingValue")
    var isRequesting: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            isSwipeBackEnabled = value
        }

    open fun onVerifyResult(result: String) {}

    var captchaClient: GTCaptcha4Client? = null
    var captchaVerified = false

     /**
      * Builds the captcha client only once per activity; later calls keep the first client and its
      * listeners.
      */
     fun initCaptcha() {
        if (captchaClient ==null) {
            captchaClient = GTCaptcha4Client.getClient(this)
            val lang = PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
            // Only a stored "zh" gives Chinese; any other value, for example "ja" or an empty
            // string, gives "en".
            val language = if (lang == "zh") "zh" else "en"
            val config = GTCaptcha4Config.Builder()
                .setDebug(false)
                .setLanguage(language)
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .build()
            captchaClient?.init("YOUR_GEETEST_CAPTCHA_ID", config)
            // Success and failure each get their own LoginCallbacks instance built with this
            // activity.
            captchaClient?.addOnSuccessListener(LoginCallbacks(this))
                    ?.addOnFailureListener(LoginCallbacks(this))
                    ?.addOnWebViewShowListener {
                    }
        }
    }

    fun verifyCaptcha() {
        // Runs the captcha at most once, because captchaVerified is set even when captchaClient is
        // still null; initCaptcha must therefore run first.
        if (!captchaVerified) {
            captchaClient?.verifyWithCaptcha()
            captchaVerified = true
        }
    }

    fun onLoginSuccess(user: User, account: String, loginByNotWeChat: Boolean) {
        // The user is stored and made current before LoginEvent is posted, so subscribers reading
        // the current user see the new one.
        AppPrefs.saveUser(user)
        UserSync.currentUser = user

        // The account is saved only after passing through ApiClient.xorText, not as typed.
        AppPrefs.putStringPref("loginAccountEncrypt", ApiClient.xorText(account))
        postEvent(LoginEvent(true))
        ClockWidgetUpdater.updateAllWidgets(this, user)
        val app = AppContextHolder.getApp()
        val referrerClient = InstallReferrerClient.newBuilder(app).build()
        // The install-referrer connection is ended as soon as setup finishes, without reading any
        // referrer data.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
        // The Adjust event is tracked for every non-WeChat login, and for a WeChat login only when
        // first_time is "1".
        if (loginByNotWeChat || user.first_time == "1") {
            Adjust.trackEvent(AdjustEvent("2sg564"))
        }
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)

        // The Crashlytics user id is set only when AppPrefs says a user is logged in; the uuid key
        // is set either way.
        if (AppPrefs.isLoggedIn()) crashlytics.setUserId(AppPrefs.getUid())

        crashlytics.setCustomKey("uuid", AppPrefs.getStringPref("local_uuid"))
        // A login from the guide, on any subclass except LoginActivity, goes to
        // GuideLoadingActivity when guide is 1 and otherwise to MainActivity with isGuide. It then
        // returns early, so the AMQP connection and Analytics.login below are skipped.
        if (fromGuide && this !is LoginActivity) {
            val bundle = Bundle()
            val guide_status = user.guide
            if (guide_status == 1) {

                ViewUtils.openActivity(this, GuideLoadingActivity::class.java, false)
            } else {
                bundle.putBoolean("isGuide", true)
                ViewUtils.openActivityWithBundle(this@LoginBaseActivity, MainActivity::class.java, bundle, 12)
            }
            finish()
            return
        }
        // After the guide case, exactly one branch runs: an auth login closes the login screens, a
        // normal login clears the whole stack and opens the next screen, and a bind-only login
        // closes the login screens.
        if (authLogin) {
            postEvent(AuthLoginEvent())
            ActivityStack.finishActivity(LoginBaseActivity::class.java)
        }else if(!bindOnly) {
            ActivityStack.finishAllActivities()
            // A deep link that opened this screen is reopened as ACTION_VIEW instead of the
            // default next screen.
            if (intent.data!=null) {
                startActivity(Intent(Intent.ACTION_VIEW, intent.data))
            }
            else {
                val guided = AppPrefs.getIntPref(0, "user_guide")
                // The guide opens when the debugGuide flag is set or user_guide is 1; otherwise
                // MainActivity opens.
                if (AppPrefs.getBooleanPref("debugGuide", false) || guided == 1) {
                    val bundle = Bundle()
                    bundle.putBoolean("isGuide", true)
                    ViewUtils.openActivityWithBundle(this@LoginBaseActivity, GuideUserInfoActivity::class.java, bundle, 12)
                }
                else {
                    ViewUtils.openActivity(this, MainActivity::class.java, false)
                }
            }
        }
        else {
            ActivityStack.finishActivity(LoginBaseActivity::class.java)
        }

        // Reached by every path except the guide case, using the uid just saved through AppPrefs.
        AppContextHolder.getApp().startConnectAMQP(AppPrefs.getUid())
        Analytics.login(user.uid)

    }

    /**
     * Trims first, so a field holding only spaces counts as empty; returns true at the first empty
     * field.
     */
    fun hasEmptyField(vararg vs: TextView): Boolean {
        for (f in vs) if (f.text.toString().trim().isEmpty()) return true
        return false
    }
    /**
     * Does not trim, so spaces count as a password; the hint toast is shown once, for the first
     * empty field.
     */
    fun hasEmptyPassword(vararg vs: TextView): Boolean {
        for (f in vs) if (f.text.toString().isEmpty()) {
            ViewUtils.showToast(this, R.string.hint_password)
            return true
        }
        return false
    }

    var loginType = "login"
    var pendingAccount: String = ""
    fun loginWithPassword(account: String, password: String, gt: String?) {
        // isSwipeBackEnabled acts as the in-flight flag, so a tap while a login is pending is
        // dropped.
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        showLoadingDialog()
        // The callback gets gt as an empty string when it is null, while the request sends gt only
        // when it is non-empty.
        val httpCallBack = PinyinRequestCallback(this@LoginBaseActivity, account, password, gt ?: "")
        val params = ApiClient.buildBaseParams(true)
        params["account"] = account
        params["password"] = password
        if (!gt.isNullOrEmpty()) params["gt"] = gt
        httpCallBack.setApi("/v5/user/login")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().loginUser(params)
        ApiClient.subscribeObservable(httpCallBack,call)
    }

    /**
     * Unlike the password and code requests, this has no in-flight guard, so each call sends a new
     * bind request.
     */
    fun bindThirdParty(authClient: String, id: String, nickname: String, avatar: String, email: String, from_page: String) {
        showLoadingDialog()
        val httpCallBack=LoginResultCallBack(this@LoginBaseActivity, authClient, 1)
        val params = ApiClient.buildAuthParams(true)
        params["authclient"] = authClient
        params["id"] = id
        params["from_page"] = from_page
        // Seconds since the epoch, for example 1234567 ms gives "1234"; the same string goes into
        // the sign below.
        val time = (System.currentTimeMillis() / 1000).toString()
        params["time"] = time
        if (!TextUtils.isEmpty(nickname)) params["nickname"] = nickname
        if (!TextUtils.isEmpty(avatar)) params["avatar"] = avatar
        if (!TextUtils.isEmpty(email)) params["email"] = email
        // The sign covers authClient, id, nickname, avatar, email, time and a fixed suffix, in
        // that order. Empty fields add nothing to the string, matching the fields left out of
        // params.
        val sign = HashUtil.hash(StringBuilder().apply {
            append(authClient).append(id).append(nickname).append(avatar).append(email)
            append(time).append("YOUR_SIGN_SECRET")
        }.toString())
        // sign is set before ApiClient.signParams, so the general signing step sees it as an
        // ordinary field.
        params["sign"] = sign
        httpCallBack.setApi("/v5/user/bind")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().bindUser(params)
        ApiClient.subscribeObservable(httpCallBack,call)
    }

    fun postOauthGuide(name: String) {
        // Sent without a loading dialog or guard; its answer goes to ContentUserCallBack with type
        // 0.
        val httpCallBack=ContentUserCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        httpCallBack.setApi("/v1/oauth/guide")
        params["name"] = name
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().oauthGuide(params)
        ApiClient.subscribeObservable(httpCallBack,call)
    }

    fun requestVerifyCode(account: String, type: String, intl: String?, gt: String?, textView: TextView) {
        // Blocked while another request is in flight or while a countdown is still running.
        if (isSwipeBackEnabled||codeSending) return
        isSwipeBackEnabled=true
        // The countdown starts before the request is sent, so the button counts down even while
        // the answer is pending.
        getCodeTask(textView)
        val httpCallBack=ProfileHttpCallBack(this, textView, 1)
        val params = ApiClient.buildBaseParams(true)
        params["account"] = account
        params["type"] = type
        if (!gt.isNullOrEmpty()) params["gt"] = gt
        // intl is sent only when non-empty, the same test requestLoginCode makes with
        // isNullOrEmpty.
        if (intl != null && intl.length > 0) params["intl"] = intl
        httpCallBack.setApi("/v1/user/code")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().sendUserCode(params)
        ApiClient.subscribeObservable(httpCallBack,call)
    }

    /**
     * Unlike requestVerifyCode, this shows the loading dialog, may send no account, and builds its
     * params with buildAuthParams.
     */
    fun requestLoginCode(account: String?, type: String, intl: String?, gt: String?, textView: TextView) {
        if (isSwipeBackEnabled||codeSending) return
        isSwipeBackEnabled=true
        showLoadingDialog()
        getCodeTask(textView)
        val httpCallBack=ProfileHttpCallBack(this, textView, 0)

        val params = ApiClient.buildAuthParams(true)
        if (!account.isNullOrEmpty()) params["account"] = account
        params["type"] = type
        if (!gt.isNullOrEmpty()) params["gt"] = gt
        if (!intl.isNullOrEmpty()) params["intl"] = intl
        httpCallBack.setApi("/v2/talk/code")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().sendTalkCode(params)
        ApiClient.subscribeObservable(httpCallBack,call)
    }

    final override fun isAiCustomCreateActivity(): Boolean {
        return true
    }

    fun createVisitor(gt: String?) {
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled=true
        showLoadingDialog()
        // The cast means this may be called only on a LoginStartActivity; on any other subclass it
        // throws ClassCastException after isSwipeBackEnabled is already set.
        val httpCallBack= TaggedCallBack((this as LoginStartActivity), 9)

        val params = ApiClient.buildAuthParams(true)
        if (!gt.isNullOrEmpty()) params["gt"] = gt
        httpCallBack.setApi("/v2/visitor/create")
        ApiClient.signParams(params)
        httpCallBack.setParamsLog(params)
        val call = ApiClient.getApiInterface().createVisitor(params)
        ApiClient.subscribeObservable(httpCallBack,call)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLogin) {
            finish()
        }
    }


    /**
     * Tag that a WeChat login request carries; only a WXLoginEvent with the same tag is handled by
     * this instance.
     */
    var weixinTag=0L
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WXLoginEvent) {
        // Events with another tag are ignored, so another open login screen does not act on this
        // screen's WeChat code.
        if (event.weixinTag==weixinTag) {
            val code = event.code
            showLoadingDialog()
            val httpCallBack = LoginResultCallBack(this@LoginBaseActivity, weixinAuthClient, 0)
            val params = ApiClient.buildAuthParams(true)
            params["authclient"] = weixinAuthClient
            params["code"] = code
            params["from_page"] = fromPage
            val time = (System.currentTimeMillis() / 1000).toString()
            params["time"] = time
            // A missing uuid is treated as an empty string, so state is then built from the time
            // and suffix alone.
            val uuid = PrefsHelper.getString(0, "CylaZo", "local_uuid", "")
            val sign = HashUtil.hash(uuid.orEmpty() + time + "YOUR_SIGN_SECRET")
            params["state"] = sign
            httpCallBack.setApi("/v5/user/auth")
            ApiClient.signParams(params)
            httpCallBack.setParamsLog(params)
            val call = ApiClient.getApiInterface().userAuth(params)
            ApiClient.subscribeObservable(httpCallBack,call)

        }
    }


    /** A third-party login ([platform], e.g. "Facebook") failed: the loading dialog closes and the failure is logged. */
    fun loginFailed(platform: String) {
        // Only the dialog closes; isSwipeBackEnabled and other flags are left as they are.
        dismissLoadingDialog()
        logMessage(this, "$platform login failed")
    }

    /** A third-party account answered ([type], its id, name, picture, email): it is bound and signed in, as from [extra]. */
    fun socialLogin(type: String, id: String, name: String, image: String, email: String, extra: String) =
        bindThirdParty(type, id, name, image, email, extra)

    /** Where the login was opened from (sent with a third-party login). */
    fun extraData(): String = fromPage
}
