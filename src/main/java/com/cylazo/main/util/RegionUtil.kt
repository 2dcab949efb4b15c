package com.cylazo.main.util

import android.content.Context
import android.telephony.TelephonyManager
import com.cylazo.R
import com.cylazo.base.AppContextHolder

/** Whether the app runs for the Japanese market (the SIM's, else the system's, country is JP) and the app's name. */
object RegionUtil {

    val isJapan: Boolean get() = isJapanRegion(AppContextHolder.getApp())

    fun isJapanRegion(context: Context): Boolean {
        val sim = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
        val country = if (sim.isNullOrEmpty()) context.resources.configuration.locales[0].country else sim
        return country.equals("JP", ignoreCase = true)
    }

    fun getAppName(): String = AppContextHolder.getApp().getString(R.string.app_name)

    /** The name under the assistant's icon when the message names none. */
    fun defaultIconName(): String = getAppName()
}
