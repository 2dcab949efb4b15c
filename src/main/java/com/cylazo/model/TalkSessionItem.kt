/*
 * Session entry with id, type and created_at, plus optional gift, comment, moment, zan or system
 * payloads.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionItem(var session_id:String? = null, var type:String? = null, var giftRecord: GiftRecord? = null, var comment:MomentComment? = null, var moment: MomentModel? = null, var zan: MomentZan? = null, var created_at:Long? = null, var system:TalkSystemMessage? = null): Serializable
