/*
 * Groups VIP choice items under one title; both may be null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class VipChoose(
        var title: String? = null,
        var items: ArrayList<VipChooseItem>? = null
): Serializable
