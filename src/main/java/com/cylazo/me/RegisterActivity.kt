package com.cylazo.me

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import androidx.core.widget.doAfterTextChanged
import app.binding2.RegisterBinding
import com.cylazo.R
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.api.ApiClient
import com.cylazo.event.CountryEvent
import com.cylazo.main.fragment.TaggedCallBack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * Signing up with a phone number (with its area code) or an email address, a code and a password
 * (RegisterClickListener); the ways the server offers come from /app/auth-methods (TaggedCallBack
 * 11). The submit button counts as enabled (tag 1) while account, code and password are filled.
 */
class RegisterActivity : LoginBaseActivity() {

    val binding: RegisterBinding by lazy { ActivityBindingInflater(this, 9).invoke() as RegisterBinding }
    fun binding() = binding

    var isPhoneMode = true
    var phoneInput = ""
    var emailInput = ""
    var intlCode: String? = null
    val countryTag = 1
    private var inputActive = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { finish() }
        binding.protocolCheckBoxLayout.setOnClickListener(RegisterClickListener(this, 0))
        binding.useEmail.setOnClickListener(RegisterClickListener(this, 1))
        binding.usePhone.setOnClickListener(RegisterClickListener(this, 2))
        binding.passwordShow.setOnClickListener(RegisterClickListener(this, 3))
        binding.submit.setOnClickListener(RegisterClickListener(this, 4))
        binding.intlLayout.setOnClickListener(RegisterClickListener(this, 5))
        binding.actionCode.setOnClickListener(RegisterClickListener(this, 6))
        binding.login.setOnClickListener(RegisterClickListener(this, 7))
        binding.account.addTextChangedListener(TextChangeWatcher(this, 7))
        binding.code.doAfterTextChanged { updateSubmitState() }
        binding.password.doAfterTextChanged { updateSubmitState() }
        val callBack = TaggedCallBack(this, 11)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/app/auth-methods")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAuthMethods(params))
        updateSubmitState()
    }

    fun isInputActive() = inputActive

    fun updateSubmitState() {
        val account = if (isPhoneMode) phoneInput else emailInput
        val filled = account.isNotEmpty() && binding.code.text.toString().trim().isNotEmpty() &&
            binding.password.text.toString().isNotEmpty()
        binding.submit.tag = if (filled) 1 else 0
        binding.submit.alpha = if (filled) 1f else 0.4f
    }

    /** The email way is chosen (RegisterClickListener 1 has set the field). */
    fun showEmailLogin() {
        updateSubmitState()
    }

    /** The phone way: its keyboard, the last number typed and the area code. */
    fun showMobileLogin() {
        isPhoneMode = true
        ViewUtils.setTextColorRes(binding.usePhone, R.color.dy_txt_l1)
        ViewUtils.setTextColorRes(binding.useEmail, R.color.dy_txt_l3)
        binding.usePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        binding.useEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        inputActive = false
        binding.account.inputType = InputType.TYPE_CLASS_PHONE
        binding.account.setText(phoneInput)
        binding.account.setSelection(phoneInput.length)
        inputActive = true
        ViewUtils.show(binding.intlLayout)
        binding.account.setHint(R.string.hint_account2)
        updateSubmitState()
    }

    /** Only the phone way is offered (TaggedCallBack 11). */
    fun selectPhoneRegister() {
        showMobileLogin()
    }

    /** Sends the signup code to the account (type 1), with the captcha token when there is one. */
    fun requestCode(gt: String?) {
        requestVerifyCode(ViewUtils.getTextString(binding.account), "1", if (isPhoneMode) intlCode else null, gt, binding.actionCode)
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
