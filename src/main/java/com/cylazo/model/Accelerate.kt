/*
 * Pairs a title with a list of AccelerateItem entries; both default empty, and it is Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class Accelerate(
        var title:String="",
        var items:List<AccelerateItem> = listOf()
): Serializable
