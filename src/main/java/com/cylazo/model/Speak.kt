/*
 * Groups a title with a list of SpeakItem entries, empty by default.
 */
package com.cylazo.model

import java.io.Serializable

data class Speak(
    var title: String = "",
    var items: List<SpeakItem> = listOf()
): Serializable
