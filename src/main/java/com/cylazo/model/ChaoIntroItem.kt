/*
 * One titled entry with a type, image_json string and keywords; every field defaults to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class ChaoIntroItem(
        val title: String? = null,
        val content: String? = null,
        val type: String? = null,
        val image_json: String? = null,
        val keywords: ArrayList<String>? = null
) : Serializable
