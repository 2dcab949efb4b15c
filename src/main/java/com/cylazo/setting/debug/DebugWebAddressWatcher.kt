/*
 * On each text change, trims the text, stores it in the shared ObjectRef so every holder of that
 * ref sees the latest address, and persists it under "openDebugWebAddress".
 */
package com.cylazo.setting.debug

import anim.SimpleTextWatcher
import com.huawei.hms.adapter.PrefsHelper
import kotlin.jvm.internal.Ref

class DebugWebAddressWatcher(
    val address: Ref.ObjectRef<String>
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val address = s.toString().trim()
        this.address.element = address
        PrefsHelper.putString(0, "CylaZo", "openDebugWebAddress", address)
    }
}
