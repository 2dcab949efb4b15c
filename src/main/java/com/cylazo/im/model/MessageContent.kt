/*
 * Serializable payload holding optional text, url, width and height.
 */
package com.cylazo.im.model

import java.io.Serializable
import java.util.UUID

/**
 * Each instance gets a random uuid unless one is passed.
 */
data class MessageContent(var text:String? = null,var url:String? = null,var width:Int? = null,var height:Int? = null,val uuid:String = UUID.randomUUID().toString()):
        Serializable
