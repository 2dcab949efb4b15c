/*
 * Inflates the other-login binding and adds its root to this RelativeLayout; only the XML
 * constructor is declared, so it is built from layouts.
 */
package com.cylazo.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.OtherLoginBinding as LayoutOtherLoginBinding

class OtherAuthLoginLayout : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = arrayListOf("google", "facebook", "wechat", "line", "naver", "vk")

        // With attachToRoot false, the root is attached only by the addView call below.
        val binding = LayoutOtherLoginBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
    }

}
