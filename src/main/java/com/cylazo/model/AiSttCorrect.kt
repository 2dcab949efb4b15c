/*
 * Pairs a mutable, nullable id with its text.
 */
package com.cylazo.model

import java.io.Serializable

data class AiSttCorrect(
    var id:String? = null,
    var text:String? = null
): Serializable
