/*
 * Pairs an integer index with a boolean isEdit flag.
 */
package com.cylazo.event

class EditStatusEvent(
    val index: Int,
    val isEdit: Boolean
)
