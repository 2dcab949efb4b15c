/*
 * Pairs a sort type key with a title and default flag, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class MomentSortTypeModel(
    var sort_type: String? = null,
    var title: String? = null,
    var default: Int? = null
):Serializable
