package com.cylazo.me

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.binding2.LoginBinding

/**
 * The account login form: account and password, the protocol box, the password toggle and the
 * way to reset the password (LoginClickListener); the submit button counts as enabled (tag 1)
 * while both fields hold text. With a captcha configured the password is sent with its token.
 */
class LoginActivity : LoginBaseActivity() {

    val binding: LoginBinding by lazy { ActivityBindingInflater(this, 3).invoke() as LoginBinding }
    fun binding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { finish() }
        binding.account.setText(intent.getStringExtra("account") ?: "")
        binding.protocolCheckBoxLayout.setOnClickListener(LoginClickListener(this, 0))
        binding.submit.setOnClickListener(LoginClickListener(this, 1))
        binding.forgotPassword.setOnClickListener(LoginClickListener(this, 2))
        binding.passwordShow.setOnClickListener(LoginClickListener(this, 3))
        binding.account.onFocusChangeListener = LoginFocusListener(this, 0)
        binding.password.onFocusChangeListener = LoginFocusListener(this, 1)
        binding.account.doAfterTextChanged { updateSubmitState() }
        binding.password.doAfterTextChanged { updateSubmitState() }
        updateSubmitState()
    }

    /** The submit button is enabled (tag 1, opaque) only while account and password are filled. */
    fun updateSubmitState() {
        val filled = binding.account.text.toString().trim().isNotEmpty() && binding.password.text.toString().isNotEmpty()
        binding.submit.tag = if (filled) 1 else 0
        binding.submit.alpha = if (filled) 1f else 0.4f
    }

    /** The captcha passed: the password login goes out with its token. */
    override fun onVerifyResult(result: String) {
        loginWithPassword(binding.account.text.toString().trim(), binding.password.text.toString(), result)
    }
}
