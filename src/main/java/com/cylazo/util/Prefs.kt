package com.cylazo.util

import com.cylazo.model.User

/**
 * The "CylaZo" preferences as the debug, profile and VIP screens read and write them, through
 * LocalDataUtil.
 */
object Prefs {

    /** A visitor account, or no account at all, has to log in first. */
    fun needsLogin(): Boolean = !LocalDataUtil.isLoggedIn() || LocalDataUtil.isVisitor()

    object LoginManager {

        fun getBoolean(key: String, defValue: Boolean): Boolean = LocalDataUtil.getBoolean2(key, defValue)

        fun putBoolean(key: String, value: Boolean) = LocalDataUtil.saveBoolean(key, value)

        fun setBoolean(key: String, value: Boolean) = LocalDataUtil.saveBoolean(key, value)

        fun getInt(key: String, defValue: Int): Int = LocalDataUtil.getInt2(key, defValue)

        fun putInt(key: String, value: Int) = LocalDataUtil.saveInt(key, value)

        fun isRtl(): Boolean = LocalDataUtil.isRtlLang()

        fun language(): String = LocalDataUtil.getLang()

        fun saveUser(user: User) = LocalDataUtil.saveUserInfo(user)

        /** Counts one more visit of the lesson report. */
        fun addLessonCount() = putInt("lessonCount", getInt("lessonCount", 0) + 1)

        /** Counts one more visit of the pinyin report. */
        fun addPinyinCount() = putInt("pinyinCount", getInt("pinyinCount", 0) + 1)
    }
}
