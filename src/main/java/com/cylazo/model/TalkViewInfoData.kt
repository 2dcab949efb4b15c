/*
 * A serializable record holding a type, a num, a last_visit_at Long, a visit count and a User.
 */
package com.cylazo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TalkViewInfoData(
    var type:String?=null,
    var num:String?=null,
    var last_visit_at:Long?=null,
    var visit_num:Int?=null,
    var user:User?=null
):Serializable
