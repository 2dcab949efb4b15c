package widget

import android.content.Context
import com.cylazo.view.MarqueeView

/** Runs a marquee row: [start] sets it scrolling by itself, [stop] halts it (its view stops too when detached). */
class MarqueeHelper(val view: MarqueeView, val context: Context) {
    fun start() = view.startScroll()

    fun stop() = view.stopAutoScroll()
}
