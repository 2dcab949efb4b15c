/*
 * Pairs a lang value with a text, and is Serializable so AiTransConfig can hold it.
 */
package com.cylazo.model

import java.io.Serializable

data class AiTransLang(
    val lang:String? = null,
    val text:String? = null
): Serializable
