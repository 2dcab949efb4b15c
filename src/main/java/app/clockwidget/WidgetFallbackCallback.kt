/*
 * Implements a one-argument callback whose meaning depends on the mode given at construction, and
 * reads its two constructor values accordingly. In mode 0 the values are a widget's RemoteViews
 * and a completion action, and the result is a background bitmap. In every other mode they are the
 * main fragment and the user, and the result is the user's app config, after which clock progress
 * and the dynamic menu are requested and every widget is refreshed.
 */
package app.clockwidget

import ui.ViewUtils
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.ClockApi
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MainV2UpdateAction
import com.cylazo.main.fragment.MenuLoadCallBack
import com.cylazo.main.util.ApiCallBack
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import app.binding2.MainV2ViewBinding

// Mode 0 shows the logged-out widget; any other mode applies the app config to the main fragment.
class WidgetFallbackCallback(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {

    /**
     * The casts below throw ClassCastException if the constructor values or result do not match
     * the types this mode expects.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val views = first as RemoteViews
                val onDone = second as () -> Unit
                val bitmap = result as Bitmap
                // Hides the icon area so only the title and background show in the logged-out
                // layout.
                views.setViewVisibility(R.id.widgetIconLayout, View.GONE)
                // Picks the title from the stored language code, and an absent code falls back to
                // "" and thus the English text. For example "ja" gives the Japanese line, while an
                // unlisted code such as "nl" gets the English one.
                val title = when (com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "") {
                    "zh-rTW" -> "你已登出登入!"
                    "ar" -> "لقد سجلت الخروج!"
                    "de" -> "Du hast dich abgemeldet!"
                    "es" -> "¡Has cerrado tu sesión!"
                    "fr" -> "Déconnecté"
                    "in" -> "Kamu sudah keluar!"
                    "it" -> "Sei disconnesso!"
                    "ja" -> "ログアウトしました!"
                    "ko" -> "로그아웃했습니다!"
                    "pt" -> "Você saiu!"
                    "ru" -> "выход выполнен"
                    "th" -> "ออกจากระบบแล้ว!"
                    "ug" -> "\u0686\u0649\u0643\u0649\u0646\u0649\u067e \u0643\u06d0\u062a\u0649\u067e\u0633\u0649\u0632"
                    "vi" -> "Bạn đã thoát ra!"
                    "zh" -> "你已退出登录!"
                    else -> "You've logged out!"
                }
                views.setTextViewText(R.id.widgetTitleView, title)
                views.setImageViewBitmap(R.id.widgetBgView, bitmap)
                // Called only after both the text and the bitmap are set, so the caller can push
                // the finished views.
                onDone()
            }
            else -> {
                val fragment = first as MainV2Fragment
                val user = second as User
                // A null config is allowed, and it hides the ranking icon because null never
                // equals "1".
                val config = result as UserAppConfig?
                val binding = fragment.binding
                // With no binding (view gone), nothing below runs, including the widget refresh.
                if (binding != null) {
                    val viewBinding = binding as MainV2ViewBinding
                    ViewUtils.setVisible(viewBinding.rankingTopIcon, config?.show_ranking == "1")
                    // Progress is fetched through the fragment's update action, independent of the
                    // menu request below.
                    ClockApi.getClockProgress(ApiCallBack(MainV2UpdateAction(fragment, 0), 1))
                    fragment.refresh()
                    val back = MenuLoadCallBack(fragment)
                    // Params must be signed before they are logged and sent, so this order of
                    // build, sign, log and subscribe is kept.
                    val map = ApiClient.buildAuthParams(true)
                    back.setApi("/v1/menu/dynamic")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getMenuDynamic(map))
                    // Skipped when the fragment has no context, for example once it is detached.
                    fragment.context?.let { ClockWidgetUpdater.updateAllWidgets(it, user) }
                }
            }
        }
    }
}
