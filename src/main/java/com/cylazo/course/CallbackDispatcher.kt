/*
 * Routes one-argument callbacks to one of four activities, chosen by the integer kind given at
 * construction. Each branch casts both the stored activity and the incoming argument to the types
 * that branch expects, so a kind that does not match the target throws ClassCastException.
 */
package com.cylazo.course

import androidx.activity.OnBackPressedCallback
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import ui.show as visible
import kotlin.Unit
import kotlin.jvm.functions.Function1

class CallbackDispatcher(val target: BaseAudioActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BaseCourseActivity
                val cb = it as OnBackPressedCallback
                activity.isLoaded = false
                // When saveProgress(true) returns false, the callback is disabled briefly so the
                // dispatcher's onBackPressed reaches the next enabled handler or the default back
                // behaviour. It is then re-enabled so that later back presses come here again.
                if (!activity.saveProgress(true)) {
                    cb.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    cb.isEnabled = true
                }
            }
            1 -> {
                val activity = target as LessonGuideActivity
                activity.closeGuide()
            }
            2 -> {
                val activity = target as StartActivity
                val result = it as UserAppConfig?
                if (result != null && result.translation_switch == 1) {
                    activity.binding.updateTranslationView.visible()
                    activity.binding.updateTranslationView.setOnClickListener(StartClickListener(activity, 3))
                }
            }
            else -> {
                val activity = target as UnitActivity
                val user = it as User
                activity.isVip = user.vip == 1
            }
        }
    }
}
