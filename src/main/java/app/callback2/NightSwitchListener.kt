/*
 * Handles the night mode switch. The choice is cached in AppSettings, saved as nightSwitch in the
 * CylaZo preferences and applied as AppCompat's default night mode. The activity is then recreated
 * so it redraws in the new mode. As a Task continuation, then() runs activity as a Runnable and
 * returns a finished Task holding null.
 */
package app.callback2

import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.cylazo.setting.SettingActivity
import com.cylazo.util.AppSettings
import widget.SwitchListener

/**
 * activity is typed Any and each path casts it, so a wrong type throws ClassCastException.
 */
class NightSwitchListener(val activity: Any):SwitchListener, Continuation<Any, Any> {
    override fun onCheckedChanged(isChecked: Boolean) {
        val settings = activity as SettingActivity
        AppSettings.nightModeCache = isChecked
        com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "nightSwitch", isChecked)
        if(isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        settings.recreate()
    }
    override fun then(task: Task<Any>): Any {
        (activity as Runnable).run()
        return Tasks.forResult<Any?>(null)
    }
}
