/*
 * Wraps one mutable integer level, which defaults to zero, not null.
 */
package com.cylazo.model

import java.io.Serializable

data class SubmitModel(
        var level: Int = 0
): Serializable
