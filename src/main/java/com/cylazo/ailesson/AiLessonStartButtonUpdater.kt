/*
 * Drives the start screen of AiLessonStartActivity from callback values, with the action number
 * fixed at construction choosing the branch. Action 0 starts a lesson from an AiLessonPosition.
 * Action 1 passes a new instance with action 2 to UserSync.withUser. Action 2, like any number
 * other than 0 and 1, redraws the start and restart buttons from a User. The redraw chooses a
 * startable or a blocked state from freeStatus, is_chao, remainCount and recordId. Within the
 * startable state, recordId chooses between continue and begin.
 */
package com.cylazo.ailesson

import android.graphics.Color
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiLessonPosition
import com.cylazo.model.User
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import util.DensityUtils

/**
 * 【 AiLessonStartButtonUpdater - AiLessonStartActivity のスタートボタン状態更新ラムダ 】
 *
 * action 別に処理を切り替えるラムダクラス。
 * - action=0: AiLessonPosition を受け取りレッスン開始処理を呼ぶ
 * - action=1: ユーザー情報を取得し action=2 で処理する
 * - それ以外: User 情報を受け取りスタートボタンの表示を更新する
 */
class AiLessonStartButtonUpdater(
    private val activity: AiLessonStartActivity,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * p1 must be an AiLessonPosition for action 0 and a User for every other action, or the cast
     * throws.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // action=0: レッスン位置の種別を渡して開始処理を呼ぶ
                val model = p1 as AiLessonPosition
                activity.beginLesson(positionType = model.position_type)
            }
            1 -> {
                // action=1: ユーザー情報を取得して action=2 に委譲する
                val me = p1 as User
                // The User in p1 is not read here. The redraw acts on whatever withUser passes to
                // the action 2 instance.
                UserSync.withUser(
                    AiLessonStartButtonUpdater(activity, 2)
                )
            }
            else -> {
                // それ以外: User に基づいてスタートボタン状態を更新する
                val me = p1 as User
                var isRdPage = true
                // isRdPage turns false only when all three hold: freeStatus is 0, is_chao is not 1
                // and remainCount is 0 or less. Example: freeStatus 0, is_chao 0, remainCount 0
                // gives false, while remainCount 1 keeps it true.
                if (activity.freeStatus == 0 && me.is_chao != 1 && activity.remainCount <= 0) {
                    isRdPage = false
                }
                // A non-empty recordId takes the startable branch even when isRdPage is false. The
                // blocked branch runs only with an empty recordId and isRdPage false.
                if (activity.recordId.isNotEmpty() || isRdPage) {
                    // 継続/開始できる場合のボタン表示
                    val startView = activity.binding().aiLessonStartView
                    val dp13 = DensityUtils.dpToPx(activity, 13)
                    // The same colour string goes to PrefsHelper.createDrawable and to setColor; the drawable's corner
                    // radius is 13dp converted to pixels.
                    val gb = PrefsHelper.createDrawable("#E619B0F8", "color")
                    gb.setColor(Color.parseColor("#E619B0F8"))
                    gb.cornerRadius = dp13.toFloat()
                    startView.background = gb

                    val startTextView = activity.binding().aiLessonStartTextView
                    // The text colour is set on this path because the blocked path gives the same
                    // view a different colour, and the redraw can run again on the same views.
                    ViewUtils.setTextColorRes(startTextView, R.color.dy_txt_white)

                    val startAiView = activity.binding().aiLessonStartAiView
                    // The AI icon shows only in the blocked state, so it is hidden here.
                    ViewUtils.gone(startAiView)

                    if (activity.recordId.isNotEmpty()) {
                        // スタートテキストを"継続"に変更する
                        activity.binding().aiLessonStartTextView.text = activity.getString(R.string._continue)
                        // With a record but isRdPage false, the restart view gets the update_ai
                        // text instead of restart, while the start text still reads continue.
                        if (isRdPage) {
                            // "リスタート"の文言にする
                            activity.binding().aiLessonReStartView.text = activity.getString(R.string.restart)
                        } else {
                            // update_ai の文言にする
                            activity.binding().aiLessonReStartView.text = activity.getString(R.string.update_ai)
                        }
                        val reStartView = activity.binding().aiLessonReStartView
                        ViewUtils.visible(reStartView)  // 再スタートボタンを表示する
                    } else {
                        // スタートテキストを"開始"に変更する
                        activity.binding().aiLessonStartTextView.text = activity.getString(R.string.lets_begin)
                        val reStartView = activity.binding().aiLessonReStartView
                        ViewUtils.gone(reStartView)   // 再スタートボタンを非表示にする
                    }
                    // startView2 is the same binding view as startView. It is made visible on both
                    // sub-paths.
                    val startView2 = activity.binding().aiLessonStartView
                    ViewUtils.visible(startView2)   // スタートボタンを表示する
                } else {
                    // 開始できない場合は update_ai の表示に切り替える
                    val startViewC = activity.binding().aiLessonStartView
                    val isNightMode = AppPrefs.nightModeCache
                        ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    // Only the background follows night mode, read from the cache first and the
                    // stored nightSwitch preference otherwise. The text colour set below is the
                    // same in both modes.
                    val startColor = if (isNightMode) "#303132" else "#1C1E28"
                    val dpC13 = DensityUtils.dpToPx(activity, 13)
                    // Built the same way as the startable background: createDrawable and setColor
                    // with one colour string, and corners of 13dp converted to pixels.
                    val gbC = PrefsHelper.createDrawable(startColor, "color")
                    gbC.setColor(Color.parseColor(startColor))
                    gbC.cornerRadius = dpC13.toFloat()
                    startViewC.background = gbC
                    activity.binding().aiLessonStartTextView.setTextColor(Color.parseColor("#F4C764"))
                    activity.binding().aiLessonStartTextView.text = activity.getString(R.string.update_ai)
                    val startAiViewC = activity.binding().aiLessonStartAiView
                    ViewUtils.visible(startAiViewC)   // AIアイコンを表示する
                    val reStartViewC = activity.binding().aiLessonReStartView
                    // After this step, the visible parts are the start button with the update_ai
                    // text and the AI icon, while the restart view is hidden.
                    ViewUtils.gone(reStartViewC)
                    val startViewC2 = activity.binding().aiLessonStartView
                    ViewUtils.visible(startViewC2)
                }
            }
        }
    }
}
