/*
 * Serializable holder for two nullable integer settings, each defaulting to 3.
 */
package com.cylazo.model

import java.io.Serializable

data class VipBuyGuide(
    var interval: Int? = 3,
    var daily_limit: Int? = 3,
) : Serializable
