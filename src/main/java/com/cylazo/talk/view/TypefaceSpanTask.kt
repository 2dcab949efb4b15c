package com.cylazo.talk.view

import android.graphics.Typeface
import android.text.Spannable
import com.cylazo.base.TypefaceResolveTask
import fonts.HelpClearCallback
import paragraph.TypefaceCache
import spans.TypefaceSpan
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * One callable shared by unrelated call sites; kind picks which branch runs and how value, owner
 * and the three arguments are cast, so each caller must pass the types its branch expects.
 */
class TypefaceSpanTask(val kind: Int, val value: Any?, val owner: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(index: Any?, total: Any?, grid: Any?) {
        when (kind) {
            0 -> {
                val images =
                    value as ArrayList<String>?
                val gv = owner as ImageGridView
                // Only the third argument is used here; the first two are ignored.
                val position = grid as Int
                // A null image list shows nothing rather than failing.
                if (images != null) {
                    gv.showImages(position, images)
                }
            }
            1 -> {
                val onUndeliveredElement = value as Function1<Any?, Unit>
                kotlinx.coroutines.internal.g_2.a(onUndeliveredElement, owner, grid as CoroutineContext)
            }
            else -> {
                val spannable = value as Spannable
                val task = owner as TypefaceResolveTask
                val spanStyle = index as androidx.compose.ui.text.i0_2
                val start = total as Int
                val end = grid as Int
                val fontFamily = spanStyle.f
                // Falls back to a default weight when the style gives none.
                val w = spanStyle.c ?: androidx.compose.ui.text.font.q.c
                val fontStyle = spanStyle.d
                val style = fontStyle?.a ?: 0
                val fontSynthesis = spanStyle.e
                // 65535 is passed when no synthesis is set, so the resolver receives a value in
                // every case.
                val fontSynthesis2 = fontSynthesis?.a ?: 65535
                val typefaced = task.target as TypefaceCache
                val resolvedTypeface = (typefaced.resolver as androidx.compose.ui.text.font.k_2).b(
                    fontFamily,
                    w,
                    style,
                    fontSynthesis2
                )
                // Any result that is not w_2 is wrapped and becomes the new head of the trackers
                // chain, keeping earlier trackers reachable through it.
                val internalTypeface = if (resolvedTypeface !is androidx.compose.ui.text.font.w_2) {
                    val alias = HelpClearCallback(resolvedTypeface, typefaced.trackers)
                    typefaced.trackers = alias
                    alias.typeface as Typeface
                } else {
                    resolvedTypeface.a as Typeface
                }
                // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE: text typed at the end of the range takes
                // this typeface, text typed at the start does not.
                spannable.setSpan(TypefaceSpan(internalTypeface, 1), start, end, 33)
            }
        }
    }

    /** A tap on one picture of the grid (kind 0): [position] is the picture tapped. */
    fun imagePreview(item: String?, position: Int) {
        invoke(item, null, position)
    }
}
