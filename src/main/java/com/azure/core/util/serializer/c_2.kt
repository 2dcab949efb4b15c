package com.azure.core.util.serializer

import android.app.Activity
import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.PlusUtil

/**
 * The VIP screen pickers under their compiled names: `x` is PlusUtil.openActivity (VipDetail screens),
 * `y` is PlusUtil.openChaoActivity (BuyChao screens); `back` gets the chosen screen class.
 */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(bundle: Bundle, activity: Activity?, back: Function1<*, *>) =
        PlusUtil.openActivity(bundle, activity as? CylaZoBaseActivity) { (back as (Any?) -> Any?).invoke(it) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(bundle: Bundle, activity: Activity?, back: Function1<*, *>) =
        PlusUtil.openChaoActivity(bundle, activity as? CylaZoBaseActivity) { (back as (Any?) -> Any?).invoke(it) }
}
