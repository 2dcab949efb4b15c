/*
 * Wraps a deferred list move as a no-argument function: kind 0 moves an item inside an
 * ExercisePdtAdapter list and redraws it, and any other kind passes both indexes to an
 * Http2Connection.
 */
package com.cylazo.course.adapter

import com.cylazo.model.ExercisePDTModelItem
import okhttp3.internal.http2.Http2Connection

class ItemMoveAction(
    val index: Int,
    val that: Any,
    val newIndex: Int,
    val kind: Int
): () -> Unit { override fun invoke() {
    when(kind) {
        0 -> {
            val that = that as ExercisePdtAdapter
            that.selectedPosition = index
            that.items?.apply {
                // The item is read before removal, so newIndex counts positions before the move
                // and index is where the item lands after it.
                val item = this[newIndex] as ExercisePDTModelItem
                remove(item)
                add(index, item)
            }
            that.notifyDataSetChanged()
        }
        else -> {
            val that = that as Http2Connection
            Http2Connection.ReaderRunnable.b(that, index, newIndex)
        }
    }
}}
