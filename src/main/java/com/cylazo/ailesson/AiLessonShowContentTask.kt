package com.cylazo.ailesson

import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.ext.nextAction
import com.cylazo.model.ChatMessageModel
import ui.ViewUtils

/**
 * 【 AIレッスン内容の段階的表示タスク 】
 *
 * 2段階に分けてUIを切り替えるタスク。
 * - action=0: ローディング表示を消し、400ms 後に action=1 を予約する
 * - それ以外: コンテンツを表示し、読み込んだメッセージの処理に戻る
 */
class AiLessonShowContentTask(
    private val activity: AiLessonActivity,
    private val list: ArrayList<ChatMessageModel>,
    private val action: Int
) : Function0<Unit> {

    /**
     * Any action other than 0 shows the content, so action 0 is the only entry that first hides
     * the loading view and then re-posts itself as action 1.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                // action=0: ローディングビューを非表示にし、400ms遅延でコンテンツ表示をスケジュールする
                if (!activity.speechLoaded) {
                    // The flag is set before hiding, so a second action-0 run skips the fade
                    // and still schedules the content step.
                    activity.speechLoaded = true
                    val loadingView = activity.binding().aiLessonContentLoadingLayout
                    // アルファアウトアニメーション
                    val aj = AnimationUtils.loadAnimation(loadingView.context, R.anim.alpha_out)
                    loadingView.setAnimation(aj)
                    ViewUtils.gone(loadingView)
                }
                // 400ms 後にコンテンツを表示
                activity.nextAction(400L, AiLessonShowContentTask(activity, list, 1))
            }
            else -> {
                // action=0 以外: コンテンツ表示とレッスンリスト更新
                ViewUtils.visible(activity.binding().aiLessonContentLayout)
                // With its files cached, the batch goes through the loaded-messages flow again,
                // now that the content may show.
                activity.lessonSession?.let { activity.onMessagesLoaded(list, it) }
            }
        }
    }
}
