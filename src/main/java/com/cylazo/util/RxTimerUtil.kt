package com.cylazo.util

import android.content.Context
import android.graphics.Typeface
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.AppContextHolder
import com.cylazo.model.BaseSetting
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * RxJava定时器工具类
 */
object RxTimerUtil {

    /**
     * Volatile so a typeface stored by one thread is seen by others without locking.
     */
    @Volatile
    var tertiaryTypeface: Typeface? = null

    @Volatile
    var primaryTypeface: Typeface? = null

    @Volatile
    var secondaryTypeface: Typeface? = null

    @Volatile
    var quaternaryTypeface: Typeface? = null

    val lock: Any = Any()
    var setting: BaseSetting? = null


    /**
     * uid is loaded from the "CylaZo" preferences when empty; the id is kept per user under
     * "StudyId_" + uid, -1 when absent.
     */
    fun getStudyId(): Long {
        if (AppSettings.uid.isEmpty()) {
            AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
        }
        return AppContextHolder.getAppContext()
                .getSharedPreferences("CylaZoStudy", Context.MODE_PRIVATE)
                .getLong("StudyId_" + AppSettings.uid, -1)
    }

    /**
     * Must use the same uid-based key as getStudyId.
     */
    fun setStudyId(id: Long) {
        if (AppSettings.uid.isEmpty()) {
            AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
        }
        AppContextHolder.getAppContext()
                .getSharedPreferences("CylaZoStudy", Context.MODE_PRIVATE).edit().putLong("StudyId_" + AppSettings.uid, id).apply()
    }

    /** The id of the lesson last studied ([getStudyId]), -1 when there is none. */
    fun lastLessonId(): Long = getStudyId()

    //开启定时器
    fun startSecondsTimer(delay: Long, subscriber: SilentSubscriber) {
        // First tick after delay seconds, then every delay seconds, delivered on the main thread.
        // No subscription is kept, so stopping relies on the subscriber unsubscribing.
        val observable =
                Observable.interval(delay, delay, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(subscriber)
    }

    /** A tick subscriber that needs no completion or error handling. */
    abstract class TimerAction<T> : Subscriber<T>() {
        override fun onCompleted() {}

        override fun onError(e: Throwable?) {}
    }

    /**
     * Ticks every `seconds` seconds on the main thread, the first after one period; the subscriber
     * is returned so the caller can keep it and unsubscribe.
     */
    fun <S : Subscriber<in Long>> interval(seconds: Long, subscriber: S): S {
        Observable.interval(seconds, seconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        return subscriber
    }

    fun <S : Subscriber<in Long>> startTimer(seconds: Long, subscriber: S): S = interval(seconds, subscriber)

    fun <S : Subscriber<in Long>> countdown(seconds: Long, subscriber: S): S = interval(seconds, subscriber)

    fun <S : Subscriber<in Long>> schedule(seconds: Long, subscriber: S): S = interval(seconds, subscriber)

    fun startMillisTimer(millis: Long, subscriber: SilentSubscriber) {
        // Same as the seconds timer, with a millisecond period.
        Observable.interval(millis, millis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
