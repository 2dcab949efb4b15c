/*
 * Serializable wrapper around a nullable list of AiFeedbackType entries.
 */
package com.cylazo.model

import java.io.Serializable

data class AiFeedbackTypes(val types: ArrayList<AiFeedbackType>? = null) : Serializable
