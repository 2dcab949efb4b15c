/*
 * Serves five kinds of HTTP request from one HttpCallBack, and kind routes every override. The
 * general constructor covers kinds 0, 1 and 3, and two extra constructors fill the same four
 * fields for vocabulary lessons (kind 4) and login (kind 2). The meaning of owner, payload,
 * firstValue and secondValue depends on the kind, so the casts in each branch rely on the matching
 * constructor. Any kind that an override does not handle falls back to the base behaviour.
 */
package com.cylazo.course.pinyin

import android.app.Dialog
import android.content.Context
import app.binding2.DialogCountryBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.TranslationLayoutHolder
import com.cylazo.db.bean.PinYinBean
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.db.getTodayTimeString
import com.cylazo.ext.parseJson
import com.cylazo.ext.resolvePath
import com.cylazo.ext.toJson2
import com.cylazo.main.util.ClockCallBack
import com.cylazo.main.util.UserSync
import com.cylazo.me.LoginBaseActivity
import com.cylazo.model.ClockModel
import com.cylazo.model.PinYinStartModel
import com.cylazo.model.User
import com.cylazo.model.VocabularyLessons
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import com.cylazo.util.FilesDirCache
import com.cylazo.vocabulary.VocabularyMainActivity
import app.util3.FileDownloader
import java.io.File

// One callback class serving several requests; [kind] selects the behaviour:
// 0 pinyin lesson files, 1 clock sync, 2 login, 3 country list, 4 vocabulary lessons.
class PinyinRequestCallback : HttpCallBack<Any> {
    /**
     * Set once at construction, and every override branches on it.
     */
    val kind: Int

    /**
     * Typed Any? because it holds a Context for the general and login constructors but a String
     * settings key for kind 4.
     */
    val owner: Any?

    val payload: Any?

    val firstValue: Any?

    val secondValue: Any?

    constructor(context: Context, payload: Any?, firstValue: Any?, secondValue: Any?, kind: Int) : super(context) {
        // Kinds 0, 1 and 3 use this constructor. For kind 0 payload, firstValue and secondValue
        // hold the bean, lesson id and lesson path. For kind 1 they hold the continuation,
        // timestamp and after-save callback. For kind 3 they hold the binding, holder and dialog.
        this.kind = kind
        this.owner = context
        this.payload = payload
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    /**
     * Kind 1 clears the sync flag, and kind 2 turns off swipe-back, dismisses the loading dialog
     * and requests the user config.
     */
    override fun end() {
        when (kind) {
            1 -> {
                UserSync.isSyncing = false
            }
            2 -> {
                val activity = owner as LoginBaseActivity
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
                activity.requestUserConfig()
            }
            else -> {
                super.end()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun error(code: Int, msg: String) {
        when (kind) {
            0 -> {
                // After the base error handling, the lesson is shown from the bean's stored data,
                // the same fallback used when success gets an empty file list.
                val bean = payload as PinYinBean
                super.error(code, msg)
                val activity = owner as PinyinActivity
                if (activity.startModel == null) {
                    activity.startModel = parseJson(PinYinStartModel::class.java, bean.data)
                }
                PinyinActivity.showLesson(activity, bean)
            }
            // Kind 1 skips the base error handling and only runs the payload continuation, so the
            // caller's flow still goes on.
            1 -> {
                (payload as () -> Unit).invoke()
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    override fun show(code: Int, msg: String) {
        when (kind) {
            2 -> {
                val activity = owner as LoginBaseActivity
                // Login messages replace the loading view with a toast dialog, which is kept in
                // loadingDialog3.
                activity.hideLoading()
                activity.loadingDialog3 = DialogUtil.showToast(activity, msg)
            }
            else -> {
                super.show(code, msg)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun success(result: Any) {
        when (kind) {
            0 -> {
                val list = result as ArrayList<*>
                val bean = payload as PinYinBean
                val activity = owner as PinyinActivity
                // An empty list means there is no file to fetch. Otherwise the first entry is the
                // file URL.
                if (list.size == 0) {
                    if (activity.startModel == null) {
                        activity.startModel = parseJson(PinYinStartModel::class.java, bean.data)
                    }
                    PinyinActivity.showLesson(activity, bean)
                } else {
                    val dir = FilesDirCache.getFilesPath(activity, "pinyin")
                    val url = list[0] as String
                    // The local name is the URL's last path segment with its leading slash,
                    // appended to the pinyin files dir, so ".../b/lesson1.zip" becomes dir +
                    // "/lesson1.zip".
                    val file = File(dir + url.substring(url.lastIndexOf("/")))
                    // The download URL goes through resolvePath, while the local name uses the raw
                    // string.
                    FileDownloader.downloadFile(
                        (list[0] as String).resolvePath(),
                        file,
                        PinyinLessonDownloadCallback(activity, bean, firstValue as String, secondValue as String)
                    )
                }
            }
            1 -> {
                val model = result as ClockModel
                val function = payload as () -> Unit
                val todayTimeString = getTodayTimeString()
                val studyTime = dbGetUserStudyTime()
                // Syncing happens only when the server record is for today. Otherwise only the
                // continuation runs.
                if (todayTimeString == model.date) {
                    // An animated value of "1" records today as finished before the times are
                    // compared.
                    if (model.animated == "1") {
                        com.cylazo.util.LocalDataUtil.saveFinishedTodayTime()
                    }
                    // If local study time is larger it is uploaded, so local 900 against server
                    // "600" sends duration "900". If it is smaller, the server duration is saved
                    // locally, then secondValue runs, then the continuation. If they are equal,
                    // only the continuation runs.
                    if (studyTime > model.duration.toLong()) {
                        val timestamp = firstValue as String
                        val duration = studyTime.toString()
                        val back: HttpCallBack<*> = ClockCallBack(owner as Context, function)
                        val map = ApiClient.createParams(true)
                        map.put("duration", duration)
                        map.put("timestamp", timestamp)
                        map.put("date", todayTimeString)
                        back.api = "/v2/clock/add"
                        // The params are signed after all three values are put, and the signed map
                        // is kept as paramsLog.
                        ApiClient.signParams(map)
                        back.paramsLog = map
                        ApiClient.request(back, ApiClient.service().addClock(map))
                    } else if (studyTime < model.duration.toLong()) {
                        dbSaveUserStudyTime(model.duration.toLong(), true, true, todayTimeString)
                        (secondValue as () -> Unit).invoke()
                        function.invoke()
                    } else {
                        function.invoke()
                    }
                } else {
                    function.invoke()
                }
            }
            2 -> {
                val user = result as User
                val activity = owner as LoginBaseActivity
                // Passes the returned user and the account in firstValue to the login activity.
                activity.onLoginSuccess(user, firstValue as String, false)
            }
            3 -> {
                // The shared DialogUtil.countries list is replaced in place before the dialog
                // opens.
                val list = result as ArrayList<Nothing>
                val countries = DialogUtil.countries
                countries.clear()
                countries.addAll(list)
                DialogUtil.showCountryDialog(
                    owner as Context,
                    payload as DialogCountryBinding,
                    firstValue as TranslationLayoutHolder,
                    secondValue as Dialog
                )
            }
            else -> {
                // Kind 4 saves the level under the key in firstValue and the lessons as JSON under
                // the key held in owner, then updates the activity and its level.
                val lessons = result as VocabularyLessons
                val key = firstValue as String
                val value = secondValue as String
                AppSettings.putString(key, value)
                AppSettings.putString(owner as String, lessons.toJson2())
                val activity = payload as VocabularyMainActivity
                activity.updateLessons(lessons)
                activity.level = value
            }
        }
    }

    /**
     * For login, yuxuanServer is written to the "CylaZo" preferences before the API client is
     * reset, and then the same credentials are used for a second login.
     */
    override fun yuxuan() {
        when (kind) {
            2 -> {
                val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)!!
                val editor = sharedPreferences.edit()
                editor.putBoolean("yuxuanServer", true)
                editor.apply()
                ApiClient.resetClient()
                val activity = owner as LoginBaseActivity
                activity.isSwipeBackEnabled = false
                activity.loginWithPassword(firstValue as String, secondValue as String, payload as String)
            }
            else -> {
                super.yuxuan()
            }
        }
    }

    /**
     * Kind 4 passes no context to super and stores the lessons settings key in owner and the
     * activity in payload.
     */
    constructor(key: String, value: String, lessonsKey: String, activity: VocabularyMainActivity) : super() {
        kind = 4
        firstValue = key
        secondValue = value
        owner = lessonsKey
        payload = activity
    }

    /**
     * Login constructor: the activity is owner, the account and password go into firstValue and
     * secondValue, and the extra string goes into payload.
     */
    constructor(activity: LoginBaseActivity, account: String, pwd: String, extra: String) : super(activity) {
        kind = 2
        owner = activity
        firstValue = account
        secondValue = pwd
        payload = extra
    }
}
