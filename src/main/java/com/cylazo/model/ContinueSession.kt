/*
 * Immutable Serializable pair of a nullable session_id and speed, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class ContinueSession(val session_id: String? = null, val speed: Int? = null) :
    Serializable
