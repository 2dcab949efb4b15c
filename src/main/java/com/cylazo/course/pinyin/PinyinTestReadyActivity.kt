/*
 * Shows a ready screen before a pinyin test, using intent extras for the title and the group icon.
 * Pressing ready starts a three-second countdown in lifecycleScope, and pressing skip jumps at
 * once. jump forwards the extras with isTest set to PinyinActivity, then finishes this screen. The
 * shared countdownJob is cancelled before each restart, before a skip, and in onDestroy.
 */
package com.cylazo.course.pinyin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.util.AppSettings
import app.binding2.PinyinTestReadyBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class PinyinTestReadyActivity : CylaZoBaseActivity() {

    companion object {
        const val readyCode = 0
    }

    override fun isWebAlphaActivity(): Boolean {
        // Cached night-mode switch, falling back to the stored preference
        val nightSwitch = AppSettings.nightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // True only when night mode is off.
        return !nightSwitch
    }

    override fun initView(savedInstanceState: Bundle?) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "pinyinTest")
        binding.readyTitle.text = ViewUtils.stringExtra(intent, "title")
        // A groups value other than the two listed leaves the icon unchanged.
        when(ViewUtils.stringExtra(intent, "groups")) {
            "initialstest" -> {
                binding.icon.setImageResource(R.mipmap.initialstest)
            }
            "finalstest" -> {
                binding.icon.setImageResource(R.mipmap.finalstest)
            }
        }
        binding.skip.setOnClickListener {
            binding.skip.visibility = View.GONE
            // Cancelling first stops a running countdown from calling jump a second time.
            countdownJob?.cancel()
            jump()
        }
        binding.ready.setOnClickListener {
            binding.skip.visibility = View.VISIBLE
            val time = Ref.IntRef()
            time.element = 3
            // Repeated ready taps restart the countdown rather than running two jobs that would
            // each call jump.
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                countdown(time)
            }
        }
    }

    val binding by lazy { ActivityBindingInflater(this, 4).invoke() as PinyinTestReadyBinding }
    var countdownJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }

    /**
     * Starting at 3 it waits 1s, then shows 2, 1 and 0 at one-second steps before jumping; a start
     * of 0 or less jumps at once.
     */
    private suspend fun countdown(time: Ref.IntRef) {
        if (time.element > 0) {
            delay(1000)
            while (true) {
                time.element--
                binding.readyTime.text = time.element.toString()
                if (time.element <= 0) {
                    break
                } else {
                    delay(1000)
                }
            }
        }
        jump()
    }

    private fun jump() {
        val bundle = Bundle()
        bundle.putAll(intent.extras)
        // Set after putAll so it overrides any incoming isTest value.
        bundle.putBoolean("isTest", true)
        ViewUtils.launchActivity(this@PinyinTestReadyActivity, PinyinActivity::class.java, bundle, 12)
        finish()
    }

}
