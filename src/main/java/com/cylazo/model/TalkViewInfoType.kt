/*
 * A serializable holder for nullable type, title and default strings.
 */
package com.cylazo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TalkViewInfoType(
        var type:String?=null,
        var title:String?=null,
        var default:String?=null
):Serializable
