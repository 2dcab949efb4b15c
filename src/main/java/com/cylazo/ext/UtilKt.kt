/*
 * Provides top-level helpers for an Android app: mapping asset references to local files or remote
 * addresses, dispatching in-app deep links to screens and payment calls, capturing views as
 * bitmaps and writing them to disk, and formatting sizes, durations, counts and styled text.
 * resolveFilePath is the shared lookup behind resolvePath, url and extractCacheFiles. handleUri is
 * the single link dispatcher, and openPay reuses it with a fixed address. saveViewToFile hands its
 * decoded bitmap to saveToFile. The private oneDecimalFormat is the only top-level state, and
 * formatFileSize is its only reader.
 */
package com.cylazo.ext

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ui.hide as gone
import ui.openActivity as launch
import com.cylazo.ext.startActivityWithExtra as launch
import com.cylazo.ext.startActivityWithBundle as launch
import app.ui3.launchActivity as launchSimple
import ui.openActivity as openPage
import ui.openActivity as openPageWithExtra
import com.cylazo.ext.startActivityWithBundle as openPageWithBundle
import ui.openActivity as launchWithExtra
import com.cylazo.ext.startActivityWithExtra as launchWithExtra
import app.ui3.setTextOrHide as showText
import app.ui3.setTextColorRes
import app.ui3.showToast as toast
import stack.ActivityStack
import com.jalvemex.library.util.AnimatorEndListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.MyBaseActivity
import com.cylazo.base.WebActivity
import com.cylazo.base.WebAlphaActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.course.pinyin.MainPinyinActivity
import com.cylazo.discover.DiscoverLessonDetailActivity
import com.cylazo.discover.DiscoverLessonUnitActivity
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.event.UpdateLevel
import com.cylazo.im.IMActivity
import com.cylazo.lottery.LotteryActivity
import com.cylazo.main.MainActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.ChaoTXActivity
import app.binding.PayActivityBase as PayBaseActivity
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.me.vip.util.PlusUtil
import com.cylazo.message.MessageActivity
import com.cylazo.model.CacheFile
import com.cylazo.model.LessonGuideKey
import com.cylazo.model.WeiXinRequest
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.MomentTagListActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkSessionActivity
import com.cylazo.talk.TalkSessionDetailActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkTopicListActivity
import com.cylazo.talk.TalkWordActivity
import com.cylazo.task.TaskDetailActivity
import com.cylazo.test.UnitListActivity
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.vocabulary.VocabularyBookActivity
import com.cylazo.vocabulary.VocabularyMainActivity
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.math.absoluteValue

/**
 * Turns a byte count into megabytes with one decimal above 1024*1024 bytes, and into kilobytes
 * otherwise. The megabyte branch divides as Float, so 1572864 gives 1.5 and "1.5M". An input of
 * exactly 1048576 is not greater than the limit, so it stays in the kilobyte branch as "1024.0KB".
 */
fun formatFileSize(s: Long): String {
    return if (s > 1024 * 1024) {
        val i = s / 1024f / 1024
        "${oneDecimalFormat.format(i)}M"
    } else {
        // The division is Long division before formatting, so the fraction is dropped first: 1536
        // becomes 1 and prints as "1.0KB".
        val i = (s / 1024)
        "${oneDecimalFormat.format(i)}KB"
    }
}
/**
 * Uses an empty directory prefix, so the first lookup in resolveFilePath checks the string itself
 * as a path before the directory from getFileCacheDir, the levelTest directory and the CDN map are
 * tried.
 */
fun String.resolvePath():String{
    return resolveFilePath("", this)
}

/**
 * Alias of resolvePath, so it returns a local file path whenever one exists, not only a URL.
 */
fun String.url(): String = resolvePath()

/**
 * Maps an asset reference to the first existing local file, and otherwise to a remote address.
 * Three directories are checked in order. The first match wins, and the remote mapping below is
 * used only when none exists.
 */
fun resolveFilePath(
    path: String,
    oldString: String?
): String {
    try {
        // Every "@" is removed but the query string is kept, so in this first check a local file
        // only matches if its name includes the query.
        val newFilePath = path + oldString?.replace("@", "")
        if(File(newFilePath).exists()){
            return newFilePath
        }
        val cacheFileDir = App.getContext()
        // The cache lookups drop everything from the first "?" on. For example, "@img/a.png?v=2"
        // is looked for as "img/a.png" under the directory returned by getFileCacheDir on the
        // application context.
        val path1 = "${cacheFileDir.getFileCacheDir()}${oldString?.replace("@", "")?.split("?")?.get(0)}"
        if (File(path1).exists()) {
            return path1
        }
        val path2 = "${com.cylazo.util.FilesDirCache.getFilesPath(cacheFileDir, "levelTest")}${oldString?.replace("@", "")?.split("?")?.get(0)}"
        if (File(path2).exists()) {
            return path2
        }
    } catch (e: Exception) {
        // Any exception during the file checks is printed and skipped, and the code falls through
        // to the remote mapping.
        e.printStackTrace()
    }
    // Only references starting with "@" are rewritten. The text before the first "/", including
    // the "@", is the key into VocabularyCache.cdnUrls, and every occurrence of that key is
    // replaced by the mapped value. With "@img" mapped to base B, "@img/a.png?v=2" becomes B
    // followed by "/a.png?v=2". An unmapped key, or a reference without "@", comes back unchanged.
    return if (oldString != null && oldString.startsWith("@")) {
        val oldKey = "/"
        val grammarKey = oldString.split(oldKey.toRegex())[0]
        VocabularyCache.cdnUrls[grammarKey]?.let { oldString.replace(grammarKey, it) } ?: oldString
    } else "$oldString"
}

/**
 * Wraps each guide key's text in an HTML font tag with that key's color, and shows the key without
 * its braces. Keys are applied in list order over the text already replaced, and every occurrence
 * of a key is replaced. Example: "say {cat}" with key "{cat}" and color "#f00" gives "say <font
 * color='#f00'>cat</font>". A null list returns the text as given, and a null text stays null.
 */
fun applyGuideKeyColors(spanText: String?, keys: List<LessonGuideKey>?):String?{
    var resultText = spanText
    keys?.forEach {
        resultText = resultText?.replace(it.key.toString(),"<font color='${it.color}'>${it.key?.replace("{","")?.replace("}","")}</font>")
    }
    return resultText
}

/**
 * This extension and the top-level function above compile to the same JVM signature, so it needs
 * its own JVM name to coexist.
 */
@JvmName("applyGuideKeyColorsTo")
fun String?.applyGuideKeyColors(keys: List<LessonGuideKey>?): String? = applyGuideKeyColors(this, keys)

/**
 * Replaces each ASCII digit with its Chinese numeral character, one digit at a time, without
 * adding place words. So "10" becomes the characters for one and zero, not the word for ten. All
 * other characters pass through unchanged.
 */
fun digitsToChinese(oldString: String): String {
    var value = oldString
    value = value.replace("0", "零")
    value = value.replace("1", "一")
    value = value.replace("2", "二")
    value = value.replace("3", "三")
    value = value.replace("4", "四")
    value = value.replace("5", "五")
    value = value.replace("6", "六")
    value = value.replace("7", "七")
    value = value.replace("8", "八")
    value = value.replace("9", "九")
    return value
}

/**
 * 解析url参数
 */
fun handleUri(
    path: String,
    context: Context?,
    pageFrom: String?,
    from: String? = null,
    bundle: Bundle? = null
): Boolean {
    // Returns false only for an unknown cylazo host or when an exception is caught. Every other
    // path returns true: this includes strings with other schemes, hosts whose parameters are
    // missing and branches that open nothing. With a null context, each context?. launch is
    // skipped, but the result stays the same.
    try {
        val uri = Uri.parse(path)
        // Any string starting with "http" opens a web screen. If it contains "h5=1" anywhere, it
        // opens the pay web screen with a bundle; otherwise it opens the plain web screen with a
        // "url" extra. from and pageFrom are forwarded only on the first path, and only when
        // non-empty.
        if (path.startsWith("http")) {
            if (path.contains("h5=1")) {
                val mBundle = Bundle()
                mBundle.putString("url", path)
                if (!from.isNullOrEmpty()) {
                    mBundle.putString("from", from)
                }
                if (!pageFrom.isNullOrEmpty()) {
                    mBundle.putString("pageFrom", pageFrom)
                }
                context?.openPageWithBundle(WebPayActivity::class.java, mBundle)
                return true
            } else {
                context?.launchWithExtra(WebActivity::class.java, "url", path)
                return true
            }
        }
        // Any other scheme, or a string without one, skips host dispatch and reaches the final
        // true without opening anything.
        if(uri.scheme == "cylazo"){
            when(uri.host){
                "course" -> {
                    // Missing course_level and real_level default to "1". A missing type or id is
                    // put into the bundle as null.
                    val courseType = uri.getQueryParameter("type")
                    val courseId = uri.getQueryParameter("id")
                    val courseLevel = uri.getQueryParameter("course_level") ?: "1"
                    val courseRealLevel = uri.getQueryParameter("real_level") ?: "1"

                    val bundle2 = Bundle()
                    bundle2.putString("id", courseId)
                    bundle2.putString("course_level", courseLevel)
                    bundle2.putString("real_level", courseRealLevel)
                    // Known course types open their own screen and return. For any other or
                    // missing type, a non-empty id opens ECNUMainActivity with the same bundle. An
                    // empty id falls through to the final true without opening anything.
                    when(courseType){
                        "pinyin" ->{
                            context?.launch(MainPinyinActivity::class.java, bundle2)
                            return true
                        }
                        "vocabulary" ->{
                            // When a personal vocabulary type was saved locally, the vocabulary
                            // main screen opens with the saved type, code and title instead of the
                            // link's id and levels. Otherwise the book screen gets the link's
                            // bundle.
                            val tempVocTypeName = LocalDataUtil.getString2("voc_type") // 个人词库类型
                            if(tempVocTypeName.isNullOrEmpty()){
                                context?.launch(VocabularyBookActivity::class.java, bundle2)
                            }else{
                                val tempVocTypeCode = LocalDataUtil.getString2("voc_type_code")
                                val tempTitle = LocalDataUtil.getString2("voc_title")
                                val bundle1 = Bundle()
                                bundle1.putString("type", tempVocTypeName)
                                bundle1.putString("type_code", tempVocTypeCode)
                                bundle1.putString("title", tempTitle)
                                context?.launch(VocabularyMainActivity::class.java, bundle1)
                            }
                            return true
                        }
                        "unitList" -> {
                            context?.launch(DiscoverLessonDetailActivity::class.java, bundle2)
                            return true
                        }
                        "unit" ->{
                            context?.launch(DiscoverLessonUnitActivity::class.java, bundle2)
                            return true
                        }
                        "hanzi" -> {
                            // The hanzi type reads its own level_id, defaulting to "1", and
                            // ignores the id and levels bundled above.
                            val levelId = uri.getQueryParameter("level_id") ?: "1"
                            context?.launchWithExtra(CharacterMainActivity::class.java, "level_id", levelId)
                            return true
                        }
                    }
                    if(!courseId.isNullOrEmpty()){
                        context?.launch(ECNUMainActivity::class.java, bundle2)
                        return true
                    }
                }
                "lottery" -> {
                    context?.launchSimple(LotteryActivity::class.java)
                    return true
                }
                "pay", "vip" -> {
                    // Starts from a copy of the caller's bundle entries. The from argument wins
                    // over the query "from". The pageFrom argument wins too, and when it is absent
                    // the query "from" is reused as pageFrom. Example: from null, pageFrom "home"
                    // and query from=banner give from "banner" and pageFrom "home".
                    val mBundle = Bundle()
                    if (bundle != null) {
                        mBundle.putAll(bundle)
                    }
                    val mFrom = uri.getQueryParameter("from")
                    if (!from.isNullOrEmpty()) {
                        mBundle.putString("from", from)
                    } else if (mFrom != null) {
                        mBundle.putString("from", mFrom)
                    }
                    if (!pageFrom.isNullOrEmpty()) {
                        mBundle.putString("pageFrom", pageFrom)
                    } else if (mFrom != null) {
                        mBundle.putString("pageFrom", mFrom)
                    }
                    // PlusUtil chooses the target. The callback opens whatever class it passes
                    // back, using the same bundle, and a null class opens nothing.
                    PlusUtil.openActivity(
                        mBundle,
                        context as? MyBaseActivity
                    ) {
                        it?.let { cls -> context?.openPageWithBundle(cls, mBundle) }
                    }
                    return true
                }
                "study" -> {
                    // Without a level query parameter nothing happens, but the host still returns
                    // true through the end of the when.
                    val uriLevel = uri.getQueryParameter("level")
                    if (uriLevel != null) {
                        // Passes an UpdateLevel holding the raw level string to postEvent. It then
                        // finishes the calling activity unless that activity is MainActivity.
                        context?.postEvent(UpdateLevel(uriLevel))
                        if (context !is MainActivity){
                            (context as? Activity)?.finish()
                        }
                        return true
                    }
                }
                "pinyin" -> {
                    // Opens the pinyin screen first, then finishes the caller unless it is
                    // MainActivity. A context that is not an Activity is left as is.
                    context?.openPage(MainPinyinActivity::class.java)
                    if (context !is MainActivity){
                        (context as? Activity)?.finish()
                    }
                    return true
                }
                "explorer" -> {
                    // Hands the url query parameter to a system ACTION_VIEW intent, so any
                    // installed app that handles it may open. If url is missing, Uri.parse throws,
                    // and the outer catch turns that into false. The same happens when no app can
                    // handle the intent.
                    val openUri = Uri.parse(uri.getQueryParameter("url"))
                    val openIntent = Intent(Intent.ACTION_VIEW, openUri)
                    context?.startActivity(openIntent) ?: return true
                }
                "h5" -> {
                    // Only from=local sets isLocal. The caller's bundle, when given, is written
                    // into directly rather than copied, so afterwards it holds ish5, isLocal and
                    // url.
                    val isLocal = (uri.getQueryParameter("from") ?: "") == "local"
                    val mUri = uri.getQueryParameter("url") ?: ""
                    val mBundle = bundle ?: Bundle()
                    mBundle.putBoolean("ish5", true)
                    mBundle.putBoolean("isLocal", isLocal)
                    mBundle.putString("url", mUri)
                    if (!pageFrom.isNullOrEmpty()) {
                        mBundle.putString("pageFrom", pageFrom)
                    }
                    context?.launch(WebPayActivity::class.java, mBundle) ?: return true
                }
                "csc" -> {
                    // A missing conv_id becomes "0" and a missing title becomes an empty string.
                    val uriCid = uri.getQueryParameter("conv_id") ?: "0"
                    val uriTitle = uri.getQueryParameter("title") ?: ""
                    val mBundle = Bundle()
                    mBundle.putString("convId", uriCid)
                    mBundle.putString("title", uriTitle)
                    context?.launch(
                        IMActivity::class.java,
                        mBundle
                    ) ?: return true
                }
                "chat" -> {
                    // The chat, talk, moment and session hosts act only when the stored
                    // "talk_show" value is exactly "1". Otherwise they open nothing and still
                    // return true.
                    if (LocalDataUtil.getString2("talk_show") == "1") {
                        val receiveUid = uri.getQueryParameter("receive_uid")
                        val sessionId = uri.getQueryParameter("session_id")
                        val title = uri.getQueryParameter("title")
                        val mBundle = Bundle()
                        if (!title.isNullOrEmpty()) {
                            mBundle.putString("title", title)
                        }
                        // 至少需要对方uid或会话id之一才打开聊天
                        var hasTarget = false
                        if (!receiveUid.isNullOrEmpty()) {
                            mBundle.putString("receiveUid", receiveUid)
                            hasTarget = true
                        }
                        if (!sessionId.isNullOrEmpty()) {
                            mBundle.putString("sessionId", sessionId)
                            hasTarget = true
                        }
                        if (hasTarget) {
                            context?.launch(TalkChatActivity::class.java, mBundle)
                        }
                    }
                }
                "talk" -> {
                    if (LocalDataUtil.getString2("talk_show") == "1") {
                        val uriType = uri.getQueryParameter("type")
                        val uriId = uri.getQueryParameter("id")
                        when(uriType){
                            "list" ->{
                                // Existing TalkWordActivity and TalkTopicActivity instances are
                                // finished first. The list screen is then launched through
                                // runDelayed with 500 ms, so the finish requests are made before
                                // the new screen starts.
                                ActivityStack.getInstance()?.finishActivity(TalkWordActivity::class.java)
                                ActivityStack.getInstance()?.finishActivity(TalkTopicActivity::class.java)
                                context?.runDelayed(500L) {
                                    context?.launchSimple(TalkTopicListActivity::class.java)
                                }
                            }
                            "word" -> {
                                ActivityStack.getInstance()?.finishActivity(TalkWordActivity::class.java)
                                context?.runDelayed(500L) {
                                    // This local bundle shadows the function's bundle parameter,
                                    // so the caller's bundle is not passed on. An id sets groupId
                                    // and turns on isVisitor; with no id an empty bundle is sent.
                                    val bundle = Bundle()
                                    if(!uriId.isNullOrEmpty()){
                                        bundle.putString("groupId",uriId)
                                        bundle.putBoolean("isVisitor", true)
                                    }
                                    context?.launch(TalkWordActivity::class.java, bundle)
                                }
                            }
                            "topic" -> {
                                // Same order as the word case, but only TalkTopicActivity is
                                // finished, and the launch passes an extra true argument.
                                ActivityStack.getInstance()?.finishActivity(TalkTopicActivity::class.java)
                                context?.runDelayed(500L) {
                                    val bundle = Bundle()
                                    if(!uriId.isNullOrEmpty()){
                                        bundle.putString("groupId",uriId)
                                        bundle.putBoolean("isVisitor", true)
                                    }
                                    context?.launch(TalkTopicActivity::class.java, bundle, true)
                                }
                            }
                        }
                    }
                    // The talk host always returns here, even when talk_show is off or the type is
                    // unknown.
                    return true
                }
                "moment" -> {
                    if (LocalDataUtil.getString2("talk_show") == "1") {
                        // Without an id nothing opens, and comment_id is added only when present.
                        val uriId = uri.getQueryParameter("id") ?: ""
                        val uriCommentId = uri.getQueryParameter("comment_id") ?: ""
                        if(uriId.isNotEmpty()){
                            val bundle = Bundle()
                            bundle.putString("id", uriId)
                            if(uriCommentId.isNotEmpty()){
                                bundle.putString("comment_id", uriCommentId)
                            }
                            context?.launch(MomentDetailActivity::class.java, bundle)
                        }
                    }

                }
                "tags" -> {
                    // An empty or missing type opens the tag list without extras.
                    val uriType = uri.getQueryParameter("type")
                    if(uriType.isNullOrEmpty()){
                        context?.launchSimple(MomentTagListActivity::class.java)
                    }else{
                        context?.launchWithExtra(MomentTagListActivity::class.java, "type", uriType)
                    }
                }
                "ai-session" -> {
                    // target_id is passed under the key "id", and any missing parameter is stored
                    // as null.
                    val id = uri.getQueryParameter("target_id")
                    val type = uri.getQueryParameter("type")
                    val title = uri.getQueryParameter("title")
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    bundle.putString("type", type)
                    bundle.putString("title", title)
                    context?.launch(SparringChatActivity::class.java, bundle) ?: return true
                }
                "message" -> {
                    context?.launchSimple(MessageActivity::class.java) ?: return true
                }
                "lessonpreview" -> {
                    // Opens the unit list only when the local openLessonDebug flag is set; the
                    // flag defaults to false.
                    if (LocalDataUtil.getBoolean2("openLessonDebug", false)) {
                        val uriId = uri.getQueryParameter("id") ?: ""
                        context?.launchWithExtra(UnitListActivity::class.java, "id", uriId)
                    }
                }
                "feeplan" -> {
                    context?.openPage(VipActionActivity::class.java) ?: return true
                }
                "vipplan" -> {
                    context?.openPage(VipPlanActivity::class.java) ?: return true
                }
                "chao-tx" -> {
                    context?.openPage(ChaoTXActivity::class.java) ?: return true
                }
                "paylist" -> {
                    context?.launchSimple(PurchaseHistoryActivity::class.java) ?: return true
                }
                "alipay" -> {
                    // The payment hosts act only when the context is a PayBaseActivity. Other
                    // contexts do nothing and still get true.
                    if (context is PayBaseActivity) {
                        val alipayRequest = uri.getQueryParameter("alipay_request") ?: ""
                        context.payAlipay(alipayRequest)
                    }
                }
                "inapppurchases" -> {
                    if (context is PayBaseActivity) {
                        // Missing parameters become empty strings, and the query "number" is
                        // passed as the price. Note the call order: offerId goes before price.
                        // Only sub equal to "1" sets the last flag.
                        val googlePid = uri.getQueryParameter("google_pid") ?: ""
                        val googlePidParent = uri.getQueryParameter("google_pid_parent") ?: ""
                        val price = uri.getQueryParameter("number") ?: ""
                        val offerId = uri.getQueryParameter("offerId") ?: ""
                        val isSub = uri.getQueryParameter("sub") ?: ""
                        context.payGoogle(
                            googlePid,
                            googlePidParent,
                            offerId,
                            price,
                            isSub == "1"
                        )
                    }
                }
                "weixinpay" -> {
                    // Copies the query fields into WeiXinRequest in the constructor's order, each
                    // defaulting to an empty string, and passes "number" as the price.
                    if (context is PayBaseActivity) {
                        val price = uri.getQueryParameter("number") ?: ""
                        val weiXinAppId = uri.getQueryParameter("appid") ?: ""
                        val weiXinNonceStr = uri.getQueryParameter("noncestr") ?: ""
                        val weiXinPackage = uri.getQueryParameter("package") ?: ""
                        val weiXinPartnerId = uri.getQueryParameter("partnerid") ?: ""
                        val weiXinPrepayId = uri.getQueryParameter("prepayid") ?: ""
                        val weiXinSign = uri.getQueryParameter("sign") ?: ""
                        val weiXinTimestamp = uri.getQueryParameter("timestamp") ?: ""
                        val weiXinRequest = WeiXinRequest(
                            weiXinAppId,
                            weiXinNonceStr,
                            weiXinPackage,
                            weiXinPartnerId,
                            weiXinPrepayId,
                            weiXinSign,
                            weiXinTimestamp
                        )
                        context.payWeixin(price, weiXinRequest)
                    }
                }
                "session" -> {
                    if (LocalDataUtil.getString2("talk_show") == "1") {
                        // With both type and id, the detail screen opens with id stored under
                        // "session_id". If either is missing, the session list opens instead.
                        val type = uri.getQueryParameter("type") ?: ""
                        val id = uri.getQueryParameter("id") ?: ""
                        if(type.isNotEmpty() && id.isNotEmpty()){
                            val mBundle = Bundle()
                            mBundle.putString("session_id",id)
                            mBundle.putString("type",type)
                            context?.launch(TalkSessionDetailActivity::class.java,mBundle)
                        }else{
                            context?.launchSimple(TalkSessionActivity::class.java)
                        }
                    }
                }
                "userdata" -> {
                    // Only a present uid opens UserDataActivity, and it is passed under the key
                    // "tid".
                    val uriUid = uri.getQueryParameter("uid")
                    if (uriUid != null) {
                        context?.launchWithExtra(UserDataActivity::class.java, "tid", uriUid) ?: return true
                    }
                }
                "browse" -> {
                    // A missing url still opens WebAlphaActivity, with an empty url extra.
                    val browseUrl: String? = uri.getQueryParameter("url")
                    context?.launchWithExtra(WebAlphaActivity::class.java, "url", browseUrl ?: "") ?: return true
                }
                "chao-main" -> {
                    context?.openPageWithExtra(QaChatActivity::class.java, "type", "question") ?: return true
                }
                "chao-buy" -> {
                    // Builds the bundle with the same from and pageFrom precedence as the pay and
                    // vip hosts, but routes it through PlusUtil.openChaoActivity.
                    val mBundle = Bundle()
                    if (bundle != null) {
                        mBundle.putAll(bundle)
                    }
                    val mFrom = uri.getQueryParameter("from")
                    if (!from.isNullOrEmpty()) {
                        mBundle.putString("from", from)
                    } else if (mFrom != null) {
                        mBundle.putString("from", mFrom)
                    }
                    if (!pageFrom.isNullOrEmpty()) {
                        mBundle.putString("pageFrom", pageFrom)
                    } else if (mFrom != null) {
                        mBundle.putString("pageFrom", mFrom)
                    }
                    PlusUtil.openChaoActivity(
                        mBundle,
                        context as? MyBaseActivity
                    ) {
                        it?.let { cls -> context?.openPageWithBundle(cls, mBundle) }
                    }
                }
                "task_detail" -> {
                    // A missing task_id is passed as an empty string.
                    val taskId = uri.getQueryParameter("task_id")
                    context?.openPageWithExtra(TaskDetailActivity::class.java, "task_id", taskId ?: "")
                        ?: return true
                }
                else -> {
                    // 无法识别的地址：如带有toast参数则提示
                    val uriToast = uri.getQueryParameter("toast") ?: ""
                    if (uriToast.isNotEmpty()) {
                        context?.toast(uriToast)
                    }
                    // Unknown hosts return false even when a toast was shown.
                    return false
                }
            }
            return true
        }
        return true
    } catch (e: Exception) {
        // Any exception thrown while parsing or launching is printed and reported as false.
        e.printStackTrace()
        return false
    }
}

/**
 * Opens the pay flow through the "pay" host of handleUri, so from, pageFrom and bundle follow that
 * branch's precedence. The Boolean result is discarded.
 */
fun openPay(context: Context?, pageFrom: String?, from: String? = null, bundle: Bundle? = null) {
    handleUri("cylazo://pay", context, pageFrom, from, bundle)
}

fun extractCacheFiles(localFileDir: String, value: String): ArrayList<CacheFile> {
    val arrayList = arrayListOf<CacheFile>()
    try {
        val imageMath = Pattern.compile("(\\w+://|@)[\\w\\.\\/\\-\\?=\\&]+")
        val matcher = imageMath.matcher(value)
        // A match stops at the first character that is not a word character, dot, slash, dash,
        // "?", "=" or "&". So a reference inside quoted HTML attributes ends at the closing quote.
        while (matcher.find()) {
            val url = matcher.group()
            val path = resolveFilePath(localFileDir, url)
            if (path.startsWith("http")) {
                arrayList.add(CacheFile(localFileDir, url, path))
            }
        }
    } catch (e: java.lang.Exception) {
        e.toString()
    }
    return arrayList
}

/**
 * Draws the view into an ARGB_8888 bitmap of its current size, round-trips it through PNG bytes
 * and returns the newly decoded bitmap. The view must already be laid out, because a width or
 * height of zero makes Bitmap.createBitmap throw IllegalArgumentException.
 */
fun captureBitmap(contentView: View): Bitmap {
    val returnedBitmap =
        Bitmap.createBitmap(
            contentView.width, contentView.height,
            Bitmap.Config.ARGB_8888)

    val canvas = Canvas(returnedBitmap)

    contentView.draw(canvas)

    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument 100 does not change the bytes.
    returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val byteArray = stream.toByteArray()
    return BitmapFactory.decodeByteArray(
        byteArray, 0, byteArray.size
    )
}

/**
 * 保存bitmap并返回保存的文件
 *
 * @param bitmap bitmap对象
 * @param filepath 文件全路径
 * @param compressFormat 压缩形式
 */
fun saveToFile(bitmap: Bitmap, filepath: String,
                        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG):File {
    // The File is returned even when writing fails. An IOException, including one from opening the
    // stream, is only printed, so the returned file may be missing or partial.
    val file = File(filepath)
    try {
        val fos = BufferedOutputStream(FileOutputStream(file))
        try {
            bitmap.compress(compressFormat, 100, fos)
            fos.flush()
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            fos.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return file
}

/**
 * 显示HSK等级
 *
 */
fun setHskItem(
    textView: TextView,
    level: Int?,
    hsk: String?
) {
    textView.showText(hsk)
    // A "*" in the HSK text makes the view clickable, and a click opens a dialog with an empty
    // title showing the level-group string.
    if (hsk != null && hsk.contains("*")) {
        textView.setOnClickListener {
            DialogUtil.createDialog(textView.context, "", textView.context.getString(R.string.chao_hsk_7_9_level_group), null)
        }
    }
    // The sign of level is ignored, so -3 and 3 both get the third color and background. Levels 1
    // to 6 return after styling. Null, 0 or anything above 6 falls through and hides the view.
    if (level != null) {
        when (level.absoluteValue) {
            1 -> {
                textView.setTextColorRes(R.color.hsk_1)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_1)
                return
            }
            2 -> {
                textView.setTextColorRes(R.color.hsk_2)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_2)
                return
            }
            3 -> {
                textView.setTextColorRes(R.color.hsk_3)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_3)
                return
            }
            4 -> {
                textView.setTextColorRes(R.color.hsk_4)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_4)
                return
            }
            5 -> {
                textView.setTextColorRes(R.color.hsk_5)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_5)
                return
            }
            6 -> {
                textView.setTextColorRes(R.color.hsk_6)
                textView.setBackgroundResource(R.mipmap.ic_hsk_chao_6)
                return
            }
        }
    }
    textView.gone()
}

/**
 * Sets sp text sizes for a layout style code on view and view1, skipping any view that is null.
 * Style codes not listed keep the current sizes, and style 2 changes only view. Style 1 depends on
 * text length: "abc" gets 33 and 21 sp, while "abcd" gets 21 and 13 sp.
 */
fun applyTextSizes(style: Int, view: TextView?, view1: TextView?, text: String) {
    if(view == null && view1 == null) return
    when(style) {
        1 -> {
            if (text.length <= 3) {
                view1?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    21f)
                view?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    33f)
            } else {
                view1?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    13f)
                view?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    21f)
            }
        }
        2 -> {
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                24f)
        }
        4 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                21f)
        }
        5 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                34f)
        }
        12 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                19f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                35f)
        }
        // Styles 13, 17 and 21 all yield the same pair: 16 sp for view and 13 sp for view1.
        13, 17 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f)
        }
        15 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                19f)
        }
        16 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                12f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f)
        }
        18 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f)
        }
        19 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                17f)
        }
        20 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                17f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                33f)
        }
        21 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f)
        }
        22 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                18f)
        }
        23 -> {
            view1?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f)
            view?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                22f)
        }
    }
}

/**
 * Reports whether the package manager returns info for the name. Null or empty names return false
 * without a lookup. A missing package throws NameNotFoundException, which is printed and mapped to
 * false.
 */
fun Context.isPackageInstalled(packageName: String?): Boolean {
    if (packageName.isNullOrEmpty()) {
        return false
    }
    var packageInfo: PackageInfo?
    try {
        packageInfo =
            packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        packageInfo = null
    }
    return packageInfo != null
}

/**
 * Formats a length in seconds as mm:ss, with an "hh:" prefix only from one hour up. Each part gets
 * a leading zero below 10. Examples: 3725 gives "01:02:05" and 125 gives "02:05". Hours are not
 * capped, so 360000 gives "100:00:00".
 */
fun formatDuration(duration: Long): String {
    val hour = duration / 3600
    val min = duration / 60 % 60
    val seconds = duration % 60

    val sb = StringBuilder()
    val strHour = if (hour < 10) {
        "0${hour}"
    } else {
        "${hour}"
    }
    val strMin = if (min < 10) {
        "0${min}"
    } else {
        "${min}"
    }
    val strSeconds = if (seconds < 10) {
        "0${seconds}"
    } else {
        "${seconds}"
    }
    if (hour > 0) {
        sb.append(strHour).append(":");
    }
    sb.append(strMin).append(":")
    sb.append(strSeconds)
    return sb.toString()
}

/**
 * Once the EditText shows more than maxLines lines, replaces its text with s minus its last
 * character and moves the cursor to the end. Only one character is dropped per call, and lineCount
 * comes from the current layout.
 */
fun trimToLineLimit(editView: EditText, s: CharSequence?, maxLines: Int) {
    if (editView.lineCount <= maxLines) return
    if(s != null) {
        editView.setText(s.subSequence(0, s.length - 1).toString())
        editView.setSelection(editView.text.length)
    }
}

/**
 * Animates a value from 0 to 100 over duration milliseconds, 400 by default, and passes that value
 * divided by 100 to update, giving fractions from 0 to 1. ValueAnimator's default interpolator is
 * kept, so the fraction eases rather than growing linearly. end is wrapped in AnimatorEndListener
 * and attached before start.
 */
fun valueOffsetAnimation(
    update: (fraction: Float) -> Unit,
    end: () -> Unit,
    duration: Long = 400
) {
    ValueAnimator.ofFloat(0F, 100F)
        .setDuration(duration)
        .apply {
            addUpdateListener { animation ->
                val curValue = animation.animatedValue as Float
                update(curValue / 100F)
            }
            addListener(AnimatorEndListener {
                end()
            })
        }.start()
}

/**
 * The pattern "0.0" always prints one decimal digit and at least one integer digit. It rounds
 * half-even, DecimalFormat's default, so 1.25 becomes "1.2".
 */
private val oneDecimalFormat = DecimalFormat("0.0")

/**
 * Captures the receiver with the same PNG round trip as captureBitmap, then writes the decoded
 * copy to filePath as PNG through saveToFile. The view must be laid out, and the returned File may
 * not exist if the write failed.
 */
fun View.saveViewToFile(filePath: String):File {
    val bitmap = Bitmap.createBitmap(
        width, height,
        Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val byteArray = stream.toByteArray()
    val bmp =  BitmapFactory.decodeByteArray(
        byteArray, 0, byteArray.size
    )
    return saveToFile(bmp, filePath)
}

/**
 * Formats num into format with String.format under the default locale, then applies bold, color
 * and size spans to the first occurrence of num in the result. Example: "12" with "You got %s
 * points" gives "You got 12 points", with spans from 8 to 10. If the format's own text contains
 * num earlier, the spans land there. Size is in dip, because AbsoluteSizeSpan gets true.
 */
fun setFormatNumber(num: String,format: String,color: Int?,bold: Boolean,size: Int?): SpannableStringBuilder {
    val str = String.format(format,num)
    val spanText = SpannableStringBuilder(str)
    val start: Int = str.indexOf(num)
    val end: Int = start + num.length
    // INCLUSIVE_INCLUSIVE spans also take in text inserted later at either edge of the number.
    if(bold){
        spanText.setSpan(
            StyleSpan(
                Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    if(color != null){
        spanText.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    if(size != null){
        spanText.setSpan(
            AbsoluteSizeSpan(size,true),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return spanText
}
/**
 * Shows a possibly null count, treating null as 0. Values from 10000 up are divided by 1000,
 * floored to one decimal and given a "k": 12345 gives "12.3k", and 10000 gives "10k" because "#.#"
 * drops a zero decimal. Lower values print as they are, so 9999 stays "9999".
 */
fun Int?.format(): String {
    var value = 0;
    if(this != null){
        value = this
    }
    return if(value >= 10000){
        val format = DecimalFormat("#.#")
        format.roundingMode = RoundingMode.FLOOR
        "${format.format(value / 1000.0f)}k"
    }else{
        "$value"
    }
}
