/*
 * Pairs a title and content with a nullable list of ChaoIntroItem entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class ChaoIntro(
        val title: String? = null,
        val content: String? = null,
        val items: ArrayList<ChaoIntroItem>? = null
) : Serializable
