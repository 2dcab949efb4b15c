/*
 * One mutable filter entry: a count plus type, label and level strings, each nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class CollectFilterItem(var count: Int? = null,
                             var type: String? = null,
                             var label: String? = null,
                             var hsk_level: String? = null) : Serializable
