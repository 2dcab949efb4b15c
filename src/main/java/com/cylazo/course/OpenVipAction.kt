package com.cylazo.course

import android.app.Activity
import android.os.Bundle
import ui.ViewUtils

/** Opens the VIP screen the purchase picker chose, with the page's extras, for its result (request 12); kind 1 the lesson start page, 2 the course start page's offline download. */
class OpenVipAction(
    private val activity: Activity,
    private val extras: Bundle,
    private val kind: Int
) : (Class<*>) -> Unit {
    override fun invoke(cls: Class<*>) {
        ViewUtils.launchActivityForResult(activity, cls, extras, 12)
    }
}
