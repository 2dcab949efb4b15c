/*
 * Serializable result for one item_id: a UserResult, optional child results and extras, plus
 * duration and created_at, both defaulting to 0.
 */
package com.cylazo.model

import com.cylazo.db.bean.UserResult
import java.io.Serializable

data class UserResultModel(
    var item_id: String = "",
    var extras: String? = null,
    var result: UserResult? = null,
    var children: ArrayList<UserResult>? = null,
    var duration: Int?= 0,
    var created_at: Long = 0
): Serializable {

}
