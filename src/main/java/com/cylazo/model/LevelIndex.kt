/*
 * Serializable mutable record; strings default to empty, the item list to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LevelIndex(
        var banner: String = "",
        var headimg: String = "",
        var action:String = "",
        var items: ArrayList<LevelIndexItem>? = null
) : Serializable
