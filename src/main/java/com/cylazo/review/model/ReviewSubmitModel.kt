/*
 * Serializable record of an item id with its right and wrong counts.
 */
package com.cylazo.review.model

import java.io.Serializable

data class ReviewSubmitModel(
        var id: Int?,
        var rights: Int,
        var wrongs: Int
) : Serializable
