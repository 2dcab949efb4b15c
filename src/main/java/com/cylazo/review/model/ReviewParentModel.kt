/*
 * Groups review children under a string id, with expand state and a stored child height.
 */
package com.cylazo.review.model

import java.io.Serializable

data class ReviewParentModel(
    var id: String = "",
    var children: ArrayList<ReviewChildModel> = ArrayList(),
    var isOpen: Boolean = true, //是否展开
    var childHeight: Int = 0
) : Serializable
