/*
 * Groups CardDetail entries under one year; both fields default to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CardYear(
        val year: String? = null,
        val cards: ArrayList<CardDetail>? = null) : Serializable
