package androidx.appcompat.app

import android.content.Context
import com.cylazo.base.SettingsLoader

/**
 * The project's own background job (not an AppCompat class), chosen by [kind]:
 * 5: after the language switch the app settings are loaded again in the new language.
 */
class SettingsReloadTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> SettingsLoader(context).run()
        }
    }
}
