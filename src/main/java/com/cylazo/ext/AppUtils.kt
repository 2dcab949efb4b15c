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
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.base.WebActivity
import com.cylazo.base.WebAlphaActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitActivity
import com.cylazo.course.pinyin.MainPinyinActivity
import com.cylazo.course.template.ActionClickListener
import com.cylazo.discover.DiscoverLessonDetailActivity
import com.cylazo.discover.DiscoverLessonUnitActivity
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.event.UpdateLevel
import com.cylazo.im.IMActivity
import com.cylazo.lottery.LotteryActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.AppConfigHelper
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.me.vip.util.PayPalHelper
import com.cylazo.message.MessageActivity
import com.cylazo.model.CacheFile
import com.cylazo.model.LessonGuideKey
import com.cylazo.model.WeiXinRequest
import com.cylazo.review.ReviewActivity
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.talk.MomentTagListActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.task.CardDetailActivity
import com.cylazo.task.TaskCenterActivity
import com.cylazo.task.TaskDetailActivity
import com.cylazo.test.UnitListActivity
import com.cylazo.util.AppSettings
import com.cylazo.util.FilesDirCache
import com.cylazo.vocabulary.VocabularyBookActivity
import com.cylazo.vocabulary.VocabularyMainActivity
import ui.hide as hideView
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.openActivity as launchWithBundle
import com.cylazo.ext.startActivityWithBundle as launchWithBundle
import ui.openActivity as launchWithExtra
import com.cylazo.ext.startActivityWithExtra as launchWithExtra
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra
import ui.showToast
import com.jalvemex.library.util.AnimEndListener
import app.binding.PayActivityBase
import stack.ActivityStack
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * The imports give launchActivity, launchWithBundle and launchWithExtra to more than one extension
 * function each, so at every call below the argument list decides which function Kotlin picks.
 */
object AppUtils {

    /**
     * Scans value for references, resolves each against localFileDir, and returns only those that
     * resolve to an address beginning with "http". A match that exists on disk resolves to its
     * file path and drops out as long as that path does not itself begin with "http".
     */
    fun extractCacheFiles(localFileDir: String, value: String): ArrayList<CacheFile> {

        var result = ArrayList<CacheFile>()
        try {

            val matcher =
                Pattern.compile("(\\w+://|@)[\\w\\.\\/\\-\\?=\\&]+")
                    .matcher(value)

            while (matcher.find()) {
                val oldString = matcher.group()
                val newString = resolveResourcePath(localFileDir, oldString);
                // Each CacheFile receives the directory, the text exactly as matched and its
                // resolved remote address.
                if (newString.startsWith("http")) {
                    result.add(CacheFile(localFileDir, oldString, newString))
                }
            }

        } catch (e: Exception) {

            e.toString()

        }

        // If anything throws mid-scan, the matches collected up to that point are still returned.
        return result

    }

    //通过包名检测是否安装相关程序
    fun isPackageInstalled(context: Context, packageName: String): Boolean {

        // An empty name returns false before PackageManager is consulted.
        if (packageName.length == 0) {
            return false
        }

        var packageInfo: PackageInfo? = null

        try {

            // Flags 0 asks for the basic record only; on Android 11 and later the lookup also
            // depends on the package visibility the app declares, and a hidden package fails like
            // a missing one.
            packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, 0)

        } catch (e: PackageManager.NameNotFoundException) {

            e.printStackTrace()

        }

        // NameNotFoundException leaves packageInfo null, so a missing package yields false.
        return packageInfo != null

    }

     /**
      * Fills format with num and styles the first occurrence of num in the result. For format "You
      * have %s days" and num "12", the text is "You have 12 days" and the span covers 9 to 11. If
      * the format's fixed text already contains num, the span lands on that earlier copy.
      */
     fun colorizeNumber(num: String, format: String, color: Int?): SpannableStringBuilder {
        val text = String.format(format, num)
        val sp = SpannableStringBuilder(text)
        val start = text.indexOf(num)
        // color must be non-null; the !! throws on null. The size span sets 18 in dip units
        // because its second argument is true.
        sp.setSpan(ForegroundColorSpan(color!!), start, start+num.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        sp.setSpan(AbsoluteSizeSpan(18, true), start, start+num.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sp
    }

    /**
     * Sizes above 1024 × 1024 bytes are shown in M, the rest in KB, each with exactly one decimal
     * from decimalFormat.
     */
    fun formatFileSize(len: Long): String {

        val df = decimalFormat;

        var fileSizeString = ""

        // 1,572,864 gives "1.5M" and 2,048 gives "2.0KB"; exactly 1,048,576 is not above the bound
        // and gives "1024.0KB".
        fileSizeString = if (len > 1024 * 1024) {
            "${df.format((len / 1024f) / 1024)}M"
        } else {
            "${df.format(len / 1024f)}KB"
        }

        return fileSizeString

    }

    /**
     * Wraps every occurrence of each key in a font tag of its color, with braces removed from the
     * shown text. Key "{你好}" with color "#ff0000" turns "{你好}" into "<font
     * color='#ff0000'>你好</font>". Null keys leave text as is; null text stays null.
     */
    fun applyColoredKeys(text: String?, keys: List<LessonGuideKey>?): String? {
        var newText = text
        // Keys are applied in list order, each on the result of the one before.
        keys?.forEach { key ->
            newText = newText?.replace("${key.key}", "<font color='${key.color}'>${key.key?.replace("{", "")?.replace("}", "")}</font>")
        }
        return newText
    }

    //数字转汉字
    fun toChineseNumerals(oldString: String): String {

        // Converts digit by digit, not positionally: "105" becomes "一零五" and "10" becomes "一零",
        // never "十". Other characters are kept.
        return oldString.replace("0", "零")
            .replace("1", "一")
            .replace("2", "二")
            .replace("3", "三")
            .replace("4", "四")
            .replace("5", "五")
            .replace("6", "六")
            .replace("7", "七")
            .replace("8", "八")
            .replace("9", "九");

    }

    //本地资源地址转换
    @JvmStatic
    fun resolveCachedFile(oldString: String): String {

        // An empty directory means the first lookup tries oldString, minus "@", as a path on its
        // own.
        return resolveResourcePath("", oldString);

    }

    /**
     * formatUrl, localFilePath and imageUrl below all return exactly what resolveCachedFile
     * returns.
     */
    fun formatUrl(url: String): String = resolveCachedFile(url)

    fun localFilePath(url: String): String = resolveCachedFile(url)

    // 依次在给定目录、缓存目录和 levelTest 目录中查找资源文件；都不存在时替换 @ 开头路径的前缀。
    fun resolveResourcePath(path: String, s: String?): String {
        // Stays "" only when the fallback below does not assign it.
        var resPath = ""
        try {
            // The first candidate keeps any "?query" part; the cache and levelTest candidates drop
            // everything from the first "?". Directory and reference are joined as they stand,
            // with no separator added.
            var filePath = path + s?.replace("@", "")

            var file = File(filePath)

            if (file.exists()) {
                return filePath;
            }

            // For s = "@audio/a.mp3?v=2", this candidate is the cache directory followed by
            // "audio/a.mp3".
            filePath =
                "${AppContextHolder.getApp().getFileCacheDir()}${
                    s?.replace(
                        "@",
                        ""
                    )?.split("?")?.get(0)
                }"

            file = File(filePath)

            if (file.exists()) {
                return filePath;
            }

            // Third and last on-disk candidate, under the levelTest files directory.
            filePath =
                "${
                    FilesDirCache.getFilesPath(
                        AppContextHolder.getApp(),
                        "levelTest"
                    )
                }${
                    s?.replace(
                        "@",
                        ""
                    )?.split("?")?.get(0)
                }"

            file = File(filePath)

            if (file.exists()) {
                return filePath;
            }

        } catch (e: Exception) {

            e.printStackTrace()

        }

        // Reached when no candidate exists or a lookup threw. An "@" reference with a mapped first
        // segment gets that segment replaced by the mapped base, so "@audio/a.mp3?v=2" with
        // "@audio" mapped gives the base followed by "/a.mp3?v=2". An unmapped segment leaves s
        // unchanged, and text without a leading "@" comes back as given.
        if (s != null && s.startsWith("@")) {

            val splitedList = s.split("/".toRegex());

            if (splitedList.isNotEmpty()) {

                val api = splitedList[0];

                // The key is the whole first segment including "@", such as "@audio"; replace
                // swaps every occurrence of it in s, not only the leading one.
                val resKey = VocabularyCache.cdnUrls[api]
                resPath = if (null != resKey) {
                    s.replace(api, resKey)
                } else {
                    s;
                }

            }


        } else {

            //otherwise, just return it.
            resPath = "$s"

        }

        return resPath

    }

    // 处理 http 链接和 cylazo:// 协议的跳转，返回链接是否已被处理
    fun routeUri(
        context: Context?,
        path: String,
        pageFrom: String? = null,
        from: String? = null,
        extbundle: Bundle? = null
    ): Boolean {

        // Anything thrown inside the routing is printed and the method returns false. A true
        // result means the link was recognised, even when context is null and nothing opens.
        try {

            val uri = Uri.parse(path)

            // Any path starting with "http", which covers "https", goes to a web screen and
            // returns true.
            if (path.startsWith("http")) {
                // "h5=1" anywhere in the link selects WebPayActivity with url plus non-empty from
                // and pageFrom; every other http link goes to WebActivity with only the url extra.
                if (path.contains("h5=1")) {
                    val bundle = Bundle()
                    bundle.putString("url", path)
                    if (!from.isNullOrEmpty()) {
                        bundle.putString("from", from)
                    }
                    if (!pageFrom.isNullOrEmpty()) {
                        bundle.putString("pageFrom", pageFrom)
                    }
                    context?.let { it.launchWithBundle(WebPayActivity::class.java, bundle) }
                } else {
                    context?.launchWithExtra("url", path, WebActivity::class.java)
                }
                return true
            }

            // Only the cylazo scheme is routed by host; each recognised host returns true.
            if (uri.scheme == "cylazo") {

                when (uri.host) {

                    "explorer" -> {

                        // With no app to handle the ACTION_VIEW intent, startActivity throws, the
                        // outer catch prints it and routeUri returns false.
                        val url = uri.getQueryParameter("url")

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))

                        context?.startActivity(intent)

                        return true

                    }

                    "home-tab" -> {

                        // With no menu parameter, MainActivity receives "study".
                        val menu = uri.getQueryParameter("menu")

                        context?.openActivityWithExtra("menu", menu ?: "study", MainActivity::class.java)
                        return true

                    }

                    "mission-home" -> {
                        context?.launchActivity(TaskCenterActivity::class.java)
                        return true
                    }

                    "task_detail" -> {

                        val taskId = uri.getQueryParameter("task_id")

                        context?.openActivityWithExtra("task_id", taskId ?: "", TaskDetailActivity::class.java)
                        return true

                    }

                    "card-home" -> {

                        // finishActivity is called for CardDetailActivity before a new
                        // CardDetailActivity is requested with isLottery set to true.
                        ActivityStack.getInstance().finishActivity(CardDetailActivity::class.java)

                        val bundle = Bundle()
                        bundle.putBoolean("isLottery", true)
                        context?.launchWithBundle(CardDetailActivity::class.java, bundle)
                        return true

                    }

                    "lottery" -> {
                        context?.launchActivity(LotteryActivity::class.java)
                        return true
                    }

                    "review-home" -> {
                        context?.openActivity(ReviewActivity::class.java)
                        return true

                    }

                    "chao-main" -> {

                        val bundle = Bundle()
                        bundle.putBoolean("show_history", true)
                        bundle.putString("type", "question")
                        context?.let { it.launchWithBundle(QaChatActivity::class.java, bundle) }
                        return true
                    }

                    "csc" -> {

                        // 参数:
                        // * conv_id: 会话ID
                        // * title: 标题(选填)
                        var conv_id = uri.getQueryParameter("conv_id") ?: "0"
                        val title = uri.getQueryParameter("title") ?: ""

                        // A missing conv_id is sent as "0" and a missing title as an empty string.
                        val bundle = Bundle()
                        bundle.putString("convId", conv_id)
                        bundle.putString("title", title)

                        context?.launchWithBundle(IMActivity::class.java, bundle)

                        return true

                    }


                    "vip", "pay" -> {

                        // Copies extbundle into a new Bundle, so the caller's bundle is not
                        // changed here.
                        val bundle = Bundle()
                        extbundle?.let { bundle.putAll(it) }

                        val queryFrom = uri.getQueryParameter("from")
                        if (!from.isNullOrEmpty()) {
                            bundle.putString("from", from)
                        } else if (queryFrom != null) {
                            bundle.putString("from", queryFrom)
                        }
                        if (!pageFrom.isNullOrEmpty()) {
                            bundle.putString("pageFrom", pageFrom)
                        } else if (queryFrom != null) {
                            bundle.putString("pageFrom", queryFrom)
                        }

                        // A null is passed when context is not a CylaZoBaseActivity;
                        // PayRouteCallback gets context, bundle and index 0.
                        com.azure.core.util.serializer.c_2.x(
                            bundle,
                            context as? CylaZoBaseActivity,
                            PayRouteCallback(context, bundle, 0)
                        )

                        return true

                    }

                    "chao-buy" -> {

                        val bundle = Bundle()
                        extbundle?.let { bundle.putAll(it) }

                        val queryFrom = uri.getQueryParameter("from")
                        if (!from.isNullOrEmpty()) {
                            bundle.putString("from", from)
                        } else if (queryFrom != null) {
                            bundle.putString("from", queryFrom)
                        }
                        if (!pageFrom.isNullOrEmpty()) {
                            bundle.putString("pageFrom", pageFrom)
                        } else if (queryFrom != null) {
                            bundle.putString("pageFrom", queryFrom)
                        }

                        // Same bundle rules as "vip" and "pay", but handed to y with callback
                        // index 1.
                        com.azure.core.util.serializer.c_2.y(
                            bundle,
                            context as? CylaZoBaseActivity,
                            PayRouteCallback(context, bundle, 1)
                        )

                        return true

                    }

                    "feeplan" -> {

                        context?.openActivity(VipActionActivity::class.java)

                        return true

                    }

                    "inapppurchases" -> {

                        // The payment hosts act only when context is a PayActivityBase; otherwise
                        // nothing happens, yet true is still returned.
                        if (context is PayActivityBase) {
                            val number = uri.getQueryParameter("number") ?: ""
                            val googlePid = uri.getQueryParameter("google_pid") ?: ""
                            val googlePidParent = uri.getQueryParameter("google_pid_parent") ?: ""
                            val offerId = uri.getQueryParameter("offerId") ?: ""
                            val sub = uri.getQueryParameter("sub") ?: ""
                            // Missing parameters become empty strings; sub is true only for the
                            // exact value "1".
                            context.launchGooglePurchase(googlePid, googlePidParent, offerId, number, sub == "1")
                        }

                        return true

                    }

                    "paylist" -> {

                        context?.launchActivity(PurchaseHistoryActivity::class.java)

                        return true

                    }

                    "browse" -> {

                        val url = uri.getQueryParameter("url")

                        context?.launchWithExtra("url", "$url", WebAlphaActivity::class.java)

                        return true

                    }

                    "vipplan" -> {

                        // 没有参数
                        context?.openActivity(VipPlanActivity::class.java)

                        return true

                    }

                    "chao-tx" -> {

                        // 没有参数
                        context?.openActivity(ChaoTXActivity::class.java)

                        return true

                    }

                    "chat" -> {

                        // The route returns true as soon as the config request is made. chat
                        // passes index 3, session 2, moment 1 and talk 0 to ConfigRouteCallback
                        // together with the uri and context.
                        AppConfigHelper.getAppConfig(ConfigRouteCallback(uri, context, 3))

                        return true
                    }

                    "session" -> {

                        AppConfigHelper.getAppConfig(ConfigRouteCallback(uri, context, 2))

                        return true
                    }

                    "tags" -> {

                        // A non-empty type is passed as an extra; a missing or empty one opens the
                        // tag list without it.
                        val type = uri.getQueryParameter("type")
                        if (!type.isNullOrEmpty()) {
                            context?.launchWithExtra("type", type, MomentTagListActivity::class.java)
                            return true
                        }
                        context?.launchActivity(MomentTagListActivity::class.java)
                        return true

                    }

                    "weixinpay" -> {

                        // Every WeiXinRequest field comes from the query parameter of the same
                        // name, except packageX, which reads "package"; missing ones become empty
                        // strings.
                        if (context is PayActivityBase) {
                            val number = uri.getQueryParameter("number") ?: ""
                            val request = WeiXinRequest(
                                appid = uri.getQueryParameter("appid") ?: "",
                                noncestr = uri.getQueryParameter("noncestr") ?: "",
                                packageX = uri.getQueryParameter("package") ?: "",
                                partnerid = uri.getQueryParameter("partnerid") ?: "",
                                prepayid = uri.getQueryParameter("prepayid") ?: "",
                                sign = uri.getQueryParameter("sign") ?: "",
                                timestamp = uri.getQueryParameter("timestamp") ?: ""
                            )
                            context.sendWeixinPay(number, request)
                        }
                        return true

                    }

                    "alipay" -> {

                        if (context is PayActivityBase) {
                            val alipayRequest = uri.getQueryParameter("alipay_request") ?: ""
                            context.alipay(alipayRequest)
                        }
                        return true

                    }

                    "paypal" -> {

                        if (context is PayActivityBase) {
                            val id = uri.getQueryParameter("id") ?: ""
                            // An empty id skips the PayPal call.
                            if (id.isNotEmpty()) {
                                PayPalHelper.paypalPay(id, context)
                            }
                        }
                        return true

                    }

                    "ai-session" -> {

                        val id = uri.getQueryParameter("target_id")
                        val type = uri.getQueryParameter("type")
                        val title = uri.getQueryParameter("title")

                        // Missing parameters are stored as null values under their keys.
                        val bundle = Bundle().apply {
                            putString("id", id)
                            putString("type", type)
                            putString("title", title)
                        }

                        context?.launchWithBundle(SparringChatActivity::class.java, bundle)

                        return true

                    }

                    "moment" -> {

                        AppConfigHelper.getAppConfig(ConfigRouteCallback(uri, context, 1))

                        return true

                    }

                    "talk" -> {

                        AppConfigHelper.getAppConfig(ConfigRouteCallback(uri, context, 0))

                        return true

                    }

                    "h5" -> {

                        val url = uri.getQueryParameter("url") ?: ""

                        // Unlike the payment hosts, this writes url and pageFrom into the caller's
                        // extbundle itself when one is given. from is never added.
                        val bundle = extbundle ?: Bundle()

                        bundle.putString("url", url)

                        if (!pageFrom.isNullOrEmpty()) {
                            bundle.putString("pageFrom", pageFrom)
                        }

                        context?.launchWithBundle(WebPayActivity::class.java, bundle)

                        return true

                    }

                    "userdata" -> {

                        // The uid query parameter is passed under the extra key "tid"; without uid
                        // nothing opens.
                        val tid = uri.getQueryParameter("uid")

                        if (tid != null) {

                            context?.launchWithExtra("tid", "$tid", UserDataActivity::class.java)

                        }

                        return true

                    }

                    "message" -> {

                        context?.launchActivity(MessageActivity::class.java)

                        return true

                    }

                    "lessonpreview" -> {

                        // Only opens when "openLessonDebug" is true in the "CylaZo" preferences;
                        // otherwise the link is swallowed and still returns true.
                        val b = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                            .getBoolean("openLessonDebug", false);

                        if (b) {

                            val id = uri.getQueryParameter("id") ?: ""

                            context?.launchWithExtra("id", id, UnitListActivity::class.java)

                        }

                        return true

                    }

                    "lesson-home" -> {

                        val lid = uri.getQueryParameter("lid")

                        // A missing lid is sent as an empty string.
                        context?.openActivityWithExtra("lid", lid ?: "", StartActivity::class.java)

                        return true

                    }

                    "unit" -> {

                        val lid = uri.getQueryParameter("lid") ?: ""

                        // UnitActivity is opened only for a non-empty lid.
                        if (lid.isNotEmpty()) {

                            context?.launchWithExtra("lid", lid, UnitActivity::class.java)

                        }

                        return true

                    }

                    "course" -> {

                        val id = uri.getQueryParameter("id")
                        val type = uri.getQueryParameter("type")
                        // Both levels default to "1" and go into the shared bundle with id, which
                        // may be null.
                        val courseLevel = uri.getQueryParameter("course_level") ?: "1"
                        val realLevel = uri.getQueryParameter("real_level") ?: "1"

                        val bundle = Bundle()

                        bundle.putString("id", id)
                        bundle.putString("course_level", courseLevel)
                        bundle.putString("real_level", realLevel)

                        // A known type opens its own screen and returns; an unknown or missing
                        // type falls through to the ECNU check below.
                        if (type != null) {

                            when (type) {
                                // 探索课
                                "unitList" -> {
                                    context?.launchWithBundle(DiscoverLessonDetailActivity::class.java, bundle)
                                    return true
                                }
                                "unit" -> {
                                    context?.launchWithBundle(DiscoverLessonUnitActivity::class.java, bundle)
                                    return true
                                }
                                // 拼音
                                "pinyin" -> {
                                    context?.launchWithBundle(MainPinyinActivity::class.java, bundle)
                                    return true
                                }

                                "vocabulary" -> {
                                    // Without a saved voc_type, the vocabulary book gets the
                                    // course bundle; with one, the vocabulary screen gets a new
                                    // bundle built only from the saved type, type_code and title.
                                    val vocType = AppSettings.getStringPref("voc_type")
                                    if (vocType.isEmpty()) {
                                        context?.launchWithBundle(VocabularyBookActivity::class.java, bundle)
                                        return true
                                    }
                                    val typeCode = AppSettings.getStringPref("voc_type_code")
                                    val title = AppSettings.getStringPref("voc_title")
                                    val vocBundle = Bundle()
                                    vocBundle.putString("type", vocType)
                                    vocBundle.putString("type_code", typeCode)
                                    vocBundle.putString("title", title)
                                    context?.launchWithBundle(VocabularyMainActivity::class.java, vocBundle)
                                    return true
                                }

                                "hanzi" -> {
                                    context?.let {
                                        // A missing level_id is sent as "1".
                                        val levelId = uri.getQueryParameter("level_id");
                                        it.launchWithExtra(
                                            "level_id", levelId ?: "1", CharacterMainActivity::class.java)
                                    }
                                    return true
                                }

                                else -> {
                                }

                            }

                        }

                        // Reached for an unknown or missing type; ECNUMainActivity opens only for
                        // a non-empty id.
                        if (!id.isNullOrEmpty()) {

                            context?.launchWithBundle(ECNUMainActivity::class.java, bundle)

                        }

                        return true

                    }

                    "pinyin" -> {

                        context?.openActivity(MainPinyinActivity::class.java)

                        // After opening pinyin, the calling activity is finished unless it is
                        // MainActivity, and nothing is finished when context is not an Activity.
                        if (context !is MainActivity) {

                            (context as? Activity)?.finish()

                        }

                        return true

                    }

                    "study" -> {

                        val level = uri.getQueryParameter("level");

                        // Without a level, nothing is posted or finished. With one, UpdateLevel
                        // carries the level as text, and the caller is finished unless it is
                        // MainActivity.
                        if (level != null) {

                            context?.postEvent(UpdateLevel("$level"))

                            if (context !is MainActivity) {

                                (context as? android.app.Activity)?.finish()

                            }

                        }

                        return true

                    }

                }

                // An unrecognised host shows its "toast" parameter, if any, and returns false.
                val toast = uri.getQueryParameter("toast") ?: ""
                if (toast.isNotEmpty()) {
                    context?.showToast("$toast")
                }
                return false

            }

            // Neither http nor cylazo, for example a plain file path: not handled.
            return false

        } catch (e: Exception) {

            e.printStackTrace()

        }

        return false

    }
    /**
     * Drops from when flags has bit 0b1000 (8) set: flags 9 gives 9 and 8 = 8, so from becomes
     * null, while the default 1 keeps it. extbundle is never passed.
     */
    @JvmStatic
     fun routeUriDefaultFrom(
         jumpUrl: String,
         context: Context?,
         pageFrom: String? = null,
         from: String? = null,
        flags: Int = 0b1
    ): Boolean {
        return routeUri(
            context,
            jumpUrl,
            pageFrom,
            from = if (flags and 0b1000 == 0b1000) null else from
        )
    }


    /**
     * Same behaviour as openPayPage, including its flag bit.
     */
    fun openPurchase(context: Context?, pageFrom: String? = null, from: String? = null, flags: Int = 0b1) = openPayPage(context, pageFrom, from, flags)

    /**
     * Same result as routeUriDefaultFrom for the same arguments.
     */
    fun handleAction(jumpUrl: String, context: Context?, pageFrom: String? = null, from: String? = null, flags: Int = 0b1): Boolean =
        routeUriDefaultFrom(jumpUrl, context, pageFrom, from, flags)

    fun imageUrl(url: String): String = resolveCachedFile(url)

    fun openPayPage(context: Context?, pageFrom: String? = null, from: String? = null, flags: Int = 0b1) {
        routeUri(
            context, "cylazo://pay",
            pageFrom,
            from = if (flags and 0b100 == 0b100) null else from
        )
    }

    /**
     * Checks the EditText's current layout line count, which is 0 before the view is laid out.
     */
    fun limitLines(editView: EditText, sequence: CharSequence?, maxLines: Int): Unit {
        if (editView.lineCount > maxLines) { // 限制最大行数
            sequence?.let {
                // Only the final character of sequence is removed per call, and the cursor is put
                // back at the end.
                editView.setText(it.subSequence(0, it.length - 1).toString())
                editView.setSelection(editView.text.length) // 重新设置光标位置
            }
        }
    }

    /**
     * Null counts as 0. Below 10,000 the number is shown as is, so 9999 gives "9999". From there
     * it is shown in thousands with one decimal rounded down: 12,345 gives "12.3k", 19,999 gives
     * "19.9k", and 10,000 gives "10k" because "#.#" drops a zero decimal.
     */
    fun formatCount(integer: Int?): String {
        var integer = integer ?: 0
        return if (integer >= 10000) {
            val format = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))
            format.roundingMode = RoundingMode.FLOOR
            (format.format(integer.toFloat() / 1000) + "k")
        } else {
            integer.toString()
        }
    }

    /**
     * Built on first use with US symbols, so the decimal mark is always a dot and one decimal is
     * always shown.
     */
    val decimalFormat by lazy { DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)) }

    /**
     * Writes the bitmap as PNG to filepath; use closes the stream even when compress or flush
     * throws.
     */
    fun saveBitmapAsPng(filepath: String, bitmap: Bitmap): File {
        val file = File(filepath)
        try {
            BufferedOutputStream(FileOutputStream(file)).use { fileOS ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG, 100, fileOS
                ) // PNG是无损格式，所以100的图片质量设置会被忽略。
                fileOS.flush()
            }
        } catch (e: IOException) {
            // The File is returned even after an IOException, such as a missing parent directory,
            // so it may not exist or may be incomplete.
            e.printStackTrace()
        }
        return file
    }

    /**
     * Sets the tag text first; a level of 1 to 6, or its negative, then picks a color and
     * background, and any other level or null hides the view, even when it has text.
     */
    fun bindHskTag(textView: TextView, level: Int?, tag: String?) {
        textView.setTextOrHide(tag)

        // A "*" anywhere in the tag makes the view clickable through ActionClickListener with code
        // 6.
        if (tag != null && tag.contains("*")) {
            textView.setOnClickListener(ActionClickListener(textView, 6))
        }

        if (level != null) {
            // abs makes -3 use the same style as 3; 0 and values above 6 reach the hide branch.
            when (abs(level)) {
                1 -> {
                    // (1급)
                    textView.setTextColorRes(R.color.hsk_txt1)
                    textView.setBackgroundResource(R.drawable.hsk_tag1)
                }
                2 -> {
                    // (2급)
                    textView.setTextColorRes(R.color.hsk_txt2)
                    textView.setBackgroundResource(R.drawable.hsk_tag2)
                }
                3 -> {
                    // (3급)
                    textView.setTextColorRes(R.color.hsk_txt3)
                    textView.setBackgroundResource(R.drawable.hsk_tag3)
                }
                4 -> {
                    // (4급)
                    textView.setTextColorRes(R.color.hsk_txt4)
                    textView.setBackgroundResource(R.drawable.hsk_tag4)
                }
                5 -> {
                    // (5급)
                    textView.setTextColorRes(R.color.hsk_txt5)
                    textView.setBackgroundResource(R.drawable.hsk_tag5)
                }
                6 -> {
                    // (6급)
                    textView.setTextColorRes(R.color.hsk_txt6)
                    textView.setBackgroundResource(R.drawable.hsk_tag6)
                }
                else ->{
                    textView.hideView()
                }
            }
        } else {
            textView.hideView()
        }
    }


     /**
      * Sizes are set in sp, as the plain textSize setter does. Types not listed leave both views
      * unchanged, and a null view is skipped without affecting the other.
      */
     fun applyTextSizes(displayType: Int, charTextView: TextView?, pyTextView: TextView?, text: String) {
        if (charTextView == null && pyTextView == null) return
        when (displayType) {
            1 -> {
                // For type 1, text longer than three characters gets the smaller pair: "你好" gets
                // 21 and 33, a four-character word gets 13 and 21.
                if (text.length > 3) {
                    pyTextView?.textSize = 13f
                    charTextView?.textSize = 21f
                } else {
                    pyTextView?.textSize = 21f
                    charTextView?.textSize = 33f
                }
            }
            2 -> charTextView?.textSize = 24f
            4 -> {
                pyTextView?.textSize = 13f
                charTextView?.textSize = 21f
            }
            5 -> {
                pyTextView?.textSize = 15f
                charTextView?.textSize = 34f
            }
            12 -> {
                pyTextView?.textSize = 19f
                charTextView?.textSize = 35f
            }
            13, 17 -> {
                pyTextView?.textSize = 13f
                charTextView?.textSize = 16f
            }
            15 -> {
                pyTextView?.textSize = 13f
                charTextView?.textSize = 19f
            }
            16 -> {
                pyTextView?.textSize = 12f
                charTextView?.textSize = 15f
            }
            18 -> {
                pyTextView?.textSize = 14f
                charTextView?.textSize = 15f
            }
            19 -> {
                pyTextView?.textSize = 14f
                charTextView?.textSize = 17f
            }
            20 -> {
                pyTextView?.textSize = 17f
                charTextView?.textSize = 33f
            }
            21 -> {
                pyTextView?.textSize = 13f
                charTextView?.textSize = 16f
            }
            22 -> {
                pyTextView?.textSize = 15f
                charTextView?.textSize = 18f
            }
            23 -> {
                pyTextView?.textSize = 16f
                charTextView?.textSize = 22f
            }
            24 -> {
                pyTextView?.textSize = 17f
                charTextView?.textSize = 29f
            }
        }
    }

    /**
     * Splits seconds into two-digit parts: 3725 gives 1, 2 and 5, shown as "01:02:05"; 125 gives
     * "02:05". Hours are not wrapped at 24, so 90,000 gives "25:00:00".
     */
    fun formatDuration(secondsRemaining: Long): String {
        val hoursRemaining = secondsRemaining / 3600
        val minutesRemaining = secondsRemaining / 60 % 60
        val remainingSeconds = secondsRemaining % 60

        val displayHour = if (hoursRemaining < 10) "0$hoursRemaining" else "$hoursRemaining"
        val displayMinute = if (minutesRemaining < 10) "0$minutesRemaining" else "$minutesRemaining"
        val displaySeconds = if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"

        // The hour part appears only when at least one full hour remains.
        return if (hoursRemaining > 0) {
            "$displayHour:$displayMinute:$displaySeconds"
        } else {
            "$displayMinute:$displaySeconds"
        }
    }

    /**
     * Animates a float from 0 to 100 over 400 ms; update receives the animator itself on each
     * frame, and end is wrapped in an AnimEndListener.
     */
    fun animateProgress(end: () -> Unit, update: (ValueAnimator) -> Unit) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 100f).setDuration(400)
        valueAnimator.addUpdateListener(update)
        valueAnimator.addListener(AnimEndListener { end() })
        // ValueAnimator must be started on a thread with a Looper, normally the main thread.
        valueAnimator.start()
    }

    /**
     * Renders the view into an ARGB_8888 bitmap, round-trips it through an in-memory PNG, and
     * saves the decoded copy through saveBitmapAsPng.
     */
    fun saveViewAsPng(contentView: View, filePath: String): File {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        contentView.draw(canvas)
        val outb = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outb)
        val data = outb.toByteArray()
        val bitmapBG = BitmapFactory.decodeByteArray(data, 0, data.size)
        return saveBitmapAsPng(filePath, bitmapBG)
    }

    /** Keeps [editText] to [limit] characters: a longer text [s] is cut there, the cursor at its end. */
    fun applyInputLimit(editText: EditText, s: CharSequence?, limit: Int) {
        // With limit 5, "abcdefg" becomes "abcde" and the cursor goes to 5; a limit of 0 clears
        // any text, and a negative limit changes nothing.
        if (s != null && limit >= 0 && s.length > limit) {
            editText.setText(s.subSequence(0, limit))
            editText.setSelection(limit)
        }
    }

}
