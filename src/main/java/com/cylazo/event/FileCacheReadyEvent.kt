/*
 * Holds a count defaulting to 10 and a mutable posted flag starting false.
 */
package com.cylazo.event

class FileCacheReadyEvent(val count: Int = 10, var posted: Boolean = false)
