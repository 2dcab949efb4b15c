/*
 * Serializable holder for a sender's nullable id, avatar and nickname strings.
 */
package com.cylazo.im.model

import java.io.Serializable

data class MessageSender(var id:String? = null,var avatar:String? = null,var nickname:String? = null): Serializable
