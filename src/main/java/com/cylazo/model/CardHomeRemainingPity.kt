/*
 * Serializable remaining-pity block holding display text, a key list and an Int progress, each
 * nullable.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CardHomeRemainingPity(
    val content: String? = null,
    val keys: ArrayList<KeyModel>? = null,
    val progress: Int? = null
):Serializable
