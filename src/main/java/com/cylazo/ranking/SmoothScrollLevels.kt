/*
 * After a 100 ms delay, smoothly scrolls levelScroll horizontally to the offset held in the shared
 * IntRef at that moment.
 */
package com.cylazo.ranking

import app.binding2.RankingV2Binding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun RankingV2Fragment.smoothScrollLevels(binding: RankingV2Binding, scrollWidth: Ref.IntRef) {
    delay(100)
    binding.levelScroll.smoothScrollTo(scrollWidth.element, 0)
}
