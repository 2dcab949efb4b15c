/*
 * Keeps the signed-in user's profile, VIP and trial state, per-user progress flags and app
 * settings in one SharedPreferences file, and reads them back. saveUserInfo spreads a User across
 * many keys, clearUserInfo blanks a subset of those keys, and the typed get and save helpers
 * further down do every actual read and write. Nickname, avatar, account and home-cache values are
 * written through HttpUtil.xorCrypt and read through HttpUtil.decrypt. Most of their getters fall
 * back to an older plain key when the encrypted key is empty. Keys that end with the uid keep
 * progress separate per account, so "uid" must already be saved before they are used.
 */
package com.cylazo.util

import android.content.Context
import android.text.TextUtils
import com.cylazo.api.HttpUtil
import com.cylazo.base.App
import com.cylazo.db.asyncStudyTime
import com.cylazo.db.getTodayTimeString
import com.cylazo.ext.toJson
import com.cylazo.model.User
import java.text.SimpleDateFormat
import java.util.Locale

object LocalDataUtil {

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Each key is written with its own apply(), and back runs once every write has been queued.
     * Many fields are written only when non-empty, so a partial User leaves earlier values in
     * place. The other fields are always overwritten, with a fallback default when the server
     * sends nothing.
     */
    fun saveUserInfo(user: User,back:()->Unit = {}){
        saveString("verified", user.verified ?: "")
        if(!TextUtils.isEmpty(user.uid)){saveString("uid", user.uid)}
        if(!TextUtils.isEmpty(user.auth_uid)){saveString("auth_uid", user.auth_uid ?: "")}
        if(!user.access_token.isNullOrEmpty()){saveString("access_token", user.access_token.toString())}
        saveInt("visitor", user.visitor ?: -1)
        if(!TextUtils.isEmpty(user.nickname)){saveString("nickNameEncrypt", HttpUtil.xorCrypt(user.nickname))}
        if(!TextUtils.isEmpty(user.avatar)){setAvatarEncrypt(user.avatar ?: "")}
        if(!TextUtils.isEmpty(user.level)){saveString("level", user.level)}
        if(!TextUtils.isEmpty(user.first_time)){saveString("firstTime", user.first_time)}
        // Integer division before storing, e.g. "125" becomes "2".
        if(!TextUtils.isEmpty(user.study_time)){saveString("studyAllTime", (user.study_time.toInt() / 60).toString())}
        if(!TextUtils.isEmpty(user.share_url)){saveString("shareUrl", user.share_url.toString())}
        saveString("nationalityImage", user.nationality_image ?: "")
        saveString("nationality_modifications", user.nationality_modifications ?: "")
        // -1 stands for no ploy, the same value clearUserInfo resets it to.
        saveInt("user_ploy_value", user.ploy?.value ?: -1)
        saveInt("user_voice", user.voice ?: 0)
        // 40 is used when voice_score is absent.
        saveInt("user_voice_score", user.voice_score ?: 40)
        if(!user.voice_scores.isNullOrEmpty()){
            saveString("user_voice_scores", user.voice_scores?.toJson() ?: "")
        }
        if(!user.ws.isNullOrEmpty()){
            saveString("user_ws", user.ws.toString())
        }
        if (!user.talk_ws.isNullOrEmpty()) {
            saveString("talk_ws", user.talk_ws.toString())
        }
        saveString("talk_show", user.show_talk ?: "0")
        if (!user.talk_agora_app_id.isNullOrEmpty()) {
            saveString("talk_agora_app_id", user.talk_agora_app_id.toString())
        }
        // Email wins over mobile. When both are null, the encrypted form of an empty string
        // replaces any account saved earlier.
        saveString("accountEncrypt", HttpUtil.xorCrypt(user.email ?: user.mobile ?: ""))
        saveString("introduce", user.introduce ?: "")
        saveString("inviteCode", user.inviteCode ?: "")
        saveString("showRanking", user.show_ranking ?: "")
        saveString("free_strategy", user.free_strategy ?: "")
        saveString("vip_icon", user.vip_icon ?: "")
        saveString("vip_lifetime", user.vip_lifetime ?: "")
        saveInt("is_chao", user.is_chao)
        saveInt("vip", user.vip)
        saveInt("vip_expired", user.vip_expired)
        saveInt("coin", user.coin)
        // 1800 and 50 apply only when the user has no plan object.
        saveInt("planTime", user.plan?.time ?: 1800)
        saveInt("planCoins", user.plan?.coins ?: 50)
        saveInt("vip_free_time", user.free_time)
        saveInt("dict_words",user.dict_words ?: 0)
        saveLong("trial_time_left", user.trial_time_left ?: 0)
        // When vip_buy_url is null, neither URL key is touched, so earlier URLs stay until
        // clearUserInfo.
        user.vip_buy_url?.let {
            saveString("vip_buy_url_local", it.local ?: "")
            saveString("vip_buy_url_web", it.web ?: "")
        }
        user.vip_buy_guide?.let {
            saveInt("vip_buy_guide_interval", it.interval ?: 3)
            saveInt("vip_buy_guide_daily_limit", it.daily_limit ?: 3)
        }
        asyncStudyTime(user.usage_date,user.usage_time)
        // Only the two Chinese variants update studyLang, and "zh-Hant" is stored in the Android
        // region-qualifier form "zh-rTW". Any other study_lang keeps the previous studyLang.
        if (user.study_lang == "zh-Hant"){
            saveString("studyLang","zh-rTW")
        } else if (user.study_lang == "zh"){
            saveString("studyLang","zh")
        }
        back()
    }
    /**
     * Prefers the encrypted key and falls back to the plain "nickName" key; clearUserInfo blanks
     * both.
     */
    val nickName: String
        get() {
            return if (getString2("nickNameEncrypt").isNotEmpty()) HttpUtil.decrypt(getString2("nickNameEncrypt")) else getString2("nickName")
        }

    /**
     * The JvmName keeps this function from clashing on the JVM with the getNickName getter
     * generated for the nickName property.
     */
    @JvmName("nickNameValue")
    fun getNickName(): String = nickName

    fun setAvatarEncrypt(value: String) {
        saveString("avatarEncrypt", HttpUtil.xorCrypt(value))
    }

    fun getAvatar(): String {
        return if (getString2("avatarEncrypt").isNotEmpty()) HttpUtil.decrypt(getString2("avatarEncrypt")) else getString2("avatar")
    }

    fun setLoginAccountEncrypt(value: String) {
        saveString("loginAccountEncrypt", HttpUtil.xorCrypt(value))
    }

    fun getLoginAccount(): String {
        return if (getString2("loginAccountEncrypt").isNotEmpty()) HttpUtil.decrypt(getString2("loginAccountEncrypt")) else getString2("loginAccount")
    }

    /**
     * Reads the key saveUserInfo fills from email or mobile. getLoginAccount reads a separate key
     * that only setLoginAccountEncrypt writes.
     */
    fun getAccount(): String {
        return if (getString2("accountEncrypt").isNotEmpty()) HttpUtil.decrypt(getString2("accountEncrypt")) else getString2("account")
    }

    /**
     * The level is appended to the key, so each level has its own cache entry, e.g. level "3" uses
     * "apiDataCacheHomeV2Encrypt3".
     */
    fun saveApiDataCacheHomeV2(value: String, level: String) {
        saveString("apiDataCacheHomeV2Encrypt$level", HttpUtil.xorCrypt(value))
    }

    /**
     * Unlike the other getters there is no plain-key fallback, so decrypt receives an empty string
     * when nothing is cached.
     */
    fun getApiDataCacheHomeV2(level: String): String {
        return HttpUtil.decrypt(getString2("apiDataCacheHomeV2Encrypt$level"))
    }



    /**
     * The key includes the uid, so call this after saveUserInfo. With no uid the key is just
     * "levelLocal".
     */
    fun saveLevelLocal(level: String) {
        saveString("levelLocal${getUid()}", level)
    }

    /**
     * Returns "0" when this uid has never saved a level.
     */
    fun getLevelLocal(): String {
        return getStringWithDefault("levelLocal${getUid()}", "0")
    }

    fun getUid(): String {
        return getString2("uid")
    }


    /**
     * Blanking uid and access_token makes isLoggedIn return false. Keys not listed here, such as
     * coin, level, nationality, voice settings and the uid-suffixed progress keys, survive logout.
     */
    fun clearUserInfo() {
        saveString("uid", "")
        saveString("auth_uid", "")
        saveString("nickName", "")
        saveString("nickNameEncrypt", "")
        saveString("jPushRegistrationId", "")
        setAvatarEncrypt("")
        saveString("access_token", "")
        saveInt("is_chao", 0)
        saveInt("vip", 0)
        saveInt("vip_expired", 0)
        saveInt("vip_free_time", 0)
        saveString("vip_buy_url_local", "")
        saveString("vip_buy_url_web", "")
        saveString("vip_lifetime", "")
        saveString("vip_icon", "")
        saveString("studyLessonStart_v2", "")
        saveLong("trial_time_left", 0)
        saveInt("visitor", -1)
        saveInt("user_ploy_value", -1)
        saveString("free_strategy", "")
        saveString("inviteCode", "")
        saveString("showRanking", "")
    }

    /**
     * Stores today's string under a per-user key. isFinishedToday compares by string equality, so
     * it turns false as soon as getTodayTimeString returns a different value.
     */
    fun saveFinishedTodayTime() {
        saveString("finishedTodayTime" + getString2("uid"), getTodayTimeString())
    }

    fun isFinishedToday(): Boolean {
        return getString2("finishedTodayTime" + getString2("uid")) == getTodayTimeString()
    }

    // Stored as "date|count"; the count restarts at 1 on a new day
    fun reportFirstToday() {
        // With nothing stored, the default "today|0" makes the first call save "today|1". Traced:
        // a stored "D|4" read on day D becomes "D|5", and read on a later day E becomes "E|1".
        val firstReportToday = getStringWithDefault("firstReportToday" + getString2("uid"), getTodayTimeString() + "|" + 0)
        val arrFirstReportToday = firstReportToday.split("|")
        if (arrFirstReportToday[0] == getTodayTimeString()) {
            val count = arrFirstReportToday[1].toInt()
            saveString("firstReportToday" + getString2("uid"), getTodayTimeString() + "|" + (count + 1))
        } else {
            saveString("firstReportToday" + getString2("uid"), getTodayTimeString() + "|" + 1)
        }
    }

    /**
     * Per-user key that isLevelTestDone reads back.
     */
    fun saveMainLevelTestTag(tag: Boolean) {
        saveBoolean("main_level_test_tag" + getString2("uid"), tag)
    }

    /**
     * Keyed by id only, not by user, so the flag is shared across accounts.
     */
    fun saveAiPlayVideo(id: String, value: Boolean) {
        saveBoolean("ai_play_video_$id", value)
    }

    fun saveLessonStudyPositionImage(value: String?) {
        saveString("lessonStudyPositionImage" + getString2("uid"), value ?: "")
    }

    fun getLang(): String {
        return getString2("lang")
    }

    /**
     * "ug" and "ar" are the only right-to-left languages here; isRtlLanguage repeats the same
     * check.
     */
    fun isRtlLang(): Boolean {
        return getString2("lang") == "ug" || getString2("lang") == "ar"
    }

    fun getString2(key: String): String {
        // Every accessor here shares the single "CylaZo" preferences file, so all keys live
        // in one namespace.
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)?.getString(key, "") ?: ""
    }

    /**
     * defaultValue is returned only when the key is absent; a key stored as an empty string
     * returns the empty string.
     */
    fun getStringWithDefault(key: String, defaultValue: String): String {
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)?.getString(key, defaultValue) ?: ""
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * right after this call already sees the new value.
     */
    fun saveString(key: String, value: String) {
        App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }

    fun isAiPlayVideo(id: String): Boolean {
        return getBoolean2("ai_play_video_$id", false)
    }

    /**
     * SharedPreferences throws ClassCastException if the key was written with a different type, so
     * each key must keep one type across all savers.
     */
    fun getInt2(key: String, defValue: Int): Int {
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getInt(key, defValue)
    }

    fun getLong2(key: String, defValue: Long): Long {
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getLong(key, defValue)
    }

    fun getFloat2(key: String, defValue: Float): Float {
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getFloat(key, defValue)
    }

    fun getBoolean2(key: String, defValue: Boolean): Boolean {
        return App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean(key, defValue)
    }

    fun saveFloat(key: String, value: Float) {
        App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
            .putFloat(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
            .putInt(key, value).apply()
    }

    fun saveLong(key: String, value: Long) {
        App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
            .putLong(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        App.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
            .putBoolean(key, value).apply()
    }

    fun isNightMode(): Boolean {
        return getBoolean2("nightSwitch", false)
    }

    /**
     * Requires both uid and access_token, which clearUserInfo blanks together.
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(getString2("uid")) && !TextUtils.isEmpty(getString2("access_token"))
    }

    /**
     * Any value above 0 counts. saveUserInfo stores 0 when the server omits the field, and
     * clearUserInfo also resets it to 0.
     */
    fun hasTrialTime(): Boolean {
        return getLong2("trial_time_left", 0) > 0
    }

    /**
     * Only an exact 1 counts; 0 and any other value mean not VIP.
     */
    fun isVip(): Boolean {
        return getInt2("vip", 0) == 1
    }

    fun hasVipAccess(): Boolean {
        return isVip() || hasTrialTime()
    }

    /**
     * The default -1, also set by clearUserInfo, counts as not a visitor, the same as 0.
     */
    fun isVisitor(): Boolean {
        return getInt2("visitor", -1) == 1
    }

    /**
     * Absent and empty keys are treated alike.
     */
    fun isStoredEmpty(key: String): Boolean {
        return TextUtils.isEmpty(getStringWithDefault(key, ""))
    }

    fun isRtlLanguage(): Boolean {
        return getLang() == "ug" || getLang() ==  "ar"
    }

    // The helpers above under the names their callers use.

    val instance: LocalDataUtil
        get() = this

    /**
     * The JvmName keeps this getter from clashing on the JVM with getLang(); uid below does the
     * same for getUid().
     */
    @get:JvmName("langValue")
    val lang: String
        get() = getLang()

    @get:JvmName("uidValue")
    val uid: String
        get() = getUid()

    val isLocalRtl: Boolean
        get() = isRtlLang()

    fun language(): String = getLang()

    fun getUserId(): String = getUid()

    fun getBoolean(key: String, defValue: Boolean): Boolean = getBoolean2(key, defValue)

    fun getInt(key: String, defValue: Int): Int = getInt2(key, defValue)

    fun getString(key: String): String = getString2(key)

    fun getString(key: String, defValue: String): String = getStringWithDefault(key, defValue)

    fun setInt(key: String, value: Int) = saveInt(key, value)

    fun setString(key: String, value: String) = saveString(key, value)

    /**
     * Calls saveUserInfo with its default no-op callback.
     */
    fun saveUser(user: User) = saveUserInfo(user)

    fun isDarkTheme(): Boolean = isNightMode()

    /**
     * Reads the per-user key written by saveMainLevelTestTag and returns false when the current
     * uid never saved it.
     */
    fun isLevelTestDone(): Boolean = getBoolean2("main_level_test_tag" + getString2("uid"), false)

    fun setLevelTestDone(done: Boolean) = saveMainLevelTestTag(done)
}
