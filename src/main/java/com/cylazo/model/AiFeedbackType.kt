/*
 * Serializable id and label pair, both nullable and defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiFeedbackType(val id: String? = null, val label: String? = null) : Serializable
