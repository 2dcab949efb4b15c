/*
 * Holds one result as an Int res code with its exp, coin and duration, all mutable.
 */
package com.cylazo.model

data class VocabularyResult(
        var res: Int = 0,
        var exp: Double = 0.0,
        var coin: Double = 0.0,
        var dur: Long = 0
)
