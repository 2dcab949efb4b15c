/*
 * Groups two integer limits and a rate with a nullable list of WithdrawalChannel entries.
 */
package com.cylazo.model

import java.io.Serializable

data class WithdrawalChannelModel(var gift_value_limit: Int? = null, var transform_value_limit: Int? = null, var transform_rate: Double? = null, var pay_methods:ArrayList<WithdrawalChannel>? = null): Serializable
