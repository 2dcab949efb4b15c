/*
 * Immutable answer record; unlike the other models here, it is not Serializable.
 */
package com.cylazo.model

data class PTDAnswer(
    val id: String? = null,
    val result: Boolean? = false,
    val text: String? = null,
    val translation: String? = null)
