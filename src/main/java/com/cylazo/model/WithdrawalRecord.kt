/*
 * Holds four nullable strings and a nullable Long created_at, all defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class WithdrawalRecord(var subtype: String? = null, var status: String? = null, var value: String? = null, var created_at: Long? = null, var currency:String? = null): Serializable
