package com.cylazo.me

import android.os.Bundle
import android.text.InputType
import androidx.core.widget.doAfterTextChanged
import app.binding2.AccountCheckBinding
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.event.CountryEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * Verifies the account (a phone number with its area code, or an email address) with a code
 * before talking to others (AccountCheckClickListener; /v2/talk/verify, ActionDispatcher 19 closes
 * the screen). The submit button counts as enabled (tag 1) while account and code are filled.
 */
class AccountCheckActivity : LoginBaseActivity() {

    val binding: AccountCheckBinding by lazy { com.cylazo.course.pinyin.ActivityBindingInflater(this, 22).invoke() as AccountCheckBinding }
    fun binding() = binding

    var isPhoneMode = true
    var phoneInput = ""
    var emailInput = ""
    var intlCode: String? = null
    val countryTag = 3

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { finish() }
        binding.useEmail.setOnClickListener(AccountCheckClickListener(this, 0))
        binding.usePhone.setOnClickListener(AccountCheckClickListener(this, 1))
        binding.submit.setOnClickListener(AccountCheckClickListener(this, 2))
        binding.intlLayout.setOnClickListener(AccountCheckClickListener(this, 3))
        binding.actionCode.setOnClickListener(AccountCheckClickListener(this, 4))
        binding.account.addTextChangedListener(TextChangeWatcher(this, 6))
        binding.code.doAfterTextChanged { updateSubmitState() }
        updateSubmitState()
        // the talk checks (verify dialog, join) ask for an email only
        if (intent.getBooleanExtra("onlyEmail", false)) {
            onFirstOptionClick()
            ViewUtils.hide(binding.usePhone)
        }
    }

    fun updateSubmitState() {
        val account = if (isPhoneMode) phoneInput else emailInput
        val filled = account.isNotEmpty() && ViewUtils.getTextString(binding.code).isNotEmpty()
        binding.submit.tag = if (filled) 1 else 0
        binding.submit.alpha = if (filled) 1f else 0.4f
    }

    /** The email way. */
    fun onFirstOptionClick() = switchMode(false)

    /** The phone way, with its area code. */
    fun onSecondOptionClick() = switchMode(true)

    private fun switchMode(phone: Boolean) {
        isPhoneMode = phone
        binding.account.inputType = if (phone) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.account.setText(if (phone) phoneInput else emailInput)
        if (phone) ViewUtils.show(binding.intlLayout) else ViewUtils.hide(binding.intlLayout)
        updateSubmitState()
    }

    /** Sends the code to the account, with the captcha token when there is one. */
    fun requestCode(gt: String?) {
        requestLoginCode(ViewUtils.textOf(binding.account), "3", if (isPhoneMode) intlCode else null, gt, binding.actionCode)
    }

    override fun onVerifyResult(result: String) {
        requestCode(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        if (event.tag != countryTag) return
        intlCode = event.intl
        binding.intlMessage.text = "+${event.intl}"
    }
}
