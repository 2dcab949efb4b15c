/*
 * Serializable record for one message entry that nests its content and sender and orders naturally
 * by numeric id, so standard sorts arrange entries by id.
 */
package com.cylazo.im.model

import java.io.Serializable

data class MessageViewItem(var content: MessageContent? = null,
                           var created_at:String? = null,
                           var type: String? = null,
                           var uid: String? = null,
                           var id: String? = null,
                           var conv_id: String? = null,
                           var send_by: String? = null,
                           var status: String? = null,
                           var action: String? = null,
                           var read: String? = null,
                           var sender: MessageSender? = null):
        Serializable,Comparable<MessageViewItem> {

    // Orders by numeric id; a missing or non-numeric id counts as 0
    override fun compareTo(other: MessageViewItem): Int {
        // Ids beyond the Int range also become 0, since toIntOrNull returns null on overflow; "12"
        // gives 12.
        val a = if (id.isNullOrEmpty()){0} else{
            id?.toIntOrNull() ?: 0
        }
        val b = if (other.id.isNullOrEmpty()){0} else{
            other.id?.toIntOrNull() ?: 0
        }
        // Compares directly instead of returning a minus b, which could overflow; ids "5" and "05"
        // compare equal though data-class equals differs.
        if (a < b)
            return -1
        return if (a > b) 1 else 0
    }


}
