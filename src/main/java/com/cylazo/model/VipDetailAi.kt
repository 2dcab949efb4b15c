/*
 * Mutable, Serializable holder for a titled section and its nullable item list.
 */
package com.cylazo.model

import java.io.Serializable

data class VipDetailAi (
        var items: ArrayList<VipDetailAiItem>? = null,

        var title: String? = null,

        var subtitle: String? = null,

        var content: String? = null,

        var bg: String? = null

) : Serializable
