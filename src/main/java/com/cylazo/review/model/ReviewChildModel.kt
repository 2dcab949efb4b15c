/*
 * Serializable base for review list entries, holding an id plus VIP-only and collected flags.
 */
package com.cylazo.review.model

import java.io.Serializable

open class ReviewChildModel : Serializable {

    open var id: Int? = 0

    var vipOnly:Boolean=false
    var isCollect:Boolean=false
}
