/*
 * Routes one callback value into AiLessonActivity state or views. The action number fixed at
 * construction decides how p1 is cast and used. Each instance handles one action, so callers
 * create one instance per event source, as AiLessonMessageHandler does with action 5. A p1 of the
 * wrong type for the action throws from the cast, and no branch catches it.
 */
package com.cylazo.ailesson

import com.cylazo.ai.util.AiDialogs
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.KewenEntity
import com.cylazo.model.User
import ui.ViewUtils

/**
 * 【 AiLessonCallback - AiLessonActivity のコールバックラムダ 】
 *
 * action 別に処理を切り替えるラムダクラス。
 * - 0: 音声がないメッセージの読み上げ
 * - 1: ke文例句ダイアログ表示
 * - 2: 会員ステータス更新と録音状態の設定
 * - 3: ke文表示
 * - 4: スクロールダウンボタン表示/非表示
 * - 5: ke文ボタン状態更新
 * - 6: 会員ステータス更新
 * - それ以外: 単語リスト更新と単語選択レイアウト表示
 */
class AiLessonCallback(
    private val activity: AiLessonActivity,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * The expected type of p1 is fixed per action: ChatMessageModel for 0 and 1, User for 2 and 6,
     * KewenEntity for 3, Boolean for 4, Int for 5, and a List for every other action.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // action=0: 音声がないメッセージの場合に読み上げ処理を呼び出す
                val message = p1 as ChatMessageModel
                // Returns early when data_json.audio is non-empty. A null data_json or audio
                // counts as empty, so playback is requested only for messages without that field.
                if (!message.data_json?.audio.isNullOrEmpty()) return
                activity.playModelAudio(message) {}
            }
            1 -> {
                // action=1: 例句ダイアログ表示コールバック
                val messageModel = p1 as ChatMessageModel
                // No dialog opens when data_json, kewen or sentences is null.
                messageModel.data_json?.kewen?.sentences?.let { sentences ->
                    AiDialogs.showSentenceDialog(activity, sentences)
                }
            }
            2 -> {
                // action=2: ユーザー会員ステータス更新コールバック
                val me = p1 as User
                // Only is_chao == 1 sets isVip, and any other value, including 0, clears it.
                activity.isVip = me.is_chao == 1
                // 会員の場合は録音状態を更新する
                if (activity.isVip) {
                    // needVip is cleared only on the VIP path. A non-VIP result leaves needVip and
                    // the record state as they were.
                    activity.needVip = false
                    activity.setRecordState(34, 0, true)
                }
            }
            3 -> {
                // action=3: KewenEntity を受け取り ke文を表示する
                val strEntity = p1 as KewenEntity
                activity.showGuideEntries(strEntity)
            }
            4 -> {
                // action=4: スクロールダウンボタン表示/非表示コールバック
                val show = p1 as Boolean
                if (show) {
                    ViewUtils.invisible(activity.binding().aiLessonScrollDownView)
                } else {
                    ViewUtils.visible(activity.binding().aiLessonScrollDownView)
                }
            }
            5 -> {
                // action=5: ke文ボタン状態を更新する
                p1 as Int
                AiLessonActivity.updateKeWenButtons(activity)
            }
            6 -> {
                // action=6: 会員ステータス更新コールバック
                val me = p1 as User
                // Unlike action 2, this only refreshes isVip and leaves needVip and the record
                // state untouched.
                activity.isVip = me.is_chao == 1
            }
            else -> {
                // それ以外: 単語リストを更新し、単語選択レイアウトを表示する
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                // Clearing before addAll replaces the contents instead of appending, so repeated
                // calls do not pile up words.
                activity.wordList.clear()
                activity.wordList.addAll(list)
                // The word-select layout takes the place of the bottom layout: one is shown and
                // the other is set gone together.
                ViewUtils.visible(activity.binding().wordSelectLayout)
                ViewUtils.gone(activity.binding().aiLessonBottomLayout)
            }
        }
    }
}
