/*
 * Saves each change of the attached switch as the "dialogDownloadMessageCheckBox" flag in
 * Prefs.LoginManager.
 */
package com.cylazo.setting

import com.suke.widget.SwitchButton
import com.cylazo.util.Prefs

internal object DownloadSwitchListener: SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: SwitchButton, z: Boolean) {
        Prefs.LoginManager.putBoolean("dialogDownloadMessageCheckBox", z)
    }
}
