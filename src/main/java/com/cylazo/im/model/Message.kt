/*
 * Serializable data holder for four nullable strings, all defaulting to null.
 */
package com.cylazo.im.model

import java.io.Serializable

data class Message(var code: String? = null,var cmd:String? = null,var data:String? = null,var msg:String? = null):
        Serializable
