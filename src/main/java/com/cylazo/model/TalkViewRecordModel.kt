/*
 * A serializable record of a dataType, a num, two Long timestamps and a User, all null by default.
 */
package com.cylazo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TalkViewRecordModel(
        var dataType :String?= null,
        var num :String?= null,
        var last_at :Long?= null,
        var date_at:Long?= null,
        var user:User?= null
):Serializable
