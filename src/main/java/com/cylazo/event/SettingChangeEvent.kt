/*
 * Pairs a checked state with the SettingOptionsLayout.Type it applies to.
 */
package com.cylazo.event

import com.cylazo.main.view.SettingOptionsLayout

class SettingChangeEvent(val isChecked:Boolean, val type: SettingOptionsLayout.Type)
