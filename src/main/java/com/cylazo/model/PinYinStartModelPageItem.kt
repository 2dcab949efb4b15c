/*
 * Groups PinYinStartModelItem entries under a gid and group label; all fields default to zero or
 * empty.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinStartModelPageItem(
    var gid: Int = 0,
    var group: String = "",
    var items: List<PinYinStartModelItem> = emptyList()
) : Serializable
