/*
 * A Function0 whose result depends on mode. Mode 0 returns the "type" extra of
 * CharacterIntroDetailActivity, any mode other than 0 or 1 returns the "lesson_id" extra of
 * CharacterStartActivity, and mode 1 runs a side effect on btnView.
 */
package com.cylazo.character

import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.R
import com.cylazo.base.CylaZoBaseActivity
import app.ui3.getStringExtraOrEmpty as extraString

class IntentArgSupplier(private val target: CylaZoBaseActivity, private val mode: kotlin.Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            (target as CharacterIntroDetailActivity).intent.extraString("type")
        }

        1 -> {
            val btnView = (target as CharacterIntroDetailActivity).viewBinding().btnView
            // Plays the bottom_enter animation on btnView only when visibilityOf returns something
            // other than 0.
            if (PrefsHelper.visibilityOf(btnView, "btnView", btnView, "view") != 0) {
                PrefsHelper.showWithAnimation(btnView.context, R.anim.bottom_enter, btnView, btnView)
            }
            // Returns Unit so this side-effect branch still yields a value for the Any? result.
            Unit
        }
        else -> {
            (target as CharacterStartActivity).intent.extraString("lesson_id")

        }
    }
}
