/*
 * Serializable, mutable key–value pair of strings; both sides start as empty strings.
 */
package com.cylazo.model

data class BaseAliase(
    var key: String = "",
    var value: String = ""
) : java.io.Serializable {
    override fun toString(): String {
        return "BaseAliase(key=$key, value=$value)"
    }

}
