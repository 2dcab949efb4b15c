/*
 * Runs one deferred step of the lesson chat flow for a single ChatMessageModel, with the action
 * number chosen at construction picking the step. Instances are passed around as Function0, so the
 * step runs only when the holder calls invoke. For example, action 5 hands a new handler with
 * action 6 for the same message to nextAction with a 300 ms delay. Action 2 swaps the normal chat
 * views for the ke文 layout, styles it, builds the sentence adapter and binds callbacks made from
 * AiLessonCallback, AiLessonUiAction and the click listener classes. With no action given, the
 * default is 3.
 */
package com.cylazo.ailesson

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.nextAction
import com.cylazo.model.ChatMessageModel
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import util.DensityUtils

/**
 * 【 AiLessonMessageHandler - AiLessonActivity のメッセージ処理ラムダ 】
 *
 * action 別に処理を切り替えるラムダクラス。
 * - action=0: startMessage を呼ぶ
 * - action=1: handleMessage を呼ぶ
 * - action=2: ke文全画面表示の初期化
 * - action=3（デフォルト）: 単語読み練習の再生ビュー解除と最下部へのスクロール
 * - action=4: スキップ可否を録音状態に反映
 * - action=5: 300ms 後に action=6 を実行
 * - それ以外: メッセージを更新し対応する再生ビューをリセット
 */
class AiLessonMessageHandler(
    private val activity: AiLessonActivity,
    private val message: ChatMessageModel,
    private val action: Int = 3
) : Function0<Unit> {

    /**
     * Any action number other than 0 to 5, including 6, falls to the else branch.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                // Action 0 only hands the message to updateLastMessage.
                activity.updateLastMessage(message)
            }
            1 -> {
                // The empty trailing lambda means nothing is chained after playback from here.
                activity.playModelAudio(message) {}
            }
            2 -> {
                // action=2: ke文全画面表示を初期化する
                ViewUtils.gone(activity.binding().aiLessonView)                    // 通常メッセージビューを非表示にする
                ViewUtils.gone(activity.binding().bottomBtnGroupLayout)            // ボトムボタンを非表示にする
                ViewUtils.gone(activity.binding().aiLessonScrollLayout)            // スクロールレイアウトを非表示にする
                ViewUtils.visible(activity.binding().aiLessonKeWenContentLayout)   // ke文コンテンツを表示する
                ViewUtils.visible(activity.binding().bottomBtnKeWenGroupLayout)    // ke文ボタングループを表示する
                // ke文イントロと場面ラベルをセットする
                activity.binding().keWenIntroView.text = message.data_json?.kewen?.intro ?: ""
                activity.binding().keWenSceneView.text = message.data_json?.kewen?.scene_label ?: ""
                // スキップボタンに半透明背景を適用する
                activity.binding().skipKeWenView.background = AppPrefs.cornerDrawable(
                    "#0D55596E",
                    DensityUtils.dpToPx(activity, 10)
                )
                // ナイトモード対応
                val isNight = AppPrefs.nightModeCache
                    ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                // The cached night-mode flag wins when set. Only when it is null is the stored
                // nightSwitch preference read, defaulting to false.
                if (isNight) {
                    // In night mode the fade overlay is removed entirely instead of getting a
                    // gradient.
                    ViewUtils.gone(activity.binding().alLessonKeWenSentenceAlphaView)
                } else {
                    // 縦方向グラデーションにする（上透明→#F7F8F8）
                    activity.binding().alLessonKeWenSentenceAlphaView.background = AppPrefs.gradientDrawable(
                        Color.parseColor("#00F7F8F8"),
                        Color.parseColor("#F7F8F8"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
                // 再生ボタンに半透明背景を適用する
                val playBg = AppPrefs.cornerDrawable(
                    "#0D55596E",
                    DensityUtils.dpToPx(activity, 30)
                )
                // One drawable object backs both play views rather than one each.
                activity.binding().keWenPlayView.background = playBg
                activity.binding().keWenUserPlayView.background = playBg
                // ke文再生ビューとユーザー再生ビューを初期化する
                activity.binding().keWenPlayView.setAiPlayJson(false, false)
                activity.binding().keWenUserPlayView.setAiPlayJson(true, false)
                // ke文文リストを sentenceAdapter にセットして表示する
                val sentences = message.data_json?.kewen?.sentences
                // Without sentences, no adapter is created, the previous/next listeners are not
                // bound and the buttons are not refreshed. The skip listener and the record state
                // below are still set.
                if (sentences != null) {
                    // A fresh adapter replaces any earlier one in activity.sentenceAdapter, and
                    // the safe calls below read that property back.
                    activity.sentenceAdapter = AiLessonKeWenSentenceAdapter(sentences, false)
                    activity.binding().alLessonKeWenSentenceRecyclerView.adapter = activity.sentenceAdapter
                    activity.sentenceAdapter
                        ?.onRecordUpdate = AiLessonCallback(activity, 5)       // ボタン状態更新コールバックをバインドする
                    activity.sentenceAdapter
                        ?.retryAction = AiLessonUiAction(activity, 3)          // 再試行アクションをバインドする
                    activity.binding().keWenPreView.setOnClickListener(
                        AiLessonClickListener2(activity, 18)                   // 前へ移動ボタン
                    )
                    activity.binding().keWenNextView.setOnClickListener(
                        AiLessonClickListener3(activity, message, 1)           // 次へ移動ボタン
                    )
                    // Refreshes the buttons once here. Later refreshes come through
                    // AiLessonCallback action 5, bound above as onRecordUpdate.
                    AiLessonActivity.updateKeWenButtons(activity)  // 移動ボタンの状態を更新する
                }
                activity.binding().skipKeWenView.setOnClickListener(
                    AiLessonClickListener3(activity, message, 2)               // スキップボタン
                )
                // speechEnabled is stored on the activity and also passed as the last argument.
                // The record state therefore follows whether the now-hidden chat view still holds
                // messages.
                activity.speechEnabled = activity.binding().aiLessonView.hasMessages()
                activity.setRecordState(44, 0, true, activity.speechEnabled)
            }
            3 -> {
                // action=3: 単語読み練習の再生ビューを解除し、練習系メッセージなら最下部へスクロールする
                if (message.type == "exercise_evaluation" &&
                    message.data_json?.subtype == "ai_word_read"
                ) {
                    // Only an ai_word_read evaluation detaches the current play view:
                    // setFromUser2(false) is applied, then the reference is cleared so later code
                    // sees no current view.
                    activity.binding().aiLessonView.apply {
                        currentPlayView?.setFromUser2(false)
                        currentPlayView = null
                    }
                }
                // A null type becomes empty and matches no prefix. Example: exercise_evaluation
                // scrolls, review_select scrolls, and a null type does not.
                val type = message.type ?: ""
                if (type.startsWith("exercise") || message.type == "review_select") {
                    activity.binding().aiLessonView.scrollToBottom()
                }
            }
            4 -> {
                // action=4: メッセージのスキップ可否を録音状態に反映する
                val allowSkip = message.data_json?.allow_skip == 1
                // allowSkip is true only when allow_skip equals 1. A null data_json or any other
                // value gives false.
                activity.setRecordState(45, 0, true, allowSkip)
            }
            // The delayed handler is a new instance for the same message with action 6, which
            // reaches the else branch.
            5 -> {
                // action=5: 300ms 後に action=6 を実行する
                activity.nextAction(
                    300L,
                    AiLessonMessageHandler(activity, message, 6)
                )
            }
            else -> {
                // 既存メッセージを更新し、対応するビューをリセットする
                activity.binding().aiLessonView.updateMessage(message) {}
                // reset runs only when findItem locates the message's item and that item has a
                // play view. Otherwise it is skipped.
                activity.binding().aiLessonView
                    .findItem(message)?.playView?.reset()
            }
        }
    }
}
