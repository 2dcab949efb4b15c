/*
 * Holds four nullable fields, each defaulting to null, and is Java-serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class WithdrawalChannel(var currency: String? = null, var exchange_rate: Double? = null, var image: String? = null, var pay_method: String? = null):Serializable
