package com.cylazo.course.template

import android.content.Context
import android.os.Bundle
import app.ui3.launchActivityForResult
import com.cylazo.me.AccountCheckActivity

/**
 * An action that needs only a screen. Kind 21 is the verify dialog's button: the account check,
 * by e-mail only, as the talk tab's verify action opens it.
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        context.launchActivityForResult(AccountCheckActivity::class.java, Bundle().apply {
            putBoolean("onlyEmail", true)
        }, 12)
    }
}
