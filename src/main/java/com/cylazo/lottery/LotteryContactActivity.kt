/*
 * Collects where a won prize is sent. initView wires the back button, the area-code row
 * (LotteryContactClickListener 0) and the submit button (1), and both text fields re-run
 * updateSubmitState after every change. A CountryEvent is only taken when its tag equals
 * countryTag; it sets intlCode and the shown "+code", and events with other tags are ignored.
 */
package com.cylazo.lottery

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.binding2.LotteryContactBinding
import app.lottery.callbacks.LotteryContactClickListener
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.CountryEvent
import com.cylazo.talk.ActivityBindingInitializer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Where a won prize ("id") is sent: an email and a phone number with its area code
 * (LotteryContactClickListener; /v2/invite/prize-info, DispatchHttpCallBack 13 closes it). The
 * submit button counts as enabled (tag 1) once both are filled.
 */
class LotteryContactActivity : CylaZoBaseActivity() {

    private val binding: LotteryContactBinding by lazy { ActivityBindingInitializer(this, 25).invoke() as LotteryContactBinding }
    fun binding() = binding

    /**
     * This tag marks the CountryEvents meant for this screen. intlCode stays empty until such an
     * event arrives.
     */
    val countryTag = 4
    var intlCode = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.lotteryContactIntlLayout.setOnClickListener(LotteryContactClickListener(this, 0))
        binding.lotteryContactBtn.setOnClickListener(LotteryContactClickListener(this, 1))
        binding.lotteryContactEmail.doAfterTextChanged { updateSubmitState() }
        binding.lotteryContactPhone.doAfterTextChanged { updateSubmitState() }
        // Runs once at start, so the button begins tagged 0 and dimmed while both fields are
        // empty.
        updateSubmitState()
    }

    /**
     * Input of only whitespace counts as empty: "  " trims to "" and leaves tag 0 and alpha 0.4.
     * The click listener stays attached either way, so the tag is what marks the button as
     * enabled.
     */
    private fun updateSubmitState() {
        val filled = binding.lotteryContactEmail.text.toString().trim().isNotEmpty() &&
            binding.lotteryContactPhone.text.toString().trim().isNotEmpty()
        binding.lotteryContactBtn.tag = if (filled) 1 else 0
        binding.lotteryContactBtn.alpha = if (filled) 1f else 0.4f
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        if (event.tag != countryTag) return
        intlCode = event.intl
        binding.lotteryContactIntl.text = "+${event.intl}"
    }

    override fun isAiCustomCreateActivity() = true
}
