package com.cylazo.course.template

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.cylazo.sparring.adapter.SparringChatMainAdapter

/**
 * Builds a value on first use (a `lazy` initializer), chosen by [kind]:
 * 27: the row background of the AI chat session list: a fill of the adapter's day / night background colour.
 */
class LazyInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> GradientDrawable().apply { setColor(Color.parseColor((target as SparringChatMainAdapter).backgroundColor)) }
        else -> null
    }
}
