/*
 * Holds one moment comment as a mutable, Java-serializable record, where every field is nullable
 * except page, which defaults to 1, and comments can nest through replies and reply.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Generated equals and hashCode use all nineteen constructor properties, so nested comments count
 * toward equality.
 */
data class MomentComment(
    var page : Int = 1,
    var comment_id : String? = null,
    var content : String? = null,
    var contentTranslation : String? = null,
    var created_at : Long? = null,
    var deleted_at : Long? = null,
    var parent_deleted_at : Long? = null,
    var id : String? = null,
    var moment_id : String? = null,
    var replies : ArrayList<MomentComment>? = null,
    var reply : MomentComment? = null,
    var reply_id : String? = null,
    var targetUser: User? = null,
    var target_uid : String? = null,
    var uid : String? = null,
    var user : User? = null,
    var zan_num : Int? = null,
    var reply_num : Int? = null,
    var zaned : Int? = null
) : Serializable
