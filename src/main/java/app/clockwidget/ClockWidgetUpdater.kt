/*
 * Builds and refreshes the home-screen clock widget. It picks a background image and a localized
 * greeting from the current hour, loads that image through Glide at a size taken from the placed
 * widget, and pushes RemoteViews to the launcher. A refresh starts at updateAppWidget or
 * updateAllWidgets. Each attaches the launcher click, pushes a partial update, then hands the
 * views to updateViews, which branches on login state and on whether a user was passed. The hour
 * and date formatters are shared object state, read by content building and by the clock-info
 * request; requestPinWidget asks the launcher to place a new instance.
 */
package app.clockwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylazo.R
import com.cylazo.api.ClockApi
import com.cylazo.api.HttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.course.template.MultiActionFunction
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LevelAndTaskCallBack
import com.cylazo.main.util.UserSync
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import com.cylazo.widget.ClockAppWidget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import target.CallbackTarget
import util.DensityUtils

/**
 * 时钟桌面小组件的内容加载与刷新。
 */
object ClockWidgetUpdater {

    /**
     * Formats the hour of day in the device's default time zone as 0..23 with no leading zero.
     * Locale.ENGLISH keeps the digits ASCII, so the result always parses with toIntOrNull.
     */
    val hourFormat = SimpleDateFormat("H", Locale.ENGLISH)
    /**
     * Formats today as an eight-digit yyyyMMdd string. The same string is sent as the request date
     * and parsed to an Int to rotate the challenge images.
     */
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

    /**
     * 点击小组件背景时打开 ClockAppWidgetLauncherActivity。
     */
    fun bindLauncherClick(context: Context, views: RemoteViews) {
        // Names the launcher activity by package name plus a fixed class-name string rather than
        // by class reference. Renaming or moving that activity needs this string changed too, or
        // the tap will resolve to nothing.
        val componentName = ComponentName(
            context.packageName,
            context.packageName + ".widget.ClockAppWidgetLauncherActivity"
        )
        // The explicit component means no intent filter is needed for the activity to match.
        val intent = Intent().setComponent(componentName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call and
        // refreshes its intent. FLAG_IMMUTABLE satisfies the platform's explicit-mutability
        // requirement on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The tap target is the background view, so a tap anywhere on the image opens the
        // activity.
        views.setOnClickPendingIntent(R.id.widgetBgView, pendingIntent)
    }

    /**
     * 拉取 `/v2/clock/info` 今日打卡数据。
     */
    fun fetchClockInfo(onFailed: () -> Unit, onSuccess: (JSONObject) -> Unit) {
        // The request date comes from the same formatter as the challenge rotation, so both use
        // the device's local calendar day.
        val date = dateFormat.format(Date())
        // Success delivers a JSONObject and failure calls onFailed with no arguments; both lambdas
        // pass straight into the callback object.
        val back: HttpCallBack<*> = LevelAndTaskCallBack(onSuccess, onFailed, 2)
        // The date and timestamp are added to the auth parameters before signParams runs, so that
        // call sees them. Adding any parameter after signing would leave it outside whatever
        // signParams computes.
        val apiParams = ApiClient.buildAuthParams(true).apply {
            put("date", date)
            // The timestamp is in whole seconds, truncated; for example 12_345_678 ms becomes
            // "12345".
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
        }
        // The API path is set on the callback before the request is subscribed, so it is in place
        // for any logging or error handling that follows.
        back.setApi("/v2/clock/info")
        ApiClient.signParams(apiParams)
        // The parameters are logged after signing, so the log includes whatever signParams added.
        back.setParamsLog(apiParams)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getClockInfo(params = apiParams))
    }

    /**
     * 按当前小时 (0..23) 产出 message + 背景图资源 ID。
     * 挑战中的图片按日期在 5 张中轮换。
     */
    fun buildWidgetContent(currentPlan: Int, isChallenging: Boolean): WidgetContent {
        // If the formatted hour does not parse, the hour falls back to 10, which lands in the
        // 10..11 slot of the non-challenge branch.
        val hour = hourFormat.format(Date()).toIntOrNull() ?: 10

        // While challenging, the greeting is skipped and text is empty. finished is true and
        // warn is false in both the 6..17 and the evening branch, so callers cannot tell the
        // two apart by finished.
        if (isChallenging) {
            // 挑战中：按 6/18 两大时段出 day 系列图片。
            return if (hour in 6..17) {
                // The five day images are indexed by the yyyyMMdd number modulo 5. Because 10 is a
                // multiple of 5, only the last digit of the day decides the index: a day ending in
                // 7 gives 7 % 5 = 2, the third image.
                val days = intArrayOf(
                    R.mipmap.widget_y_6_18_1, R.mipmap.widget_y_6_18_2, R.mipmap.widget_y_6_18_3,
                    R.mipmap.widget_y_6_18_4, R.mipmap.widget_y_6_18_5,
                )
                // A parse failure gives 0, which selects the first image.
                val dayHash = dateFormat.format(Date()).toIntOrNull() ?: 0
                WidgetContent(
                    text = "",
                    icon = days[dayHash % days.size],
                    num = currentPlan,
                    finished = true,
                    warn = false,
                )
            } else {
                // The evening set applies from hour 18 through hour 5 of the next morning, because
                // every hour outside 6..17 falls into this branch.
                val daysN = intArrayOf(
                    R.mipmap.widget_y_18_6_1, R.mipmap.widget_y_18_6_2, R.mipmap.widget_y_18_6_3,
                    R.mipmap.widget_y_18_6_4, R.mipmap.widget_y_18_6_5,
                )
                // This is the same last-digit rotation as the day set, so a given day shows
                // matching positions in the two sets.
                val dayHash = dateFormat.format(Date()).toIntOrNull() ?: 0
                WidgetContent(
                    text = "",
                    icon = daysN[dayHash % daysN.size],
                    num = currentPlan,
                    finished = true,
                    warn = false,
                )
            }
        }

        // 非挑战中：按小时段匹配背景图。
        return when {
            // Each slot passes text, icon, num, finished and warn by position. Here finished is
            // always false, unlike the challenge branch.
            hour in 0..5 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_sleep, currentPlan, false, false,
            )
            // From here on the slots are two hours wide until 20, and the image names carry the
            // start and end hours of each slot.
            hour in 6..7 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_6_8, currentPlan, false, false,
            )
            hour in 8..9 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_8_10, currentPlan, false, false,
            )
            hour in 10..11 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_10_12, currentPlan, false, false,
            )
            hour in 12..13 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_12_14, currentPlan, false, false,
            )
            hour in 14..15 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_14_16, currentPlan, false, false,
            )
            hour in 16..17 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_16_18, currentPlan, false, false,
            )
            hour in 18..19 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_18_20, currentPlan, false, false,
            )
            // From 20 onward each hour has its own image, which gives the evening finer steps.
            hour == 20 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_20_21, currentPlan, false, false,
            )
            // warn is true only for hours 21, 22 and 23. Every other slot passes false.
            hour == 21 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_21_22, currentPlan, false, true,
            )
            // This is the same warn=true slot as 21, with its own image.
            hour == 22 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_22_23, currentPlan, false, true,
            )
            // Hour 23 is the last reachable value from the "H" format; the else branch below only
            // covers values outside 0..23.
            hour == 23 -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_n_23_24, currentPlan, false, true,
            )
            else -> WidgetContent(
                greetingText(hour, currentPlan), R.mipmap.widget_clock, currentPlan, false, false,
            )
        }
    }

    /**
     * 按小时和已保存的界面语言给出问候文案。
     */
    fun greetingText(hour: Int, currentPlan: Int): String {
        // The saved language code is read from the "CylaZo" store under "lang". A missing
        // value becomes "", which falls through every when to the English text.
        val lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
        // The hour slots here match buildWidgetContent's slots exactly, so the greeting and the
        // background always change at the same hours.
        return when {
            // Each slot matches exact language codes; any code not listed, including regional
            // variants other than "zh-rTW", gets the English text.
            hour in 0..5 -> when (lang) {
                "zh-rTW" -> "喚醒一下!"
                "ar" -> "استيقظ!"
                "de" -> "Letzte Chance!"
                "es" -> "¡Despierta!"
                "fr" -> "Réveillez-vous!"
                "in" -> "Ayo bangun!"
                "it" -> "Svegliati!"
                "ja" -> "起きて!"
                "ko" -> "리프레시!"
                "pt" -> "Acorde!"
                "ru" -> "Проснись!"
                "th" -> "ตื่น ตื่น!"
                "ug" -> "دەرھال ئىسىڭىزنى تېپىڭ!"
                "vi" -> "Gọi tôi dậy đi!"
                "zh" -> "唤醒一下!"
                else -> "Wake up!"
            }
            // The morning greeting covers only 6..7; at 8 the text switches to the learning
            // prompt.
            hour in 6..7 -> when (lang) {
                "zh-rTW" -> "早上好呀!"
                "ar" -> "صباح الخييير!"
                "de" -> "Guten Morgen!"
                "es" -> "¡Buenos días!"
                "fr" -> "Bonjour!"
                "in" -> "Selamat Pagi!"
                "it" -> "Buongiorno!"
                "ja" -> "おはようございます"
                "ko" -> "좋은 아침!"
                "pt" -> "Bom dia!"
                "ru" -> "Доброе утро!"
                "th" -> "สวัสดีตอนเช้า!"
                "ug" -> "خەيرىلىك سەھەر!"
                "vi" -> "Chào buổi sáng!"
                "zh" -> "早上好呀!"
                else -> "Good morning!"
            }
            // Only currentPlan does not affect this or any slot except 12..13.
            hour in 8..9 -> when (lang) {
                "zh-rTW" -> "輕鬆學一下!"
                "ar" -> "ارتح قليلاً!"
                "de" -> "Lerne mit Leichtigkeit!"
                "es" -> "¡Aprende fácilmente!"
                "fr" -> "Apprenez facilement!"
                "in" -> "Belajar dengan mudah!"
                "it" -> "Studiamo con calma!"
                "ja" -> "勉強してみよう!"
                "ko" -> "쉽게 배웁시다!"
                "pt" -> "Aprenda com facilidade!"
                "ru" -> "Учитесь с легкостью!"
                "th" -> "เรียนได้ง่ายๆ"
                "ug" -> "راھەت ھالدا ئۆگىنىڭ!"
                "vi" -> "Học một chút nhé!"
                "zh" -> "轻松学一下!"
                else -> "Learn with ease!"
            }
            // This slot is also used when the hour falls back to 10 after a parse failure.
            hour in 10..11 -> when (lang) {
                "zh-rTW" -> "準備好了麼?"
                "ar" -> "هل أنت مستعد؟"
                "de" -> "Bereit?"
                "es" -> "¿Estás listo?"
                "fr" -> "Es-tu prêt?"
                "in" -> "Apakah siap?"
                "it" -> "Sei pronto?"
                "ja" -> "準備は Ok?"
                "ko" -> "준비됐나요?"
                "pt" -> "Pronto?"
                "ru" -> "Вы готовы?"
                "th" -> "พร้อมหรือยัง?"
                "ug" -> "تەييارلىقىڭىز پۈتتىمۇ!"
                "vi" -> "Chuẩn bị sẵn sàng?"
                "zh" -> "准备好了么?"
                else -> "Ready?"
            }
            // This is the only slot whose text depends on currentPlan.
            hour in 12..13 -> when {
                // A positive currentPlan selects the streak message; zero or a negative value
                // selects the keep-studying message below.
                currentPlan > 0 -> when (lang) {
                    "zh-rTW" -> "保持連勝"
                    "ar" -> "حافظ على التسلسل"
                    "de" -> "Gewinne weiter!"
                    "es" -> "Continua así"
                    "fr" -> "Gardez vos victoires"
                    "in" -> "Terus menang"
                    "it" -> "Non mollare"
                    "ja" -> "連続勝利"
                    "ko" -> "연승 유지"
                    "pt" -> "Continue vencendo!"
                    "ru" -> "Не сдавайся"
                    "th" -> "รักษาชัยชนะต่อไป"
                    "ug" -> "نەتىجىڭىزنى ساقلاڭ"
                    "vi" -> "Giữ vững streak!"
                    "zh" -> "保持连胜"
                    else -> "Keep winning!"
                }
                else -> when (lang) {
                    "zh-rTW" -> "堅持學習"
                    "ar" -> "من جد وجد"
                    "de" -> "Bleib dran!"
                    "es" -> "Sigue aprendiendo"
                    "fr" -> "Insister pour apprendre"
                    "in" -> "Terus belajar"
                    "it" -> "Continua a imparare."
                    "ja" -> "続けてみよう"
                    "ko" -> "지속적으로 학습하기!"
                    "pt" -> "Continue estudando!"
                    "ru" -> "настаивать"
                    "th" -> "ขยันเรียนต่อไป"
                    "ug" -> "ئىزچىللاشتۇرۇڭ"
                    "vi" -> "Kiên trì học nhé!"
                    "zh" -> "坚持学习"
                    else -> "Stick with learning!"
                }
            }
            // The text here is fixed for each language regardless of the plan value.
            hour in 14..15 -> when (lang) {
                "zh-rTW" -> "學一課吧!"
                "ar" -> "تعلم درس واحد!"
                "de" -> "Mach eine Lektion!"
                "es" -> "¡Estudia una lección!"
                "fr" -> "Apprendre une leçon!"
                "in" -> "Ayo belajar!"
                "it" -> "Facciamo lezione!"
                "ja" -> "第1課!"
                "ko" -> "새 교시 시작!"
                "pt" -> "Faça uma lição!"
                "ru" -> "Выучите урок!"
                "th" -> "มาเรียนกันเถอะ!"
                "ug" -> "بىر دەرس ئۆگىنىڭ!"
                "vi" -> "Học một bài nào!"
                "zh" -> "学一课吧!"
                else -> "Take a lesson!"
            }
            // This text is fixed per language.
            hour in 16..17 -> when (lang) {
                "zh-rTW" -> "不想堅持了?"
                "ar" -> "هل تستسلم؟"
                "de" -> "Mach eine Lektion!"
                "es" -> "¿No quieres seguir?"
                "fr" -> "On ne continue pas?"
                "in" -> "Tidak mau lanjut?"
                "it" -> "Non vuoi continuare?"
                "ja" -> "もうだめ?"
                "ko" -> "포기한다고요?"
                "pt" -> "Quer desistir?"
                "ru" -> "Сдаёшься?"
                "th" -> "ไม่อยากเรียนต่อ?"
                "ug" -> "داۋاملاشتۇرغىڭىز يوقمۇ؟"
                "vi" -> "Sắp bỏ cuộc à?"
                "zh" -> "不想坚持了?"
                else -> "Feel like quitting?"
            }
            // Every hour from here through 23 is a push to study before the day ends.
            hour in 18..19 -> when (lang) {
                "zh-rTW" -> "你忍心不學習?"
                "ar" -> "هل تقوى على التوقف؟"
                "de" -> "Willst du aufgeben?"
                "es" -> "¿No quieres aprender?"
                "fr" -> "Tu abandonnés?"
                "in" -> "Tega tidak belajar?"
                "it" -> "Vieni a studiare!"
                "ja" -> "勉強したくない?"
                "ko" -> "정말 안 해요?"
                "pt" -> "Vem estudar!"
                "ru" -> "Приди учиться!"
                "th" -> "ไม่อยากเรียนแล้ว?"
                "ug" -> "ئۆگىنىش قىلمامسىز؟"
                "vi" -> "Học thôi nào!"
                "zh" -> "你忍心不学习?"
                else -> "Time to study!"
            }
            // This is the single-hour slot that precedes the warn hours in buildWidgetContent.
            hour == 20 -> when (lang) {
                "zh-rTW" -> "真的不學了麼?"
                "ar" -> "هل حقًا تريد التوقف؟"
                "de" -> "Kein Bock zu lernen?"
                "es" -> "¿No continuas?"
                "fr" -> "On apprend plus?"
                "in" -> "Yakin ga belajar?"
                "it" -> "Possiamo iniziare?"
                "ja" -> "勉強したくない?"
                "ko" -> "진짜 그만둬요?"
                "pt" -> "Vai mesmo desistir?"
                "ru" -> "Не хотите учиться?"
                "th" -> "ไม่อยากเรียนจริงเหรอ?"
                "ug" -> "راستىنلا ئۆگەنمەمسىز؟"
                "vi" -> "Không học thật á?"
                "zh" -> "真的不学了么?"
                else -> "Really quitting?"
            }
            // This is the first hour that buildWidgetContent marks with warn=true.
            hour == 21 -> when (lang) {
                "zh-rTW" -> "今天快結束了!"
                "ar" -> "سوف ننتهي قريبًا اليوم!"
                "de" -> "Hörst du wirklich auf?"
                "es" -> "¡El día casi termina!"
                "fr" -> "C'est presque fini!"
                "in" -> "Hari akan berakhir!"
                "it" -> "Non c'è più tempo"
                "ja" -> "今日はもう終わるよ!"
                "ko" -> "오늘 곧 마감입니다!"
                "pt" -> "Não há mais tempo"
                "ru" -> "День заканчивается!"
                "th" -> "วันนี้จะจบแล้ว!"
                "ug" -> "\u0628\u06c8\u06af\u06c8\u0646\u0645\u06c7 \u0626\u0627\u062e\u0649\u0631\u0644\u0627\u0634\u062a\u0649"
                "vi" -> "Sắp hết ngày rồi!"
                "zh" -> "今天快结束了!"
                else -> "Today's almost over!"
            }
            // This is the second warn hour; the texts refer to losing a streak.
            hour == 22 -> when (lang) {
                "zh-rTW" -> "即將失去連勝!"
                "ar" -> "ستخسر التسلسل قريبا!"
                "de" -> "Bewahre deine Serie!"
                "es" -> "¡Perderás tu racha!"
                "fr" -> "On va rater"
                "in" -> "Akan ketinggalan"
                "it" -> "Stiamo per perdere"
                "ja" -> "ストリークを続けて!"
                "ko" -> "연속을 지켜라!"
                "pt" -> "Vou perder"
                "ru" -> "Сохраните вашу серию!"
                "th" -> "แพ้รวดเลย!"
                "ug" -> "نەتىجىڭىزدىن ئايرىلىپ قالىسىز"
                "vi" -> "Sắp mất streak!"
                "zh" -> "即将失去连胜!"
                else -> "Save your streak!"
            }
            // This is the final warn hour before the day rolls over to the 0..5 slot.
            hour == 23 -> when (lang) {
                "zh-rTW" -> "最後機會!"
                "ar" -> "آخر فرصة!"
                "de" -> "Letzte Chance!"
                "es" -> "¡Última oportunidad!"
                "fr" -> "Dernière chance!"
                "in" -> "Kesempatan terakhir!"
                "it" -> "Ultima possibilità!"
                "ja" -> "ラストチャンス!"
                "ko" -> "마지막 기회!"
                "pt" -> "Última chance!"
                "ru" -> "Последний шанс!"
                "th" -> "โอกาสสุดท้าย!"
                "ug" -> "ئەڭ ئاخىرقى پۇرسەت!"
                "vi" -> "Cơ hội cuối cùng!"
                "zh" -> "最后机会!"
                else -> "Last chance!"
            }
            else -> ""
        }
    }

    // ======================================================================
    // Glide 背景图加载
    // ======================================================================

    /**
     * @param imageRes 背景图资源 id
     */
    fun loadBackground(context: Context, imageRes: Int, callback: (Bitmap?) -> Unit) {
        // The size comes from a placed widget, so this lookup must succeed before any image is
        // requested.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(
            android.content.ComponentName(context.packageName, ClockAppWidget::class.java.name)
        )
        // With no widget placed, the function returns without loading and without ever calling
        // callback, so any work the callback would finish does not run.
        val widgetId = ids.firstOrNull() ?: return
        // Only the first widget's options are read; when several instances exist, all share an
        // image sized for that one.
        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        // Converts dp to pixels. For example, 160 dp at density 2.75 gives 440 px, and the height
        // becomes 440 × 1.2 = 528 px.
        val minWidthPx = (minWidthDp * context.resources.displayMetrics.density).toInt()

        // CenterCrop runs before RoundedCorners, so the corners are cut on the final cropped
        // bitmap. The 24 dp radius is converted to pixels for this device.
        val target = Glide.with(context)
            .asBitmap()
            .apply(RequestOptions().override(minWidthPx, (minWidthPx * 1.2).toInt()).transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(context, 24))))
            .load(imageRes)

        // The loaded bitmap reaches the caller's callback through CallbackTarget rather than a
        // view, because RemoteViews cannot be a Glide target.
        target.into(CallbackTarget(callback, 4))
    }

    /**
     * Shows the loaded content: the icon layout, the greeting and the background image.
     */
    fun applyWidgetContent(views: RemoteViews, content: WidgetContent, bitmap: Bitmap?) {
        // The icon layout is made visible on every apply, so a layout inflated with it hidden
        // shows it once content arrives.
        views.setViewVisibility(R.id.widgetIconLayout, android.view.View.VISIBLE)
        // Only the text field of content is read here; the background comes in through the
        // separate bitmap argument.
        views.setTextViewText(R.id.widgetTitleView, content.text)
        // The image is sent as a bitmap, which is why loadBackground caps its size to the widget's
        // width.
        views.setImageViewBitmap(R.id.widgetBgView, bitmap)
    }

    // ======================================================================
    // requestPinWidget
    // ======================================================================

    /** Asks the launcher to add the clock widget (the debug screen's widget entry). */
    fun open(context: Context) = requestPinWidget(context)

    /**
     * Does nothing when the launcher cannot pin widgets, and the Boolean result of
     * requestPinAppWidget is not checked, so the caller gets no signal either way.
     */
    fun requestPinWidget(context: Context) {
        // The provider is named by class here, unlike bindLauncherClick, which builds its
        // component from a string.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myProvider = android.content.ComponentName(context, ClockAppWidget::class.java)

        // The platform reports this only on launchers and versions that support pinning.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // The broadcast PendingIntent is the success callback: the platform sends it to
            // ClockAppWidget after the user accepts the pin. The null argument passes no extra
            // configuration.
            appWidgetManager.requestPinAppWidget(myProvider, null, android.app.PendingIntent.getBroadcast(
                context, 0,
                Intent(context, ClockAppWidget::class.java),
                PendingIntent.FLAG_MUTABLE
            ))
        }
    }

    // ======================================================================
    // updateAppWidget (单个 widget)
    // ======================================================================

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Each call inflates a fresh RemoteViews, so nothing carries over from an earlier refresh
        // except what this call sets.
        val views = RemoteViews(context.packageName, R.layout.clock_app_widget)
        // The click is bound before the first push, so the widget responds to taps even if content
        // loading never completes.
        bindLauncherClick(context, views)
        try {
            // A partial update changes only the fields set so far and keeps the rest of the
            // widget's current views.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        } catch (e: Exception) {
            // The failure is only printed, so the content load below still runs.
            e.printStackTrace()
        }
        // Passing null as the user sends a logged-in user through the profile fetch every time.
        // The final push is done by MultiActionFunction for this single widget id.
        updateViews(context, views, null) { MultiActionFunction(appWidgetManager, appWidgetId, views, 6).invoke() }
    }

    /**
     * The callback is the step that finally pushes views to the launcher; each branch passes it on
     * to asynchronous work instead of calling it directly.
     */
    fun updateViews(context: Context, views: RemoteViews, user: User?, callback: () -> Unit) {
        // Login is checked first, so a cached user object never triggers a network call for a
        // logged-out session.
        if (!AppSettings.isLoggedIn()) {
            // 未登录：静态背景图
            loadBackground(context, R.mipmap.widget_sleep, WidgetFallbackCallback(0, views, callback))
            // The return keeps the profile and progress requests from running for logged-out
            // users.
            return
        }

        // A missing user triggers a profile fetch first; its result flows into WidgetRefreshTask
        // with mode 0, not into the progress request below.
        if (user == null) {
            UserSync.fetchProfile(WidgetRefreshTask(context, views, callback, 0))
            return
        }

        // Mode 1 marks this task as the progress path, as opposed to the 0 used after a profile
        // fetch.
        val widgetCallback = WidgetRefreshTask(context, views, callback, 1)
        // The progress request is made without the user object; user only decides whether this
        // branch is reached.
        ClockApi.getClockProgress(ApiCallBack(widgetCallback, 1))
    }

    // ======================================================================
    // updateAllWidgets (刷新全部 widget)
    // ======================================================================

    fun updateAllWidgets(context: Context, user: User?) {
        // Unlike updateAppWidget, this takes the user from the caller, so a non-null user skips
        // the profile fetch.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = android.content.ComponentName(context, ClockAppWidget::class.java)

        // One RemoteViews instance is built and later pushed to every instance of the widget.
        val views = RemoteViews(context.packageName, R.layout.clock_app_widget)
        bindLauncherClick(context, views)

        // The id list is used only for the partial update; the final update targets the provider
        // as a whole.
        val ids = appWidgetManager.getAppWidgetIds(componentName)
        // The partial update is skipped when no widget is placed, but updateViews still runs and
        // its callback pushes the views to the component name.
        if (ids.isNotEmpty()) {
            try {
                // A failure here is printed and swallowed, so the content refresh still proceeds.
                appWidgetManager.partiallyUpdateAppWidget(ids, views)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Updating by component name replaces the views of every placed instance with this one
        // set.
        updateViews(context, views, user) { appWidgetManager.updateAppWidget(componentName, views) }
    }
}
