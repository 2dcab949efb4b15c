/*
 * Keeps the submit button's tag and alpha in step with the three fields. Every edit of the
 * account, code or password reruns updateSubmitState, and the call at the end of initView sets the
 * state for the empty form.
 */
package com.cylazo.me

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.binding2.ActivityResetPasswordBinding
import ui.ViewUtils

/**
 * A new password for an account through a code sent to it (ResetPasswordClickListener); the
 * submit button counts as enabled (tag 1) while account, code and password are filled.
 */
class ResetPasswordActivity : LoginBaseActivity() {

    val binding: ActivityResetPasswordBinding by lazy { ActivityBindingInflater(this, 11).invoke() as ActivityResetPasswordBinding }

    fun binding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { finish() }
        binding.passwordShow.setOnClickListener(ResetPasswordClickListener(this, 0))
        binding.submit.setOnClickListener(ResetPasswordClickListener(this, 1))
        binding.actionCode.setOnClickListener(ResetPasswordClickListener(this, 2))
        binding.account.doAfterTextChanged { updateSubmitState() }
        binding.code.doAfterTextChanged { updateSubmitState() }
        binding.password.doAfterTextChanged { updateSubmitState() }
        updateSubmitState()
    }

    fun updateSubmitState() {
        // The password is read raw, so a password made only of spaces counts as filled.
        val filled = ViewUtils.getTextString(binding.account).isNotEmpty() &&
            ViewUtils.getTextString(binding.code).isNotEmpty() && binding.password.text.toString().isNotEmpty()
        binding.submit.tag = if (filled) 1 else 0
        binding.submit.alpha = if (filled) 1f else 0.4f
    }

    override fun onVerifyResult(result: String) {
        // Asks for a reset code (type "2") for the typed account with an empty area code, and
        // passes the verification result on, as RegisterActivity passes its captcha token.
        requestVerifyCode(ViewUtils.getTextString(binding.account), "2", "", result, binding.actionCode)
    }
}
