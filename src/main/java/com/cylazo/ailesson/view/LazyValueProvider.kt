/*
 * Acts as a no-argument function whose result depends on the case index fixed at construction, so
 * one class can initialise many unrelated values. It keeps no result itself, so every invoke call
 * builds a fresh object or repeats its side effect.
 */
package com.cylazo.ailesson.view

import android.widget.LinearLayout
import com.facebook.internal.CallbackManagerImpl
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.NamedThreadFactory
import com.cylazo.base.QuietServiceConnection
import com.cylazo.base.SilentServiceConnection
import com.cylazo.character.CharacterHelper
import com.cylazo.db.getUserDataLast
import com.cylazo.ranking.RankingHelper
import com.cylazo.util.OssUploader
import ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

// Supplies lazily created values; caseIndex selects which value is produced.
class LazyValueProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Cases 4, 8 to 11, 15, 17 and 19 to 26 do nothing and return Unit.
        when (caseIndex) {
            0 -> return 21
            1 -> return 21
            // Each call creates a new single-thread executor.
            2 -> return Executors.newSingleThreadExecutor(NamedThreadFactory(0))
            3 -> return if (ViewUtils.isTablet(AppContextHolder.getApp())) "AndroidPad" else "Android"
            4 -> return Unit
            5 -> return CallbackManagerImpl()
            6 -> return SilentServiceConnection()
            7 -> return QuietServiceConnection()
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> {
                // Requests a ranking refresh with a null argument, then returns Unit like the
                // no-op cases.
                RankingHelper.refresh(null)
                return Unit
            }
            13 -> return getUserDataLast()
            // Gives the shorter screen side. For example, 1080 by 2340 gives 1080.
            14 -> return Math.min(App.screenHeight, App.screenWidth)
            15 -> return Unit
            16 -> {
                // -2 is WRAP_CONTENT for width and height, and gravity 1 is
                // Gravity.CENTER_HORIZONTAL.
                val params = LinearLayout.LayoutParams(-2, -2)
                params.gravity = 1
                return params
            }
            17 -> return Unit
            18 -> {
                val lang = PrefsHelper.getString(0, "CylaZo", "lang", "")
                // A null lang leaves the parameter empty in the default URL. A stored shareUrl
                // preference takes precedence, and a null result becomes an empty string.
                val defaultUrl = "http://www.app.example/app?lang=" + (lang ?: "") + "&from=Android"
                val shareUrl = CharacterHelper.getPreferences(0, defaultUrl, "defaultValue", "CylaZo").getString("shareUrl", defaultUrl)
                return shareUrl ?: ""
            }
            19 -> return Unit
            20 -> return Unit
            21 -> return Unit
            22 -> return Unit
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            26 -> return Unit
            // Locale.ENGLISH keeps the formatting independent of the device locale. The else
            // branch uses the same pattern, so any index outside 0 to 28 also yields this
            // formatter.
            27 -> return SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            28 -> {
                // A new uploader built from the application context on each call.
                return OssUploader(AppContextHolder.getApp())
            }
            else -> return SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        }
    }
}
