/*
 * Serializable wrapper around one nullable message string, null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class InviteCode(
        var message:String?=null
):Serializable
