/*
 * After a 200 ms delay, smoothly scrolls itemScroll so that the centre of the view lines up with
 * the centre of the viewport.
 */
package com.cylazo.ranking

import android.view.View
import app.binding2.RankingV2Binding
import kotlinx.coroutines.delay

suspend fun RankingV2Fragment.scrollToUserView(
    view: View,
    binding: RankingV2Binding
) {
    delay(200)
    // The two steps give a target of view.top + view.height/2 - viewport/2.
    val top = view.top - binding.itemScroll.height/2
    val bottom = top+view.height/2
    binding.itemScroll.smoothScrollTo(0, bottom)
}
