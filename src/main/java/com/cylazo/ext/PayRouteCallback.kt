package com.cylazo.ext

import android.content.Context
import android.os.Bundle

/**
 * Opens the purchase screen the detail request picked (kind 0 the VIP screens of "chao-pay", 1 the
 * Chao screens of "chao-buy") with the route's bundle, which the request filled with the model.
 */
class PayRouteCallback(
    private val context: Context?,
    private val bundle: Bundle,
    private val kind: Int
) : (Class<*>?) -> Unit {
    override fun invoke(cls: Class<*>?) {
        if (cls != null) {
            context?.startActivityWithBundle(cls, bundle)
        }
    }
}
