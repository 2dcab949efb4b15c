/*
 * Mutable holder for a numeric code, collect_id and msg, defaulting to zero or empty.
 */
package com.cylazo.model

data class CollectSuccess(var code: Int = 0,
                          var collect_id: Int = 0,
                          var msg:String = "")
