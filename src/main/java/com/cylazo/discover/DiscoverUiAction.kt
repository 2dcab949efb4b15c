/*
 * Runs a deferred UI action where mode picks both the target's expected class and the action, with
 * index as the argument. Mode 0 moves the study screen to a tapped item after trial and completion
 * checks. Mode 1 leaves the complete screen for a lesson detail, mode 2 posts the chosen country,
 * mode 3 fades in a talk seat and mode 4 animates a score. Mode 5 fails an unfinished recognition
 * session, and other modes submit a cash-out. The target is cast unchecked, so its class must
 * match the mode.
 */
package com.cylazo.discover

import android.content.Intent
import anim.fadeInWithDuration
import app.binding2.DhtScoreDialogBinding
import app.binding.CashOutResultCallback
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.discover2.Discover2CompleteActivity
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.event.CountryEvent
import com.cylazo.ext.postEvent
import com.cylazo.me.CountryActivity
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.talk.view.TalkTopicView
import com.cylazo.util.DialogUtil
import country.CountryItem
import app.recording.callback.PcmRecognitionSession
import app.ui3.showToast as toast

class DiscoverUiAction(
    private val target: Any,
    private val index: Int,
    private val mode: Int,
) : () -> Unit {
    constructor(index: Int, target: Discover2CompleteActivity) : this(target, index, 1) // 构建完成卡片点击action: index 为关联的课程id

    override fun invoke() {
        when (mode) {
            0 -> {
                val c = target as DiscoverStudyActivity
                val b1 = index
                // hasVip is 1 only when the stored vip flag is not 1 and strategy is 2, and only
                // then can the trial limit block the tap.
                val hasVip = if (PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1 && c.strategy.value == 2) 1 else 0
                // This is the progress percent the tap would reach. With 10 items, tapping index 2
                // gives 300 / 10 = 30 by integer division, which is then compared with tryPercent.
                val i = (b1 + 1) * 100
                if (i / c.studyItemViews.size >= c.tryPercent.value as Int && hasVip == 1) {
                    DialogUtil.showVipTryDialog(c, "推荐课试学")
                } else {
                    var hasNeedFinish = true
                    // Every item before the tapped one needs record info or must be an intro. Any
                    // other item blocks the move with a toast.
                    c.studyItemViews.forEachIndexed { index, it ->
                        if (index < b1) { // 只对当前小于点击项进行完成度判断
                            it.let {
                                if (it.recordInfo == null && !it.intro) {
                                    hasNeedFinish = false
                                }
                            }
                        }
                    }
                    if (!hasNeedFinish) {
                        c.toast(R.string.study_next_msg)
                    } else {
                        // The old item is deactivated before currentIndex changes, and then
                        // updateItems refreshes the views.
                        val currentView = c.studyItemViews[c.currentIndex]
                        currentView.setActive(false, true, c.showAll)
                        c.currentIndex = b1
                        DiscoverStudyActivity.updateItems(c, 3)
                    }
                }
            }
            1 -> {
                val b1 = index
                val c = target as Discover2CompleteActivity
                // A positive index is treated as the lesson id and opened with the first tab
                // forced. The complete screen finishes in either case.
                if (b1 > 0) {
                    val intent = Intent(c, Discover2LessonDetailActivity::class.java)
                    intent.putExtra("lid", b1)
                    intent.putExtra("force_first_tab", true)
                    intent.putExtra("source_module", "other")
                    c.startActivity(intent)
                }
                c.finish()
            }
            2 -> {
                val c = target as CountryActivity
                val b1 = index
                val a = (c.countryList[b1] as CountryItem).name ?: ""
                val b2 = (c.countryList[b1] as CountryItem).code ?: ""
                val b3 = (c.countryList[b1] as CountryItem).intl ?: ""
                val b4 = c.intent.getIntExtra("tag", 0)
                c.postEvent(CountryEvent(a, b2, b3, b4))
                c.finish()
            }
            3 -> {
                val c = target as TalkTopicView
                val b1 = index
                with(c) {
                    // Seats are numbered from 1, so index 1 maps to seatViews[0]. An empty seat is
                    // left unchanged.
                    val binding = seatViews[b1 - 1].binding
                    // 展示麦位
                    if (seatViews[b1 - 1].user != null) {
                        fadeInWithDuration(300L, binding.talkUserRecord)
                        fadeInWithDuration(300L, binding.talkUserName)
                    }
                }
            }
            4 -> {
                val c = target as DhtScoreDialogBinding
                val b1 = index
                c.dhtScoreView.animateScore(b1, 300L)
            }
            5 -> {
                val c = target as PcmRecognitionSession
                val b1 = index
                // Only a session that has not yet finished is failed, and the index goes into the
                // message.
                if (!c.finished.get()) {
                    c.fail("豆包 WebSocket 在最终结果前关闭:${b1}", null)
                }
            }
            else -> {
                val c = target as CashOutEditActivity
                val b1 = index
                c.showLoadingDialog()
                // Loading is shown before the request is sent. The index is passed as a string,
                // and CashOutResultCallback with type 1 handles the result.
                com.bumptech.glide.WithdrawalApi.submitWithdrawal("transform", "${b1}", null, null, null, CashOutResultCallback(c, 1))
            }
        }
    }
}
