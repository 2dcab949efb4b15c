/*
 * Pairs a nullable message with a nullable Long trial_time; both default to non-null values.
 */
package com.cylazo.model

import java.io.Serializable

data class ExchangeSuccessModel(
        var message: String? = "",
        var trial_time: Long? = 0L,
) : Serializable
