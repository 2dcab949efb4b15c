/*
 * Shows the end-of-lesson pinyin result from intent extras: accuracy only when above zero, coin
 * and combo counts only when coins are above zero, and an intro image with its finished text when
 * neither block is visible. A coroutine stores a completion report after one second and logs
 * "pinyin_report" two seconds later, and reportEvent lets that event through at most once per
 * instance. Continue returns to MainPinyinActivity and closes this page. While isIntroPending is
 * set, each resume asks for confirmation again until OK clears it.
 */
package com.cylazo.course.pinyin

import android.os.Bundle
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import app.binding2.PinyinResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.nextAction
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.util.AppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tasks.AsyncTaskHelper
import ui.hide
import app.ui3.getIntExtra as intExtra
import app.ui3.setVisibleOrGone as setAlphaEnabled
import ui.show

class PinyinResultActivity : BaseAudioActivity() {

    val binding by lazy { ActivityBindingInflater(this, 2).invoke() as PinyinResultBinding }

    private var completeReport: QuestUserCompleteReport? = null
    private var reportSent = false
    private var shouldPlayIntro = false
    var isIntroPending = false

    override fun initView() {
        // Zero or a missing extra hides the accuracy block; any positive value is shown as a
        // percentage, for example 85 becomes "85%".
        if (intent.intExtra("accuracy") > 0) {
            binding.accuracyLayout.show()
            binding.accuracyView.text = intent.intExtra("accuracy").toString() + "%"
        } else {
            binding.accuracyLayout.hide()
        }
        if (intent.intExtra("coin") > 0) {
            // The combo block is revealed 500 ms later, with coin and combo counts shown as "x
            // 12".
            nextAction(500L) {
                binding.comboLayout.apply {
                    show()
                    binding.coinView.text = "x ${intent.intExtra("coin")}"
                    binding.numView.text = "x ${intent.intExtra("combo")}"
                }
            }
        } else {
            binding.comboLayout.hide()
        }

        // Checked right away, before the delayed reveal, so when coins are positive the result
        // depends on the combo layout's initial visibility.
        if(binding.accuracyLayout.isGone
                && binding.comboLayout.isGone) {
            binding.introImage.show()
            binding.introFinished.show()
        }

        // 延迟后异步加载report，再上报事件
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so closing the
            // page within about three seconds skips the event.
            delay(1000)
            AsyncTaskHelper.fetchReport { report ->
                completeReport = report
            }

            delay(2000)
            reportEvent("pinyin_report")
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null nightMode falls back to the stored "nightSwitch" preference, which defaults to
        // false.
        binding.imageAlpha.setAlphaEnabled(
            AppSettings.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        )

        binding.continueView.setOnClickListener {
            nextPage(MainPinyinActivity::class.java, isClearTop = true)
        }

    }

    /*************************** page info ***************************/
    override fun isWebAlphaActivity(): Boolean = !(AppSettings.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))

    override fun onResume() {
        super.onResume()
        // Only OK in the dialog clears the flag; dismissing it any other way shows it again on the
        // next resume.
        if(isIntroPending) {
            val onConfirm = {
                isIntroPending = false
            }
            isIntroPending = true
            action {
                showTalkConfirm(onConfirm)
            }
        }
    }

    /** Sends the page's analytics event once. */
    override fun reportEvent(name: String) {
        // The flag makes repeated calls, including the one from the coroutine, do nothing after
        // the first.
        if (reportSent) return
        reportSent = true
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, name)
    }

    /** Opens the next page (over the pinyin pages already open when isClearTop) and closes this one. */
    fun nextPage(cls: Class<*>, isClearTop: Boolean) {
        val intent = android.content.Intent(this, cls)
        if (isClearTop) {
            // With both flags, an instance already in the task has everything above it finished
            // and receives the intent in onNewIntent instead of being recreated.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        finish()
    }

    /** Runs block on the main thread. */
    fun action(block: () -> Unit) {
        // runOnUiThread runs block at once when already on the main thread, otherwise posts it.
        runOnUiThread(block)
    }

    /** Asks to confirm the finished intro; onConfirm runs on OK. */
    fun showTalkConfirm(onConfirm: () -> Unit) {
        com.cylazo.util.DialogUtil.showOkDialog(this, "", binding.introFinished.text.toString(), com.cylazo.util.DialogResultCallback { _, _ -> onConfirm() })
    }

    /** Shows the reward block and plays its sound (the "coin" sound for coins). */
    fun showReward(type: String) {
        binding.comboLayout.show()
        playSound(type)
    }
}
