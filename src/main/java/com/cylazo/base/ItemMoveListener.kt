package com.cylazo.base

/**
 * Told when a list row is dragged from one position to another.
 */
interface ItemMoveListener {
    fun onMove(from: Int, to: Int)
}
