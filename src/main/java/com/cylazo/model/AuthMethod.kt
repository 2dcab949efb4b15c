/*
 * Serializable holder for one nullable, mutable authentication type string.
 */
package com.cylazo.model

data class AuthMethod constructor(
    var type:String?=null,
):java.io.Serializable {
    override fun toString(): String {
        return "AuthMethod(type=$type)"
    }

}
