/*
 * Holds one exchange entry: coin amount, type, id and nullable texts; it must stay Serializable
 * because ExchangeModel holds a list of it.
 */
package com.cylazo.model

import java.io.Serializable

data class ExchangeItemModel(
        var coin: Int = 0,
        var type: Int = 1,
        var desc: String? = "",
        var label: String? = "",
        var id: String = "",
        var day: String? = "",
        var title: String? = "",
) : Serializable
