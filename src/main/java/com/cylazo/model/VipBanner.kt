/*
 * Holds two background references for a VIP banner.
 */
package com.cylazo.model

import java.io.Serializable

data class VipBanner(
        var outlook_bg: String? = null,
        var pad_outlook_bg: String? = null
): Serializable
