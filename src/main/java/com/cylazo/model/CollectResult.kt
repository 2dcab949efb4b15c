/*
 * Result record whose msg has no default, so every construction must pass it.
 */
package com.cylazo.model

import java.io.Serializable

data class CollectResult (var code: Int = 0,
                          var collect_id: Int = 0,
                          var msg: String?
): Serializable
