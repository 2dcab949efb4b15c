/*
 * Serializable wrapper for one nullable count, held as a string.
 */
package com.cylazo.im.model

import java.io.Serializable

data class MessageCount(var count:String? = null):Serializable
