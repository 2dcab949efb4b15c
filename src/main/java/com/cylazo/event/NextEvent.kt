/*
 * Carries a single integer index, the same shape as PreEvent.
 */
package com.cylazo.event

class NextEvent(val index: Int)
