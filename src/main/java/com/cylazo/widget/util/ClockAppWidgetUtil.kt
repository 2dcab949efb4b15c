/*
 * Builds the home-screen clock widget's RemoteViews and pushes them, and also checks for placed
 * widgets, asks the launcher to pin one, and fetches today's clock info. Both update entry points
 * create a RemoteViews from activity_clock_appwidget and pass it to updateViews. They set the tap
 * intent and commit only inside the callback that runs once Glide has delivered the icon bitmap,
 * so the push may happen after the entry point returns. updateViews picks the logged-out content
 * or the user content. For a user, createClockData turns finished state and the current hour into
 * an icon, greeting text, streak number and a warning flag, with getGreeting supplying the text by
 * hour and language. The three SimpleDateFormat fields are shared by every call and format in the
 * device's default time zone.
 */
package com.cylazo.widget.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ClockApi
import com.cylazo.guide.WelcomeActivity
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.ClockInfo
import com.cylazo.model.User
import com.cylazo.util.AppLogger
import com.cylazo.util.LocalDataUtil
import com.cylazo.widget.ClockAppWidget
import app.clockwidget.WidgetContent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import util.dpToPx as dip

/**
 * Stateless apart from the three shared formatters below, so every method reads the clock and
 * login state afresh on each call.
 */
object ClockAppWidgetUtil {

    /**
     * Hour of day without padding, 0 to 23; createClockData parses it to an Int, so half past nine
     * gives "9" and 9.
     */
    private val hourFormat = SimpleDateFormat("H", Locale.ENGLISH)
    /**
     * Used only for the diagnostic log line in createClockData.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    /**
     * Eight digits that serve two uses: the day key sent to ClockApi and, parsed as an Int, the
     * seed for the daily image rotation in createClockData.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

    /**
     * 拉取当天的打卡信息。
     */
    fun fetchClockInfo(
        back: (ClockInfo) -> Unit,
        error: () -> Unit = {}
    ) {
        // Today's key in the device's time zone, so near midnight the day asked for follows local
        // time, not server time.
        val nowDate = dayFormat.format(Date())
        // Adapts the two lambdas to ApiCallback; the error code and message are dropped, so
        // callers learn only that the request failed.
        val callback = object : ApiCallback<ClockInfo>() {
            override fun success(t: ClockInfo) {
                back(t)
            }

            override fun error(code: Int, msg: String) {
                error.invoke()
            }
        }
        // The result reaches the caller only through back or error, never as a return value.
        ClockApi.getClockInfo(nowDate, callback)
    }

    /**
     * True when at least one ClockAppWidget instance is placed. Below API 26 it answers true
     * without asking AppWidgetManager, matching requestPinWidget, which does nothing on those
     * versions.
     */
    fun isWidgetInstalled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myProvider = ComponentName(context, ClockAppWidget::class.java)
        // getAppWidgetIds lists the ids bound to this provider; an empty array means no widget is
        // on the home screen.
        return appWidgetManager.getAppWidgetIds(myProvider).isNotEmpty()
    }

    /**
     * Asks the launcher to show its pin-widget dialog for ClockAppWidget. It returns without
     * effect below API 26 or when the launcher reports that pinning is unsupported.
     */
    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val myProvider = ComponentName(context, ClockAppWidget::class.java)

        // Launchers without pinning support report false here, and then nothing is requested.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // 配置点击后跳转到 WelcomeActivity 的 Intent
            val intent = Intent(context, WelcomeActivity::class.java)

            // From API 31 a PendingIntent must state its mutability; this one opens
            // WelcomeActivity and needs no extras added by the system.
            val flags = PendingIntent.FLAG_IMMUTABLE
            val successPendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                flags
            )

            // 可选：提供自定义预览
            val previewView = RemoteViews(context.packageName, R.layout.activity_clock_appwidget)
            previewView.setOnClickPendingIntent(R.id.widget_icon, successPendingIntent)

            //PendingIntent 交给系统框架来触发回调
            val appWidgetCallbackIntent = Intent(
                context,
                ClockAppWidget::class.java
            )
            // Broadcast that the system sends to ClockAppWidget after the user confirms pinning;
            // FLAG_MUTABLE lets the system add the new widget's id to it before sending.
            val callbackPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                appWidgetCallbackIntent,
                PendingIntent.FLAG_MUTABLE
            )

            // 开启系统的弹窗
            appWidgetManager.requestPinAppWidget(
                myProvider,
                null,
                callbackPendingIntent
            )
        }

    }

    /**
     * Renders a single widget instance. A null user makes updateViews fetch one through
     * UserInfoData when logged in. The push to appWidgetId happens from the bitmap-load callback,
     * so it may land after this returns.
     */
    fun updateAppWidgetById(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        user: User?
    ) {
        // A fresh RemoteViews on each call, so nothing from earlier renders carries over, and
        // every view the layout needs must be set again in updateViews.
        val views = RemoteViews(
            context.packageName,
            R.layout.activity_clock_appwidget
        )

        // Setting the click intent and calling updateAppWidget inside this block keeps the widget
        // from receiving a layout whose text and image are not yet filled.
        updateViews(context, views, user) {
            // 创建点击跳转的 Intent，并设为 views 的点击事件
            val intent = Intent(context, WelcomeActivity::class.java)
            val flags = PendingIntent.FLAG_IMMUTABLE
            // Same request code 0 and an equal Intent each time, so the system hands back one
            // shared PendingIntent, not one per widget id.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
            views.setOnClickPendingIntent(R.id.widget_icon, pendingIntent)

            // 提交更新到具体的 widgetId
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * 通用方式直接更新所有小部件
     * 外部调用：ClockAppWidgetUtil.updateWidgetForUser(context, user)
     */
    fun updateWidgetForUser(context: Context, user: User? = null) {
        // Below API 26 this path refreshes nothing; per-id updates through updateAppWidgetById
        // have no such check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myProvider = ComponentName(context, ClockAppWidget::class.java)
        // One RemoteViews object is applied to every placed instance of the provider, so all of
        // them show identical content.
        val views = RemoteViews(context.packageName, R.layout.activity_clock_appwidget)
        // Same order as updateAppWidgetById: fill the views first, then set the tap target, then
        // push, here to the whole provider instead of one id.
        updateViews(context, views, user) {
            // 1. 构造 Intent
            val intent = Intent(context, WelcomeActivity::class.java)
            // 2. 构造 PendingIntent
            val flags = PendingIntent.FLAG_IMMUTABLE
            // Same PendingIntent as in updateAppWidgetById, since the request code and Intent
            // match.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                flags
            )
            // 3. 设置点击跳转
            views.setOnClickPendingIntent(R.id.widget_icon, pendingIntent)
            // 4. 刷新所有已固定的实例
            appWidgetManager.updateAppWidget(myProvider, views)

            // 5. 通知 ClockAppWidget 刷新
            try {
                // Runs after the provider-wide push. A SecurityException from refresh is printed
                // and swallowed, so the views already sent stay on screen and the caller sees no
                // error.
                ClockAppWidget.refresh(context)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Chooses the content source. Logged in with a user given: render it directly. Logged in
     * without one: ask UserInfoData.withUser and render the user it yields. Logged out: show the
     * sleep image with the logout text. back runs only from inside the bitmap-load callback, so
     * the caller's push waits for the image.
     */
    private fun updateViews(
        context: Context,
        views: RemoteViews,
        user: User?,
        back: () -> Unit
    ) {
        // Login state is read here at call time, independent of whether the caller passed a user.
        if (LocalDataUtil.isLoggedIn()) {
            if (user == null) {
                UserInfoData.withUser({
                    updateUserViews(context, views, it, back)
                })
            } else {
                updateUserViews(context, views, user, back)
            }
        } else {
            // Logged-out content hides widget_state and sets only the label and icon, with the
            // default 24dp rounding.
            loadWidgetBitmap(context, R.mipmap.appwidget_sleep, onLoaded = { bitmap ->
                views.setViewVisibility(R.id.widget_state, View.GONE)
                views.setTextViewText(R.id.widget_state_label, getLogoutMessage())
                views.setImageViewBitmap(R.id.widget_icon, bitmap)
                back()
            })
        }
    }

    /**
     * Renders the logged-in content from user.userClock. A null userClock counts as a streak of 0
     * and not finished.
     */
    private fun updateUserViews(
        context: Context,
        views: RemoteViews,
        user: User,
        back: () -> Unit
    ) {
        val userClock = user.userClock
        val continueDays = userClock?.continueDays ?: 0
        // finished is numeric: any positive value means done; 0, negative or missing means not
        // done.
        val isFinished = (userClock?.finished ?: 0) > 0
        val clockData = createClockData(isFinished, continueDays)
        // Every view change waits for the icon bitmap so that one push carries both text and
        // image. After the color branch, widget_streak is shown only when clockData.warn is set,
        // which createClockData does only for hours 21 to 23 while not finished.
        loadWidgetBitmap(context, clockData.icon, onLoaded = { bitmap ->
            views.setViewVisibility(R.id.widget_state, View.VISIBLE)
            views.setTextViewText(R.id.widget_state_label, clockData.text)
            views.setTextViewText(R.id.widget_state_value, clockData.num.toString())
            views.setImageViewBitmap(R.id.widget_icon, bitmap)
            if (clockData.finished) {
                // Value text color and state icon both follow clockData.finished, so they must be
                // changed together to stay consistent.
                views.setTextColor(R.id.widget_state_value, Color.parseColor("#FF6B3C"))
                views.setImageViewResource(R.id.widget_state_icon, R.mipmap.appwidget_on)
            } else {
                views.setTextColor(R.id.widget_state_value, Color.parseColor("#B3FFFFFF"))
                views.setImageViewResource(R.id.widget_state_icon, R.mipmap.appwidget_off)
            }
            views.setViewVisibility(R.id.widget_streak, if (clockData.warn) View.VISIBLE else View.GONE)
            back()
        })
    }

    /**
     * Turns finished state and the current hour into widget content. When finished, the text is
     * empty and one of five images is chosen by date: the day set for hours 6 to 17, the sleep set
     * for any other hour. When not finished, each hour band has its own icon and getGreeting text.
     * The fourth argument is true only in the finished branches, and the fifth only at hours 21,
     * 22 and 23.
     */
    private fun createClockData(isFinished: Boolean, continueDays: Int): WidgetContent {
        // A parse failure falls back to hour 10, which selects the 10 to 11 icon and greeting.
        val hour = hourFormat.format(Date()).toIntOrNull() ?: 10

        // Logs finished state, hour and a full timestamp on every call.
        AppLogger.log("ClockAppWidget", "isFinished:$isFinished hour:$hour time:${dateTimeFormat.format(Date())}")
        if (isFinished) {
            // Finished: day and night each have five images, picked by the current date
            if (hour in 6..17) {
                val list = intArrayOf(
                    R.mipmap.appwidget_success_breakfast,
                    R.mipmap.appwidget_success_lunch,
                    R.mipmap.appwidget_success_dinner,
                    R.mipmap.appwidget_success_moon,
                    R.mipmap.appwidget_success_other
                )
                // Since every power of ten above 1 is divisible by 5, the parsed date mod 5 equals
                // its last digit mod 5. Day 12 gives index 2, day 13 index 3 and day 17 index 2
                // again. A parse failure gives 0, the first image.
                val day = dayFormat.format(Date()).toIntOrNull() ?: 0
                val icon = list[day % list.size]
                val text = ""
                return WidgetContent(text, icon, continueDays, true, false)
            }
            val list = intArrayOf(
                R.mipmap.appwidget_success_sleep_1,
                R.mipmap.appwidget_success_sleep_2,
                R.mipmap.appwidget_success_sleep_3,
                R.mipmap.appwidget_success_sleep_4,
                R.mipmap.appwidget_success_sleep_5
            )
            // Same rotation as the day set, so on a given date both sets use the same index.
            val day = dayFormat.format(Date()).toIntOrNull() ?: 0
            val icon = list[day % list.size]
            val text = ""
            return WidgetContent(text, icon, continueDays, true, false)
        }

        // Not finished: the bands below cover 0 to 23 without gaps, and each passes the same hour
        // to getGreeting so icon and text match.
        if (hour in 0..5) {
            val icon = R.mipmap.appwidget_sleep
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 6..7) {
            val icon = R.mipmap.appwidget_breakfast
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 8..9) {
            val icon = R.mipmap.appwidget_other
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 10..11) {
            val icon = R.mipmap.appwidget_cup
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 12..13) {
            val icon = R.mipmap.appwidget_lunch
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 14..15) {
            val icon = R.mipmap.appwidget_tea
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 16..17) {
            val icon = R.mipmap.appwidget_ghost
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour in 18..19) {
            val icon = R.mipmap.appwidget_dinner
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        if (hour == 20) {
            val icon = R.mipmap.appwidget_beer
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, false)
        }
        // Hours 21 to 23 are the only not-finished cases whose fifth argument is true, which makes
        // updateUserViews show widget_streak.
        if (hour == 21) {
            val icon = R.mipmap.appwidget_sing_sweet
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, true)
        }
        if (hour == 22) {
            val icon = R.mipmap.appwidget_sing_hard
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, true)
        }
        if (hour == 23) {
            val icon = R.mipmap.appwidget_sing_angry
            return WidgetContent(getGreeting(hour, continueDays), icon, continueDays, false, true)
        }
        // Used for an hour outside 0 to 23; getGreeting returns an empty string for such an hour.
        return WidgetContent(getGreeting(hour, continueDays), R.mipmap.appwidget_hand, continueDays, false, false)
    }

    /**
     * Chooses the logged-out label by the stored language code; codes are matched exactly, and an
     * unknown or unset code gets English.
     */
    private fun getLogoutMessage(): String {
        return when (LocalDataUtil.getLang()) {
            "ko" -> "로그아웃했습니다!"
            "ja" -> "ログアウトしました!"
            "fr" -> "Déconnecté"
            "de" -> "Du hast dich abgemeldet!"
            "es" -> "¡Has cerrado tu sesión!"
            "it" -> "Sei disconnesso!"
            "ru" -> "выход выполнен"
            "ar" -> "لقد سجلت الخروج!"
            "th" -> "ออกจากระบบแล้ว!"
            "in" -> "Kamu sudah keluar!"
            "vi" -> "Bạn đã thoát ra!"
            "pt" -> "Você saiu!"
            "zh" -> "你已退出登录!"
            "zh-rTW" -> "你已登出登入!"
            "ug" -> "چىكىنىپ كېتىپسىز"
            else -> "You've logged out!"
        }
    }

    /**
     * Greeting for an hour band and language, using the same bands as createClockData. Only the 12
     * to 13 band looks at continueDays. Languages are matched exactly, with English as the
     * fallback.
     */
    private fun getGreeting(hour: Int, continueDays: Int): String {
        if (hour in 0..5) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "리프레시!"
                "ja" -> "起きて!"
                "fr" -> "Réveillez-vous!"
                "de" -> "Wach auf!"
                "es" -> "¡Despierta!"
                "it" -> "Svegliati!"
                "ru" -> "Проснись!"
                "ar" -> "استيقظ!"
                "th" -> "ตื่น ตื่น!"
                "in" -> "Ayo bangun!"
                "vi" -> "Gọi tôi dậy đi!"
                "pt" -> "Acorde!"
                "zh" -> "唤醒一下!"
                "zh-rTW" -> "喚醒一下!"
                "ug" -> "دەرھال ئىسىڭىزنى تېپىڭ!"
                else -> "Wake up!"
            }
        }
        if (hour in 6..7) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "좋은 아침!"
                "ja" -> "おはようございます"
                "fr" -> "Bonjour!"
                "de" -> "Guten Morgen!"
                "es" -> "¡Buenos días!"
                "it" -> "Buongiorno!"
                "ru" -> "Доброе утро!"
                "ar" -> "صباح الخييير!"
                "th" -> "สวัสดีตอนเช้า!"
                "in" -> "Selamat Pagi!"
                "vi" -> "Chào buổi sáng!"
                "pt" -> "Bom dia!"
                "zh" -> "早上好呀!"
                "zh-rTW" -> "早上好呀!"
                "ug" -> "خەيرىلىك سەھەر!"
                else -> "Good morning!"
            }
        }
        if (hour in 8..9) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "쉽게 배웁시다!"
                "ja" -> "勉強してみよう!"
                "fr" -> "Apprenez facilement!"
                "de" -> "Lerne mit Leichtigkeit!"
                "es" -> "¡Aprende fácilmente!"
                "it" -> "Studiamo con calma!"
                "ru" -> "Учитесь с легкостью!"
                "ar" -> "ارتح قليلاً!"
                "th" -> "เรียนได้ง่ายๆ"
                "in" -> "Belajar dengan mudah!"
                "vi" -> "Học một chút nhé!"
                "pt" -> "Aprenda com facilidade!"
                "zh" -> "轻松学一下!"
                "zh-rTW" -> "輕鬆學一下!"
                "ug" -> "راھەت ھالدا ئۆگىنىڭ!"
                else -> "Learn with ease!"
            }
        }
        if (hour in 10..11) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "준비됐나요?"
                "ja" -> "準備は Ok?"
                "fr" -> "Es-tu prêt?"
                "de" -> "Bereit?"
                "es" -> "¿Estás listo?"
                "it" -> "Sei pronto?"
                "ru" -> "Вы готовы?"
                "ar" -> "هل أنت مستعد؟"
                "th" -> "พร้อมหรือยัง?"
                "in" -> "Apakah siap?"
                "vi" -> "Chuẩn bị sẵn sàng?"
                "pt" -> "Pronto?"
                "zh" -> "准备好了么?"
                "zh-rTW" -> "準備好了麼?"
                "ug" -> "تەييارلىقىڭىز پۈتتىمۇ!"
                else -> "Ready?"
            }
        }
        // A positive streak gets the keep-winning line; 0 or below gets the keep-learning line.
        if (hour in 12..13) {
            if (continueDays > 0) {
                return when (LocalDataUtil.getLang()) {
                    "ko" -> "연승 유지"
                    "ja" -> "連続勝利"
                    "fr" -> "Gardez vos victoires"
                    "de" -> "Gewinne weiter!"
                    "es" -> "Continua así"
                    "it" -> "Non mollare"
                    "ru" -> "Не сдавайся"
                    "ar" -> "حافظ على التسلسل"
                    "th" -> "รักษาชัยชนะต่อไป"
                    "in" -> "Terus menang"
                    "vi" -> "Giữ vững streak!"
                    "pt" -> "Continue vencendo!"
                    "zh" -> "保持连胜"
                    "zh-rTW" -> "保持連勝"
                    "ug" -> "نەتىجىڭىزنى ساقلاڭ"
                    else -> "Keep winning!"
                }
            } else {
                return when (LocalDataUtil.getLang()) {
                    "ko" -> "지속적으로 학습하기!"
                    "ja" -> "続けてみよう"
                    "fr" -> "Insister pour apprendre"
                    "de" -> "Bleib dran!"
                    "es" -> "Sigue aprendiendo"
                    "it" -> "Continua a imparare."
                    "ru" -> "настаивать"
                    "ar" -> "من جد وجد"
                    "th" -> "ขยันเรียนต่อไป"
                    "in" -> "Terus belajar"
                    "vi" -> "Kiên trì học nhé!"
                    "pt" -> "Continue estudando!"
                    "zh" -> "坚持学习"
                    "zh-rTW" -> "堅持學習"
                    "ug" -> "ئىزچىللاشتۇرۇڭ"
                    else -> "Stick with learning!"
                }
            }
        }
        if (hour in 14..15) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "새 교시 시작!"
                "ja" -> "第1課!"
                "fr" -> "Apprendre une leçon!"
                "de" -> "Mach eine Lektion!"
                "es" -> "¡Estudia una lección!"
                "it" -> "Facciamo lezione!"
                "ru" -> "Выучите урок!"
                "ar" -> "تعلم درس واحد!"
                "th" -> "มาเรียนกันเถอะ!"
                "in" -> "Ayo belajar!"
                "vi" -> "Học một bài nào!"
                "pt" -> "Faça uma lição!"
                "zh" -> "学一课吧!"
                "zh-rTW" -> "學一課吧!"
                "ug" -> "بىر دەرس ئۆگىنىڭ!"
                else -> "Take a lesson!"
            }
        }
        if (hour in 16..17) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "포기한다고요?"
                "ja" -> "もうだめ?"
                "fr" -> "On ne continue pas?"
                "de" -> "Mach eine Lektion!"
                "es" -> "¿No quieres seguir?"
                "it" -> "Non vuoi continuare?"
                "ru" -> "Сдаёшься?"
                "ar" -> "هل تستسلم؟"
                "th" -> "ไม่อยากเรียนต่อ?"
                "in" -> "Tidak mau lanjut?"
                "vi" -> "Sắp bỏ cuộc à?"
                "pt" -> "Quer desistir?"
                "zh" -> "不想坚持了?"
                "zh-rTW" -> "不想堅持了?"
                "ug" -> "داۋاملاشتۇرغىڭىز يوقمۇ؟"
                else -> "Feel like quitting?"
            }
        }
        if (hour in 18..19) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "정말 안 해요?"
                "ja" -> "勉強したくない?"
                "fr" -> "Tu abandonnés?"
                "de" -> "Willst du aufgeben?"
                "es" -> "¿No quieres aprender?"
                "it" -> "Vieni a studiare!"
                "ru" -> "Приди учиться!"
                "ar" -> "هل تقوى على التوقف؟"
                "th" -> "ไม่อยากเรียนแล้ว?"
                "in" -> "Tega tidak belajar?"
                "vi" -> "Học thôi nào!"
                "pt" -> "Vem estudar!"
                "zh" -> "你忍心不学习?"
                "zh-rTW" -> "你忍心不學習?"
                "ug" -> "ئۆگىنىش قىلمامسىز؟"
                else -> "Time to study!"
            }
        }
        if (hour == 20) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "진짜 그만둬요?"
                "ja" -> "勉強したくない?"
                "fr" -> "On apprend plus?"
                "de" -> "Kein Bock zu lernen?"
                "es" -> "¿No continuas?"
                "it" -> "Possiamo iniziare?"
                "ru" -> "Не хотите учиться?"
                "ar" -> "هل حقًا تريد التوقف؟"
                "th" -> "ไม่อยากเรียนจริงเหรอ?"
                "in" -> "Yakin ga belajar?"
                "vi" -> "Không học thật á?"
                "pt" -> "Vai mesmo desistir?"
                "zh" -> "真的不学了么?"
                "zh-rTW" -> "真的不學了麼?"
                "ug" -> "راستىنلا ئۆگەنمەمسىز؟"
                else -> "Really quitting?"
            }
        }
        if (hour == 21) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "오늘 곧 마감입니다!"
                "ja" -> "今日はもう終わるよ!"
                "fr" -> "C'est presque fini!"
                "de" -> "Hörst du wirklich auf?"
                "es" -> "¡El día casi termina!"
                "it" -> "Non c'è più tempo"
                "ru" -> "День заканчивается!"
                "ar" -> "سوف ننتهي قريبًا اليوم!"
                "th" -> "วันนี้จะจบแล้ว!"
                "in" -> "Hari akan berakhir!"
                "vi" -> "Sắp hết ngày rồi!"
                "pt" -> "Não há mais tempo"
                "zh" -> "今天快结束了!"
                "zh-rTW" -> "今天快結束了!"
                "ug" -> "بۈگۈنمۇ ئاخىرلاشتى"
                else -> "Today's almost over!"
            }
        }
        if (hour == 22) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "연속을 지켜라!"
                "ja" -> "ストリークを続けて!"
                "fr" -> "On va rater"
                "de" -> "Bewahre deine Serie!"
                "es" -> "¡Perderás tu racha!"
                "it" -> "Stiamo per perdere"
                "ru" -> "Сохраните вашу серию!"
                "ar" -> "ستخسر التسلسل قريبا!"
                "th" -> "แพ้รวดเลย!"
                "in" -> "Akan ketinggalan"
                "vi" -> "Sắp mất streak!"
                "pt" -> "Vou perder"
                "zh" -> "即将失去连胜!"
                "zh-rTW" -> "即將失去連勝!"
                "ug" -> "نەتىجىڭىزدىن ئايرىلىپ قالىسىز"
                else -> "Save your streak!"
            }
        }
        if (hour == 23) {
            return when (LocalDataUtil.getLang()) {
                "ko" -> "마지막 기회!"
                "ja" -> "ラストチャンス!"
                "fr" -> "Dernière chance!"
                "de" -> "Letzte Chance!"
                "es" -> "¡Última oportunidad!"
                "it" -> "Ultima possibilità!"
                "ru" -> "Последний шанс!"
                "ar" -> "آخر فرصة!"
                "th" -> "โอกาสสุดท้าย!"
                "in" -> "Kesempatan terakhir!"
                "vi" -> "Cơ hội cuối cùng!"
                "pt" -> "Última chance!"
                "zh" -> "最后机会!"
                "zh-rTW" -> "最後機會!"
                "ug" -> "ئەڭ ئاخىرقى پۇرسەت!"
                else -> "Last chance!"
            }
        }
        // Reached only for an hour outside 0 to 23, so the label ends up empty.
        return ""
    }

    /**
     * Loads a drawable resource as a Bitmap with corners rounded by cornerRadiusDp converted
     * through dip, and passes it to onLoaded. No failure handler is overridden, so if loading
     * fails onLoaded never runs and the caller's back, which does the push, is skipped.
     */
    private fun loadWidgetBitmap(
        context: Context,
        iconRes: Int,
        cornerRadiusDp: Int = 24,
        onLoaded: (Bitmap) -> Unit
    ) {
        // Glide.with takes the given context, so the request follows that context's lifecycle.
        Glide.with(context)
            .asBitmap()
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(context.dip(cornerRadiusDp)))
            )
            .load(iconRes)
            .into(object : CustomTarget<Bitmap>() {
                // Glide delivers the decoded, rounded bitmap here; onLoaded runs once for each
                // successful load.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(resource)
                }

                // Empty because this target keeps no reference to the bitmap that would need to be
                // dropped.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
