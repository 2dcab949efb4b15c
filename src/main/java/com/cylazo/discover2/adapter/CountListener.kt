package com.cylazo.discover2.adapter

/** Told how many items a list got (ActionRunnable kind 6). */
interface CountListener {
    fun onCount(count: Int)
}
