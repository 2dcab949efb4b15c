/*
 * Saves each change of the attached switch as the "openScoreDetailLayout" flag in
 * Prefs.LoginManager.
 */
package com.cylazo.setting

import com.suke.widget.SwitchButton
import com.cylazo.util.Prefs

internal object ScoreDetailSwitchListener: SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: SwitchButton, z: Boolean) {
        Prefs.LoginManager.putBoolean("openScoreDetailLayout", z)
    }
}
