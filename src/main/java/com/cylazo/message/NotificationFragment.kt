/*
 * Inflates NotificationBinding and leaves initView empty, so only the bound layout is shown.
 */
package com.cylazo.message

import android.view.View
import app.binding2.NotificationBinding
import com.cylazo.base.BaseBindingFragment

class NotificationFragment: BaseBindingFragment<NotificationBinding>(NotificationBinding::inflate) {

    override fun initView(view: View) {
    }

}
