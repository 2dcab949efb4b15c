/*
 * Handles a tap on one picture of an ImageGridView. For kind 0 it casts the stored value to the
 * image list and asks the grid to show the images from the tapped position. A null list ignores
 * the tap, and other kinds do nothing.
 */
package com.cylazo.talk.view

import android.graphics.Typeface
import android.text.Spannable
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

class TypefaceSpanTask(val kind: Int, val value: Any?, val owner: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(index: Any?, total: Any?, grid: Any?) {
        when (kind) {
            0 -> {
                val images =
                    value as ArrayList<String>?
                val gv = owner as ImageGridView
                val position = grid as Int
                if (images != null) {
                    gv.showImages(position, images)
                }
            }
        }
    }

    /** A tap on one picture of the grid (kind 0): [position] is the picture tapped. */
    fun imagePreview(item: String?, position: Int) {
        invoke(item, null, position)
    }
}
