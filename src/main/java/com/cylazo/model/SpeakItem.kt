/*
 * Pairs a title with an image string, both empty by default.
 */
package com.cylazo.model

import java.io.Serializable

data class SpeakItem(
    var title: String = "",
    var image: String = ""
): Serializable
